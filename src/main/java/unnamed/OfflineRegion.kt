package unnamed

/**
 * One downloadable offline map region of the catalog (`/offline-maps/catalog`, parsed by
 * OfflineMapUtils.parseRegions). Kotlin code knows it as `ru.welbevio.app.OfflineMapRegion`.
 * The fields are plain JVM fields, so the Java callers read `region.fileName` and so on directly.
 */
data class OfflineRegion(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val version: String,
    @JvmField val fileName: String,
    @JvmField val sizeBytes: Long,
    @JvmField val minLat: Double,
    @JvmField val minLon: Double,
    @JvmField val maxLat: Double,
    @JvmField val maxLon: Double,
    @JvmField val downloadUrl: String,
    @JvmField val available: Boolean,
)
