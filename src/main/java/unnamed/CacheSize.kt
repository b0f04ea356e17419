package unnamed

/**
 * Size of MapLibre's viewed-map (ambient) cache against its limit. Kotlin code knows it as
 * `ru.welbevio.app.ViewedMapCacheInfo`; Java builds it from the measured size alone
 * (OfflineMapUtils.getMapCacheSize).
 */
data class CacheSize @JvmOverloads constructor(
    @JvmField val usedBytes: Long,
    @JvmField val limitBytes: Long = AMBIENT_CACHE_LIMIT_BYTES,
) {
    @JvmField val remainingBytes: Long = (limitBytes - usedBytes).coerceAtLeast(0L)
    @JvmField val percentUsed: Int =
        if (limitBytes <= 0L) 0 else (usedBytes * 100L / limitBytes).coerceIn(0L, 100L).toInt()

    companion object {
        /** MapLibre's default maximum ambient cache size (50 MiB); the app never changes it. */
        const val AMBIENT_CACHE_LIMIT_BYTES: Long = 50L * 1024L * 1024L
    }
}
