package unnamed

/**
 * One event of the server's notification feed (`GET /notifications`): what happened to which
 * watched device, with its creation and read times as the server sends them (ISO-8601 text).
 */
data class NotificationRecord(
    @JvmField val id: Int,
    @JvmField val targetDeviceUid: String,
    @JvmField val targetName: String,
    @JvmField val eventType: String,
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val createdAt: String,
    @JvmField val readAt: String?,
)
