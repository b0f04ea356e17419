package ru.welbevio.app

import android.content.Context
import android.os.BatteryManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Once a night (local time 00:00–05:59) keeps a record of how the phone spent the night: battery
 * level, the measured discharge and background time so far, and which tracking flags were set.
 * The last 14 nights are kept in prefs "kto_gde_night_diagnostics_v1".
 */
object NightDiagnostics {
    private const val PREFS_NAME = "kto_gde_night_diagnostics_v1"
    private const val MAX_NIGHTS = 14

    fun recordIfDue(context: Context) {
        val now = Calendar.getInstance()
        if (now.get(Calendar.HOUR_OF_DAY) >= 6) return
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now.timeInMillis))
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.getString("last_night", "") == day) return

        val usage = BatteryUsageTracker.snapshot(context)
        val battery = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        val entry = JSONObject()
            .put("night", day)
            .put("recorded_at", now.timeInMillis)
            .put("battery_percent", battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1)
            .put("device_measured_mah", usage.deviceMeasuredMah)
            .put("device_percent_drop", usage.deviceMeasuredPercent)
            .put("background_ms", usage.backgroundMs)
            .put("top_categories", JSONArray(usage.items.take(3).map { "${it.name}: ${"%.2f".format(Locale.US, it.estimatedMah)} mAh" }))
        val old = runCatching { JSONArray(prefs.getString("nights_json", "[]") ?: "[]") }.getOrDefault(JSONArray())
        val nights = JSONArray().put(entry)
        for (i in 0 until minOf(old.length(), MAX_NIGHTS - 1)) nights.put(old.get(i))
        prefs.edit().putString("last_night", day).putString("nights_json", nights.toString()).apply()
    }
}
