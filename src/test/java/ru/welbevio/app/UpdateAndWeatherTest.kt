/*
 * Covers the update check at start, its notification and the APK download, the hand-off of a
 * downloaded APK to the installer, and the weather forecast at the device's position. The stub
 * server supplies the release, the forecast and the place name. SignedIn(login = null) only starts
 * the server, so each test that launches MainActivity signs in itself first. The first three tests
 * go through the screen, while the last drives ForecastCollector directly with its own state
 * holders and counts the server's forecast requests to tell when a fetch happened.
 */
package ru.welbevio.app

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BackgroundTask2
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The app update check and download, and the weather at the current position. */
@RunWith(RobolectricTestRunner::class)
class UpdateAndWeatherTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Returns every notification posted so far, read from the NotificationManager shadow.
     */
    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewerVersionIsAnnouncedOfferedAndItsApkDownloadRequested() {
        signIn(server.register("nina"))
        server.services.putRelease(99, "9.9", "Исправления", byteArrayOf(1, 2, 3))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // the check at start (then every 6 h) keeps what it found and announces it once
        val prefs = prefs
        // Waits on the stored latest version code; the check runs in the background, so the
        // notification is counted only after it has finished.
        rule.waitIdling { prefs.getLong("latest_available_app_version_code_v1", 0) == 99L }
        assertEquals(1, notifications().size)
        // The announced code is kept next to the latest one; with both at 99, exactly one
        // notification is expected.
        assertEquals(99L, prefs.getLong("last_notified_app_version_code_v1", 0))

        rule.openSetting("О приложении")
        rule.waitIdling { rule.shown("Доступна версия 9.9", substring = true) }
        // the installed version, as the manifest gives it to the package manager
        assertTrue(rule.shown("Установлена версия 1.0", substring = true))
        rule.onNodeWithTag("app-update").performScrollTo().performClick()
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The test does not know the request's id, so it probes ids 0 to 10 and uses the first one
        // the shadow holds; if none is found, firstNotNullOf throws NoSuchElementException.
        val request = (0L..10L).firstNotNullOf { downloads.getRequest(it) }
        // The download URL is the server's address with the release's version code, 99, in the
        // file name.
        assertEquals("http://203.0.113.10:8000/app/download/99.apk", shadowOf(request).uri.toString())
        assertTrue(rule.shown("Скачиваю обновление", substring = true))
        scenario.close()
    }

    @Test
    fun theDownloadedApkOpensTheInstallerOnceInstallsFromTheAppAreAllowed() {
        val status = ArrayList<Any?>()
        val onStatus: (Any?) -> Any? = { status.add(it) }
        val apk = android.net.Uri.parse("content://downloads/all_downloads/7")
        val app = shadowOf(context as Application)

        // Each run is synchronous and reports through onStatus, so status.last() is its final
        // message. A null Uri ends before any activity is started, as the next read of
        // nextStartedActivity shows.
        BackgroundTask2(null, context, onStatus, 13).run()
        assertEquals("APK скачан, но Android не вернул файл для установки.", status.last())

        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        BackgroundTask2(apk, context, onStatus, 13).run()
        assertEquals("Разрешите установку приложений из этого источника и нажмите «Обновить» ещё раз.", status.last())
        // nextStartedActivity returns and removes the oldest recorded start, so the read after the
        // third run sees only the installer.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", app.nextStartedActivity.action)

        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        BackgroundTask2(apk, context, onStatus, 13).run()
        val installer = app.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, installer.action)
        assertEquals(apk, installer.data)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("APK загружен. Подтвердите установку новой версии в системном окне Android.", status.last())
    }

    /**
     * Builds a complete forecast hour with a symbol; the last test builds an item without one by
     * hand so that it is left out.
     */
    private fun hour(at: Instant, temperature: Double) = JSONObject().put("time", at.toString()).put("temperature", temperature)
        .put("humidity", 60).put("wind", 3).put("pressure", 1012).put("symbol", "cloudy")

    /**
     * Unlike the shared fix, this one has 8 m accuracy, which the screen reports as «±8 м». It is
     * stamped with both the current wall time and the elapsed realtime.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 8f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun theWeatherAtTheCurrentPositionShowsTheStoredHoursAndThePlaceName() {
        signIn(server.register("gleb"))
        // The hours are whole, so the two items fall one and two hours ahead.
        val now = Instant.now().truncatedTo(ChronoUnit.HOURS)
        server.services.putForecast(JSONArray().put(hour(now.plusSeconds(3600), 12.4)).put(hour(now.plusSeconds(7200), 14.0)), null)
        server.services.putWeatherPlace("Москва", "Тверской")
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.openSetting("Геолокация")
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(fix(55.7558, 37.6173))
        rule.waitIdling { rule.onAllNodesWithTag("weather-hour").fetchSemanticsNodes().size == 2 && rule.shown("Москва", substring = true) }
        rule.onNodeWithTag("weather-place").performScrollTo()
        assertTrue(rule.shown("Тверской", substring = true))
        assertTrue(rule.shown("12°", substring = true))
        assertTrue(rule.shown("14°", substring = true))
        assertTrue(rule.shown("Местоположение определено (±8 м)", substring = true))
        scenario.close()
    }

    @Test
    fun theForecastIsFetchedOnTheFirstFixAfterALongMoveOrOnRequestAndBadHoursAreSkipped() {
        val now = Instant.now().truncatedTo(ChronoUnit.HOURS)
        // There are three items: a full one an hour ahead, one without a symbol two hours ahead,
        // and a full one four days back.
        server.services.putForecast(JSONArray().put(hour(now.plusSeconds(3600), 5.0))
            .put(JSONObject().put("time", now.plusSeconds(7200).toString()).put("temperature", 6.0))
            .put(hour(now.minus(Duration.ofDays(4)), 1.0)), null)
        server.services.putWeatherPlace("Санья", null)
        val hours = mutableStateOf<List<WeatherHour>>(emptyList())
        val place = mutableStateOf("")
        val status = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        // Only hours, place, status and error are read back; the other holders are fresh states
        // that fill out the constructor.
        val collector = ForecastCollector(DateTimeFormatter.ofPattern("HH:mm"), mutableStateOf(null), mutableIntStateOf(0),
            mutableLongStateOf(0L), hours, mutableStateOf(false), mutableStateOf(false), error, context, mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(""), place, mutableStateOf(null), mutableStateOf(""), mutableIntStateOf(0),
            mutableIntStateOf(0), status)
        fun fetches() = server.log.count { it.endsWith("/weather/forecast") }
        // emit hands the collector a position paired with a request token and blocks until it has
        // finished, so fetches() is already up to date right after it returns.
        fun emit(location: Location, token: Int) = runBlocking { collector.emit(location to token) }

        emit(fix(18.25, 109.5), 0)
        assertEquals(1, fetches())
        // an item without a symbol and one older than 72 hours are left out
        assertEquals(listOf(now.plusSeconds(3600).toString()), hours.value.map { it.time })
        assertEquals("Санья", place.value)

        // 0.01° of latitude is about 1.1 km, and 0.25° is about 27.8 km.
        emit(fix(18.26, 109.5), 0) // about 1 km
        emit(fix(18.50, 109.5), 0) // about 28 km, but within 10 minutes of the last fetch
        assertEquals(1, fetches())
        // Under Robolectric this moves the system clock on 11 minutes without waiting. That passes
        // the 10-minute limit, so the same position fetches again.
        SystemClock.sleep(11 * 60 * 1000L)
        emit(fix(18.50, 109.5), 0)
        assertEquals(2, fetches())
        // A new token value fetches again at the same position.
        emit(fix(18.50, 109.5), 1) // asked for by the user
        assertEquals(3, fetches())

        // a failed refresh keeps the hours shown
        server.stop()
        // With the server stopped, the request fails. The one hour kept from before stays, and the
        // message goes to status rather than error.
        emit(fix(18.50, 109.5), 2)
        assertEquals(1, hours.value.size)
        assertEquals("Не удалось обновить прогноз; показаны предыдущие данные", status.value)
        assertEquals(null, error.value)
    }
}
