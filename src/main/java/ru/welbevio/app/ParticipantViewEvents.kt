/*
 * Sends a fire-and-forget POST whenever the user views another device's card, location or track.
 * The three public entry points differ only in the event type string they pass to report. That
 * method reads the token and own device uid from private preferences, drops blank targets and
 * self-views, and then queues the HTTP request on a background thread. Failures are only logged
 * and never reach callers.
 */
package ru.welbevio.app

import android.content.Context
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Событие просмотра: участник увидел координаты, трек или открыл карточку чужого устройства.
 */
object ParticipantViewEvents {
    /**
     * A single daemon worker sends events one at a time in submission order. Because the thread is
     * a daemon, it does not keep the process alive, so queued events can be lost on exit.
     */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "KTO-ViewEvents").apply { isDaemon = true }
    }

    fun reportCardOpen(context: Context, targetDeviceUid: String) {
        report(context, targetDeviceUid, "card")
    }

    fun reportLocationOpen(context: Context, targetDeviceUid: String) {
        report(context, targetDeviceUid, "location")
    }

    fun reportTrackOpen(context: Context, targetDeviceUid: String) {
        report(context, targetDeviceUid, "track")
    }

    private fun report(context: Context, targetDeviceUid: String, eventType: String) {
        if (targetDeviceUid.isBlank()) return
        val store = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        val token = store.getString("token", "").orEmpty()
        val ownUid = store.getString("device_uid", "").orEmpty()
        // Without a token the request cannot carry the x-device-token header, so nothing is sent;
        // views of the device's own uid are skipped too.
        if (token.isBlank() || targetDeviceUid == ownUid) return
        executor.execute {
            var connection: HttpURLConnection? = null
            try {
                connection = (URL("https://events.example/participant-view-events").openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    connectTimeout = 5000
                    readTimeout = 5000
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("x-device-token", token)
                }
                val body = JSONObject()
                    .put("event_type", eventType)
                    .put("target_device_uid", targetDeviceUid)
                    .toString()
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Reading responseCode makes the request complete; statuses outside 2xx are logged
                // but not retried.
                if (connection.responseCode !in 200..299) {
                    Log.w("KTO_VIEW", "$eventType event HTTP ${connection.responseCode}")
                }
            } catch (error: Exception) {
                Log.w("KTO_VIEW", "$eventType event failed", error)
            } finally {
                connection?.disconnect()
            }
        }
    }
}
