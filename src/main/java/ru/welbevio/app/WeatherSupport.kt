package ru.welbevio.app

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

/**
 * Reads the hours of a forecast payload `{"timeseries":[{time, temperature, humidity, wind,
 * pressure, symbol, rain?, wind_direction?}]}`. Items without a time or a required reading are
 * skipped.
 */
internal fun weatherHours(root: JSONObject): List<WeatherHour> {
    val series = root.optJSONArray("timeseries") ?: return emptyList()
    val hours = ArrayList<WeatherHour>(series.length())
    for (i in 0 until series.length()) {
        val item = series.optJSONObject(i) ?: continue
        val time = item.optString("time")
        val symbol = item.optString("symbol")
        if (time.isBlank() || symbol.isBlank()) continue
        val temperature = item.optDouble("temperature")
        val humidity = item.optDouble("humidity")
        val wind = item.optDouble("wind")
        val pressure = item.optDouble("pressure")
        if (temperature.isNaN() || humidity.isNaN() || wind.isNaN() || pressure.isNaN()) continue
        val rain = item.optDouble("rain").takeUnless { it.isNaN() }
        val windDirection = item.optDouble("wind_direction").takeUnless { it.isNaN() }
        hours += WeatherHour(time, temperature, humidity, wind, pressure, symbol, rain, windDirection)
    }
    return hours
}

/**
 * Place name for a fix from the forecast server, in [language]: `{"label": …, "district": …}`.
 * Any failure or a blank label gives null.
 */
internal fun serverWeatherPlaceName(fix: Location, language: String): WeatherPlace? = runCatching {
    val url = URL(
        "https://forecast-host.example/weather/place?lat=${fix.latitude}&lon=${fix.longitude}" +
            "&lang=${URLEncoder.encode(language, "UTF-8")}",
    )
    val connection = url.openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 5000
        connection.readTimeout = 7000
        if (connection.responseCode !in 200..299) return@runCatching null
        val body = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        val label = body.optString("label").trim()
        if (label.isBlank()) return@runCatching null
        WeatherPlace(label, body.optString("district").trim().takeUnless { it.isBlank() })
    } finally {
        connection.disconnect()
    }
}.getOrNull()

/** Place name for a fix from the system geocoder: locality, else area, else region. */
@Suppress("DEPRECATION")
internal fun weatherPlaceName(context: Context, fix: Location): String? = runCatching {
    if (!Geocoder.isPresent()) return@runCatching null
    val address = Geocoder(context, Locale.getDefault())
        .getFromLocation(fix.latitude, fix.longitude, 1)
        ?.firstOrNull() ?: return@runCatching null
    listOf(address.locality, address.subAdminArea, address.adminArea)
        .firstOrNull { !it.isNullOrBlank() }
}.getOrNull()

/** Keeps the newest fix for the weather screen, with when it came and its accuracy. */
internal fun acceptFix(
    latestFix: MutableState<Location?>,
    lastFixTime: MutableLongState,
    gpsStatus: MutableState<String>,
    location: Location,
) {
    latestFix.value = Location(location)
    lastFixTime.longValue = SystemClock.elapsedRealtime()
    gpsStatus.value = if (location.hasAccuracy()) {
        "Местоположение определено (±${location.accuracy.toInt()} м)"
    } else {
        "Местоположение определено"
    }
}
