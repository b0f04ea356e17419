package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Java's view of a Compose [DrawScope]: DrawScope's own size and draw functions take value classes
 * (Color, Offset, Size), so their JVM names are mangled and Java can't call them. Here every
 * Offset, Size and CornerRadius is passed packed in a Long the way Compose packs them (x or width
 * in the high 32 bits, y or height in the low 32 bits, each as float bits) and a Color as its
 * packed Long value. The trailing `defaults` of the static draw functions is the default-argument
 * mask of the decompiled call; the arguments it leaves out take DrawScope's defaults.
 */
class DensityScope(@JvmField val scope: DrawScope) {
    /** The size of the drawing area, packed. */
    fun getSize(): Long = pack(scope.size.width, scope.size.height)

    /** Dp to pixels at the scope's density. */
    fun dpToPx(dp: Float): Float = dp * scope.density

    /** An arc outline (not a pie slice) inside the rectangle at [topLeft] of [size]. */
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeParams) =
        scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, offset(topLeft), size(size), style = style.stroke)

    companion object {
        private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        private fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        private fun second(packed: Long): Float = Float.fromBits(packed.toInt())
        private fun offset(packed: Long) = Offset(first(packed), second(packed))
        private fun size(packed: Long) = Size(first(packed), second(packed))

        /** The smaller side of a packed size. */
        @JvmStatic
        fun minDimension(size: Long): Float = minOf(first(size), second(size))

        /** A circle; a null [style] fills it. */
        @JvmStatic
        fun drawCircle(scope: DensityScope, color: Long, radius: Float, center: Long, style: StrokeParams?, defaults: Int) =
            scope.scope.drawCircle(Color(color.toULong()), radius, offset(center), style = style?.stroke ?: Fill)

        /** A straight line with round ends. */
        @JvmStatic
        fun drawLine(scope: DensityScope, color: Long, start: Long, end: Long, strokeWidth: Float, defaults: Int) =
            scope.scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, StrokeCap.Round)

        @JvmStatic
        fun drawRoundRect(scope: DensityScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: StrokeParams?, defaults: Int) =
            scope.scope.drawRoundRect(
                Color(color.toULong()), offset(topLeft), size(size),
                CornerRadius(first(cornerRadius), second(cornerRadius)), style = style?.stroke ?: Fill,
            )

        @JvmStatic
        fun drawPath(scope: DensityScope, path: Path, color: Long, style: StrokeParams?, defaults: Int) =
            scope.scope.drawPath(path, Color(color.toULong()), style = style?.stroke ?: Fill)

        // LayerPainter
        /** The packed colour with its alpha replaced (Color.copy(alpha = …)). */
        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** A filled rectangle at [topLeft] of [size] (RoughPathRenderer's blocks). */
        @JvmStatic
        fun drawRect(scope: DensityScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
            scope.scope.drawRect(Color(color.toULong()), offset(topLeft), size(size))
    }
}
