package ru.welbevio.app

import android.Manifest
import android.location.LocationManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.LocationQueue

@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    /** Location may be used from the start, as after the permission wizard. */
    @get:Rule(order = 0)
    val granted = object : ExternalResource() {
        override fun before() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val services = mutableListOf<ServiceController<LocationTrackingService>>()

    @After
    fun stop() {
        services.forEach { it.destroy() }
    }

    private fun choosePowerProfile(option: String) {
        rule.openSetting("Батарея и энергопотребление")
        rule.onNodeWithText("Режим энергопотребления").performClick()
        rule.onNodeWithText(option).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun gpsIntervals() = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).map { it.intervalMillis }.toSet()

    @Test
    fun theProgramStartsTheServiceAndItsFixesReachTheServerAsThisDevice() {
        val device = server.register("anna").also { signIn(it) }
        // the plain start on «Карта» asked for the service
        services += runStartedService()
        assertEquals(1, LocationTrackingService.serviceState)

        val now = System.currentTimeMillis()
        report(fix(59.9386, 30.3141, now, altitude = 12.0))

        waitFor("the fix on the server") { server.tracking.states[device.deviceUid]?.location != null }
        val stored = server.tracking.states.getValue(device.deviceUid).location
        assertEquals(59.9386, stored.getDouble("latitude"), 1e-9)
        assertEquals(30.3141, stored.getDouble("longitude"), 1e-9)
        assertEquals(12.0, stored.getDouble("gps_altitude_m"), 1e-9)
        // Play Services' fused provider (its stand-in fed by the LocationManager) reported it first
        assertEquals("FUSED", stored.getString("source"))
        assertEquals(now, java.time.Instant.parse(stored.getString("recorded_at")).toEpochMilli())
        waitFor("the queue to empty") { LocationQueue.size(app) == 0 }
    }

    @Test
    fun choosingAPowerProfileRestartsTheServiceWithItsIntervals() {
        server.register("boris").also { signIn(it) }
        // the service as the program runs it at the default profile (3: every 30 s or 25 m)
        services += Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1)
        assertEquals(setOf(30_000L), gpsIntervals())

        choosePowerProfile("5. Максимальная экономия")
        assertEquals(5, prefs.getInt("power_profile_level", 0))
        // the app stops the running service and starts it again; the system does what it asks
        assertEquals(LocationTrackingService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        services.removeAt(0).destroy()
        assertEquals(0, LocationTrackingService.serviceState)
        services += runStartedService()

        val requests = shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER)
        assertEquals(setOf(300_000L), requests.map { it.intervalMillis }.toSet())
        assertEquals(setOf(100f), requests.map { it.minUpdateDistanceMeters }.toSet())
        // the dialog closed with the choice
        assertEquals(0, rule.onAllNodes(hasText("4. Экономный")).fetchSemanticsNodes().size)
    }

    @Test
    fun fixesAreQueuedByIntervalAndDistanceAndSentInOrderOnceThereIsAToken() {
        val device = server.register("vera")
        prefs.edit().remove("token").commit()
        services += Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1)
        // straight to the service's listeners (the fused and the system one), without the
        // platform's own throttling, so the service's rules decide
        val listeners = shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)
        assertEquals(2, listeners.size)
        fun deliver(location: android.location.Location) = listeners.forEach { it.onLocationChanged(location) }
        val t0 = System.currentTimeMillis() - 120_000L
        deliver(fix(59.9000, 30.3000, t0))                 // queued: the first fix
        deliver(fix(59.90002, 30.3000, t0 + 1_000))        // dropped: 2 m within the 30 s interval
        deliver(fix(59.9009, 30.3000, t0 + 2_000))         // queued: 100 m is past 25 m
        deliver(fix(59.9009, 30.3000, t0 + 33_000))        // queued: the interval has passed
        deliver(fix(59.8000, 30.3000, t0 + 500))           // dropped: older than the last queued fix
        assertEquals(3, LocationQueue.size(app))
        assertNull(server.tracking.states[device.deviceUid])

        // signed in: the next fix sends everything waiting, oldest first
        prefs.edit().putString("token", device.deviceToken).commit()
        deliver(fix(59.9100, 30.3000, t0 + 93_000))
        waitFor("the queue to be sent") { services[0].get().sentTotal == 4 }
        assertEquals(0, LocationQueue.size(app))
        val history = server.tracking.states.getValue(device.deviceUid).history
        assertEquals(listOf(t0, t0 + 2_000, t0 + 33_000, t0 + 93_000),
            history.map { java.time.Instant.parse(it.getString("recorded_at")).toEpochMilli() })
    }
}
