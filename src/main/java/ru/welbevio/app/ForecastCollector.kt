/*
 * Turns a stream of location fixes paired with a refresh counter into forecast fetches, writing
 * results into the shared Compose state holders. A fetch runs on the first fix, after a large move
 * once enough time has passed, or when the counter differs from the last handled one. The forecast
 * and place lookups run on the IO dispatcher, and the finally block clears both loading flags
 * whatever the outcome. A failure restores the prior fix, so the next move check measures from it.
 */
package ru.welbevio.app

import android.content.Context
import android.location.Location
import android.os.SystemClock
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ForecastCollector(
    private val hourFormat: DateTimeFormatter,
    private val forecastFix: MutableState<Location?>,
    private val handledRefreshToken: MutableIntState,
    private val lastFetchElapsed: MutableLongState,
    private val hours: MutableState<List<WeatherHour>>,
    private val loading: MutableState<Boolean>,
    private val weatherLoading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val context: Context,
    private val forecastLatitude: MutableState<Double?>,
    private val forecastLongitude: MutableState<Double?>,
    private val coordinateLabel: MutableState<String>,
    private val locationLabel: MutableState<String>,
    private val districtLabel: MutableState<String?>,
    private val lastWeatherUpdate: MutableState<String>,
    private val clockOffset: MutableIntState,
    private val selectedClockHour: MutableIntState,
    private val gpsStatus: MutableState<String>,
) : FlowCollector<Pair<Location?, Int>> {
    override suspend fun emit(value: Pair<Location?, Int>) {
        // A null fix changes no state, so a new refresh token stays unhandled until a fix arrives.
        val fix = value.first ?: return
        val refreshToken = value.second
        val now = SystemClock.elapsedRealtime()
        val previous = forecastFix.value
        // With no earlier fix the distance is infinite; distanceTo gives meters.
        val moved = previous?.distanceTo(fix) ?: Float.POSITIVE_INFINITY
        val manual = refreshToken != handledRefreshToken.intValue
        // Refetch on first fix, or after moving 10 km once 10 minutes have passed since the last fetch.
        val moveRefresh = previous == null ||
            (moved >= 10000.0f && now - lastFetchElapsed.longValue >= 600_000L)
        // Example: a 12 km move 5 minutes after the last fetch is skipped; the same move after 11
        // minutes fetches.
        if (!moveRefresh && !manual) return
        // Token and time are recorded before fetching, so a failed attempt is not retried until a
        // new token or another qualifying move.
        handledRefreshToken.intValue = refreshToken
        lastFetchElapsed.longValue = now
        forecastFix.value = Location(fix)
        // The blocking loading flag is set only when there is nothing to show yet.
        loading.value = hours.value.isEmpty()
        weatherLoading.value = true
        error.value = null
        val started = SystemClock.elapsedRealtime()
        try {
            val fetched = withContext(Dispatchers.IO) { fetchForecast(fix, context) }
            if (fetched.isEmpty()) throw IllegalStateException("Сервер не вернул погодные данные")
            hours.value = fetched
            forecastLatitude.value = fix.latitude
            forecastLongitude.value = fix.longitude
            // Locale.US keeps a dot as decimal separator on any device locale, e.g. "55.7558,
            // 37.6173".
            coordinateLabel.value = String.format(Locale.US, "%.4f, %.4f", fix.latitude, fix.longitude)
            locationLabel.value = coordinateLabel.value
            districtLabel.value = null
            lastWeatherUpdate.value = LocalTime.now().format(hourFormat)

            val place = withContext(Dispatchers.IO) { findPlace(fix, context) }
            if (place != null) {
                // Inside the Sanya area a label containing CJK characters is replaced by a fixed name.
                val insideSanyaBounds = fix.latitude in 18.0..18.5 && fix.longitude in 109.3..110.0
                val suspiciousChinese = insideSanyaBounds && place.label.any { it.code in 0x3400..0x9FFF }
                locationLabel.value = if (suspiciousChinese) "Санья, Китай" else place.label
                districtLabel.value = place.district
            }
            clockOffset.intValue = 0
            selectedClockHour.intValue = 0
            val elapsed = SystemClock.elapsedRealtime() - started
            // fix.time is wall-clock time, so its age is measured with currentTimeMillis, not
            // elapsedRealtime.
            val fixAgeMs = System.currentTimeMillis() - fix.time
            Log.d("KTO_WEATHER", "forecast OK in ${elapsed}ms; fixAge=${fixAgeMs}ms")
        } catch (expected: CancellationException) {
            throw expected
        } catch (failure: Exception) {
            val elapsed = SystemClock.elapsedRealtime() - started
            Log.w("KTO_WEATHER", "forecast failed in ${elapsed}ms", failure)
            // Without earlier hours the failure becomes the error; otherwise the old forecast
            // stays and only the status changes.
            if (hours.value.isEmpty()) {
                error.value = failure.message ?: "Не удалось получить прогноз"
            } else {
                gpsStatus.value = "Не удалось обновить прогноз; показаны предыдущие данные"
            }
            forecastFix.value = previous
        } finally {
            loading.value = false
            weatherLoading.value = false
        }
    }
}
