package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process

/**
 * The app's network traffic counters ("kto_gde_traffic" prefs: wifi_bytes, mobile_bytes,
 * other_bytes since started_at) and the byte totals the counting started from.
 */
object TrafficStats {
    /** This app's bytes sent and received (Android's per-uid totals) when last counted; -1 until then. */
    @JvmField
    var baseline: Long = -1L

    /** The per-feature traffic total when last counted; -1 until then. */
    @JvmField
    var baselineTotal: Long = -1L

    /**
     * Adds the traffic since the baselines to the counter of the network in use and moves the
     * baselines on: this app's bytes where Android counts them per uid, else the bytes the
     * per-feature counters took. The first count of a process only takes the baselines.
     */
    @Synchronized
    private fun count(context: Context) {
        val total = readTotals(context)
        val featureTotal = TrafficTracker.totalTrafficBytes(context)
        val bytes = if (total > 0L) (if (baseline >= 0L) total - baseline else 0L)
            else (if (baselineTotal >= 0L) featureTotal - baselineTotal else 0L)
        baseline = total
        baselineTotal = featureTotal
        if (bytes <= 0L) return
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        val key = when {
            network?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "wifi_bytes"
            network?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "mobile_bytes"
            else -> "other_bytes"
        }
        val prefs = context.getSharedPreferences("kto_gde_traffic", Context.MODE_PRIVATE)
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + bytes).apply()
    }

    /** This app's bytes sent and received since boot (0 when the platform does not count them). */
    @JvmStatic
    fun readTotals(context: Context): Long {
        val uid = context.applicationInfo?.uid ?: Process.myUid()
        val rx = android.net.TrafficStats.getUidRxBytes(uid).coerceAtLeast(0L)
        val tx = android.net.TrafficStats.getUidTxBytes(uid).coerceAtLeast(0L)
        return rx + tx
    }

    /** The counters as stored now, once the traffic since the last count is added. */
    @JvmStatic
    fun snapshot(context: Context): TrafficSnapshot {
        count(context)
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
