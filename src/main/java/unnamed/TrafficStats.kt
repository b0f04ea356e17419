package unnamed

import android.content.Context
import android.os.Process

/**
 * The app's network traffic counters ("kto_gde_traffic" prefs: wifi_bytes, mobile_bytes,
 * other_bytes since started_at) and the byte totals the counting started from.
 */
object TrafficStats {
    /** This app's bytes sent and received (Android's per-uid totals) when counting last restarted. */
    @JvmField
    var baseline: Long = -1L

    /** The per-feature traffic total when counting last restarted. */
    @JvmField
    var baselineTotal: Long = 0L

    /** This app's bytes sent and received since boot (0 when the platform does not count them). */
    @JvmStatic
    fun readTotals(context: Context): Long {
        val uid = context.applicationInfo?.uid ?: Process.myUid()
        val rx = android.net.TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
        val tx = android.net.TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
        return rx + tx
    }

    /** The counters as stored now. */
    @JvmStatic
    fun snapshot(context: Context): TrafficSnapshot {
        val prefs = context.getSharedPreferences("kto_gde_traffic", Context.MODE_PRIVATE)
        return TrafficSnapshot(
            prefs.getLong("wifi_bytes", 0L),
            prefs.getLong("mobile_bytes", 0L),
            prefs.getLong("other_bytes", 0L),
            prefs.getLong("started_at", System.currentTimeMillis()),
        )
    }
}

/** Stored traffic counters (bytes) and when counting started (epoch ms). */
data class TrafficSnapshot(
    @get:JvmName("wifiBytes") val wifiBytes: Long,
    @get:JvmName("mobileBytes") val mobileBytes: Long,
    @get:JvmName("otherBytes") val otherBytes: Long,
    @get:JvmName("startedAt") val startedAt: Long,
) {
    /** All counted bytes: the total the per-feature breakdown is measured against. */
    val totalBytes: Long @JvmName("totalBytes") get() = wifiBytes + mobileBytes + otherBytes
}
