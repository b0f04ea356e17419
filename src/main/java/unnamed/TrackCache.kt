package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks the map has already computed, by track key. Changing a track filter setting clears it,
 * so the next draw recomputes the track with the new values.
 */
object TrackCache {
    /** The computed tracks by key. */
    @JvmField
    val entries: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /** The same map, as the settings code names it. */
    @JvmField
    val cache: ConcurrentHashMap<String, Any> = entries

    /** Key of one member's day: device uid and the day's start (epoch ms). */
    @JvmStatic
    fun keyFor(deviceUid: String, dayStart: Long): String = "$deviceUid:$dayStart"
}
