package unnamed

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
