package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A Compose [Stroke] built from Java: cap 0/1/2 = Butt/Round/Square, join 0/1/2 = Miter/Round/Bevel.
 * [defaults] is the decompiled default-argument mask: bit 1 miter, bit 2 cap, bit 3 join, bit 4
 * path effect take Stroke's defaults.
 */
class StrokeParams(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
    @JvmField
    val stroke: Stroke = Stroke(
        width = width,
        miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (defaults and 4 != 0) Stroke.DefaultCap else when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        join = if (defaults and 8 != 0) Stroke.DefaultJoin else when (join) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        },
    )
}
