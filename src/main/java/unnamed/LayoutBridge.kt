package unnamed

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * LayoutCoordinates members that Java can't call (their IntSize/Offset value classes give them
 * mangled JVM names), for the decompiled Java.
 */
object LayoutBridge {
    /** The node's size packed as IntSize packs it: width in the high 32 bits, height in the low 32. */
    @JvmStatic
    fun packedSize(coordinates: LayoutCoordinates): Long {
        val size = coordinates.size
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
    }
}

/** foundation `Image` of an android Bitmap for the decompiled Java (PointerBitmapContent). */
object PhotoImage {
    /**
     * The photo in [modifier]; as in the original call, a clear bit 4 of [defaults] means the
     * caller chose the scaling: the preview fills its frame (Crop), otherwise it fits (Fit).
     */
    @JvmStatic
    fun show(bitmap: android.graphics.Bitmap, description: String?, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            val image = androidx.compose.runtime.remember(bitmap) { bitmap.asImageBitmap() }
            androidx.compose.foundation.Image(
                image,
                description,
                modifier,
                contentScale = if (defaults.given(4)) androidx.compose.ui.layout.ContentScale.Crop else androidx.compose.ui.layout.ContentScale.Fit,
            )
        }
}
