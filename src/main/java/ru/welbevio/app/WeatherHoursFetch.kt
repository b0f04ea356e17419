/*
 * Downloads hourly weather for a fix on the IO dispatcher. It merges the cached, past and forecast
 * hours, then returns the hours from the last three days. It also rewrites a per-location cache in
 * shared preferences with the raw JSON items, so the next call can fill in hours the server no
 * longer sends.
 */
package ru.welbevio.app

import android.content.Context
import android.location.Location
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun fetchForecast(
    fix: Location,
    context: Context,
): List<WeatherHour> = withContext(Dispatchers.IO) {
    val url = URL(
        "https://forecast-host.example/weather/forecast?lat=${fix.latitude}&lon=${fix.longitude}",
    )
    val connection = url.openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 7000
        connection.readTimeout = 10000
        connection.requestMethod = "GET"
        // A non-2xx status throws to the caller; the finally block still disconnects.
        if (connection.responseCode !in 200..299) {
            throw IllegalStateException("HTTP ${connection.responseCode}")
        }
        val payload = connection.inputStream.bufferedReader().use { it.readText() }
        val root = JSONObject(payload)
        val forecast = weatherHours(root)
        val pastArray = root.optJSONArray("past_forecast_timeseries")
        val past = pastArray?.let {
            weatherHours(JSONObject().put("timeseries", it))
        }.orEmpty()
        val prefs = context.getSharedPreferences("kto_weather_hour_cache", Context.MODE_PRIVATE)
        // Coordinates are rounded to hundredths of a degree, e.g. 55.7512, 37.6184 gives
        // "5575,3762", so nearby fixes share one cache entry.
        val cacheKey = "${(fix.latitude * 100).roundToInt()},${(fix.longitude * 100).roundToInt()}"
        // Unreadable cached JSON yields an empty list instead of failing the fetch.
        val cached = runCatching {
            prefs.getString(cacheKey, null)?.let { weatherHours(JSONObject(it)) }.orEmpty()
        }.getOrDefault(emptyList())
        // 72 × 60 × 60 = 259200 seconds before now.
        val minInstant = Instant.now().minusSeconds(72L * 60 * 60)
        // Merge cached, past and forecast hours from the last three days; later entries win per time.
        return@withContext (cached + past + forecast)
            .filter { runCatching { Instant.parse(it.time).isAfter(minInstant) }.getOrDefault(false) }
            .associateBy { it.time }
            .values
            .sortedBy { it.time }
            .also {
                // If the stored cache can't be parsed, previous is null and addRaw skips it.
                val previous = runCatching {
                    JSONObject(prefs.getString(cacheKey, "{}") ?: "{}")
                }.getOrNull()
                // Insertion order follows the first time each key appears, but later puts replace
                // the value: forecast items override past ones, and past items override cached
                // ones.
                val merged = linkedMapOf<String, JSONObject>()
                fun addRaw(array: JSONArray?) {
                    if (array == null) return
                    for (i in 0 until array.length()) {
                        val item = array.optJSONObject(i) ?: continue
                        val time = item.optString("time")
                        // Items with a blank, unparseable or too-old time are dropped from the
                        // cache.
                        if (time.isNotBlank() && runCatching { Instant.parse(time).isAfter(minInstant) }.getOrDefault(false)) {
                            merged[time] = item
                        }
                    }
                }
                addRaw(previous?.optJSONArray("timeseries"))
                addRaw(pastArray)
                addRaw(root.optJSONArray("timeseries"))
                val array = JSONArray()
                merged.values.forEach(array::put)
                prefs.edit().putString(cacheKey, JSONObject().put("timeseries", array).toString()).apply()
            }
    } finally {
        connection.disconnect()
    }
}
