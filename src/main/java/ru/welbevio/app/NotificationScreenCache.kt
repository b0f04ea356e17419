package ru.welbevio.app

import android.content.Context
import org.json.JSONArray
import unnamed.NotificationRecord

/** The notification feed item of the Kotlin screens is the record the Java side loads and caches. */
typealias ServerNotificationEvent = NotificationRecord

/**
 * The server events last shown on the notifications screen, as NotificationCacheUpdater stores
 * them (`kto_gde` / `notification_screen_cache_v1`, a JSON array); empty when nothing is cached.
 */
internal fun loadNotificationScreenCache(context: Context): List<ServerNotificationEvent> =
    readNotificationEvents(context, "notification_screen_cache_v1")

/**
 * Events the app records locally (`kto_gde` / `common_notification_events_v1`, same JSON shape,
 * cleared together with the server cache by ClearNotificationsTask).
 */
internal fun localCommonNotificationEvents(context: Context): List<ServerNotificationEvent> =
    readNotificationEvents(context, "common_notification_events_v1")

private fun readNotificationEvents(context: Context, key: String): List<ServerNotificationEvent> {
    val raw = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).getString(key, null)
    if (raw.isNullOrBlank()) return emptyList()
    return try {
        val array = JSONArray(raw)
        (0 until array.length()).mapNotNull { index ->
            val item = array.optJSONObject(index) ?: return@mapNotNull null
            NotificationRecord(
                item.optInt("id", 0),
                item.optString("target_device_uid", ""),
                item.optString("target_name", ""),
                item.optString("event_type", ""),
                item.optString("title", ""),
                item.optString("message", ""),
                item.optString("created_at", ""),
                if (item.isNull("read_at")) null else item.optString("read_at"),
            )
        }
    } catch (e: Exception) {
        // A damaged cache is treated as empty; the next load from the server rewrites it.
        emptyList()
    }
}
