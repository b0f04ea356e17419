package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * foundation-layout size and padding modifiers for the decompiled Java: their Dp parameters give them
 * mangled JVM names (`size-3ABfNKs` …) that Java can't call, so these take the dp value as a float.
 * Float.NaN is Dp.Unspecified.
 */
object DpModifiers {
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // The permission wizard (PhoneSetupStepsLambda)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** A background of the packed [color] with corners rounded by [cornerRadius] dp. */
    @JvmStatic fun background(modifier: Modifier, color: Long, cornerRadius: Float): Modifier =
        modifier.background(
            androidx.compose.ui.graphics.Color(color.toULong()),
            androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
        )

    // The profile photo editor (PointerBitmapContent)
    @JvmStatic fun sizeIn(modifier: Modifier, max: Float): Modifier = modifier.sizeIn(maxWidth = max.dp, maxHeight = max.dp)
}
