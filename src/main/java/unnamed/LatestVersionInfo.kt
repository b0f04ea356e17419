package unnamed

/** The newest app release the server offers (`GET /app/latest`). */
data class LatestVersionInfo(
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val downloadUrl: String,
    @JvmField val apkAvailable: Boolean,
    @JvmField val notes: String,
)
