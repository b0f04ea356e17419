package ru.welbevio.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import stubserver.Accounts
import unnamed.GroupActionRunner
import java.time.Duration
import kotlin.math.abs

/**
 * The fall detector, barometer and step counter of the running service, fed through the
 * SensorManager shadow. The detector reads the device clock, so its class runs on Robolectric's
 * clock (instrumentedPackages), which the test moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed.FallStepSensorListener", "unnamed.FallAlertSender"])
class FallDetectionTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    private lateinit var me: Accounts.Device
    private lateinit var daughter: Accounts.Device
    private var service: ServiceController<LocationTrackingService>? = null
    private val sensors get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        me = server.register("mama").also { signIn(it) }
        daughter = server.register("dasha")
        server.groups.create(me, "Семья").members[daughter.deviceUid] = System.currentTimeMillis()
    }

    @After
    fun stop() {
        service?.destroy()
    }

    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensors).addSensor(it) }

    /** The fall-detection settings saved the way the «Датчик падения» screen saves them (GroupActionRunner 1). */
    private fun saveSettings(enabled: Boolean, recipient: String, seconds: Int) {
        val busy: MutableState<Any?> = mutableStateOf(true)
        GroupActionRunner({ Unit }, mutableStateOf<Any?>(enabled), mutableStateOf<Any?>(recipient), mutableStateOf<Any?>(""),
            busy, mutableStateOf<Any?>(seconds), app, prefs, me.deviceToken).invoke()
        waitFor("the settings saved") { busy.value == false }
    }

    private fun clock(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun accelerate(accelerometer: Sensor, g: Float, thenMs: Long = 100) {
        val event = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, g * 9.80665f)).build()
        shadowOf(sensors).sendSensorEventToListeners(event, accelerometer)
        clock(thenMs)
    }

    /** Free fall, an impact [afterFreeFallMs] later, then [still] samples at 1 g and [moving] at 2 g until 3 s after it. */
    private fun fall(accelerometer: Sensor, impactG: Float = 3.1f, afterFreeFallMs: Long = 300, still: Int = 30, moving: Int = 0) {
        accelerate(accelerometer, 0.3f, afterFreeFallMs)
        accelerate(accelerometer, impactG, 600)
        // samples from 600 ms to 3 s after the impact: the last one decides
        val count = still + moving
        repeat(count) { i ->
            val next = if (i < count - 1) 2_400L * (i + 1) / (count - 1) - 2_400L * i / (count - 1) else 0L
            accelerate(accelerometer, if (i < still - 1 || i == count - 1) 1.0f else 2.0f, next)
        }
    }

    private fun alarm(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Возможное падение" }

    @Test
    fun aFallRaisesTheAlarmAndAlertsTheChosenMemberUnlessIAmFine() {
        saveSettings(true, daughter.deviceUid, 10)
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        service = Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1)

        // «Я в порядке» within the countdown: nothing is sent
        fall(accelerometer)
        val first = checkNotNull(alarm()) { "no alarm" }
        val fine = first.actions.single { it.title == "Я в порядке" }
        fine.actionIntent.send()
        service!!.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(null, alarm())
        clock(11_000)
        Thread.sleep(300)
        assertEquals(0, server.settings.fallAlerts.size)

        // no answer: after the 10 s the alert reaches the server for the chosen member
        fall(accelerometer, impactG = 3.4f)
        checkNotNull(alarm()) { "no alarm" }
        clock(9_000)
        assertEquals(0, server.settings.fallAlerts.size)
        clock(1_000)
        // the replacement keeps the alert, then tells the member: wait for the second
        waitFor("the alert") { synchronized(server.notifications.events) { server.notifications.events.any { it.type == "fall_detected" } } }
        assertEquals(null, alarm())
        val alert = server.settings.fallAlerts.single()
        assertEquals(me.deviceUid, alert.getString("device_uid"))
        assertEquals(daughter.deviceUid, alert.getString("recipient_device_uid"))
        assertEquals(3.4, alert.getDouble("impact_g"), 0.01)
        val told = server.notifications.events.single { it.type == "fall_detected" }
        assertEquals(daughter.deviceUid, told.watcherUid)
        waitFor("the pending flag cleared") { !prefs.getBoolean("fall_alert_pending_send_v1", true) }
    }

    @Test
    fun onlyAStrongImpactSoonAfterFreeFallAndThenLyingStillCounts() {
        saveSettings(true, daughter.deviceUid, 30)
        prefs.edit().putInt("fall_detection_countdown_seconds_v1", 5).commit()   // below the 10 s floor
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        service = Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1)
        val detector = service!!.get()

        accelerate(accelerometer, 0.3f, 300)
        accelerate(accelerometer, 2.2f)            // below 2.3 g: no impact
        assertEquals(0L, detector.impactTimeMs)
        clock(2_000)
        accelerate(accelerometer, 1.0f)            // a free fall older than 1.8 s is dropped
        accelerate(accelerometer, 0.3f, 1_600)
        accelerate(accelerometer, 3.0f)            // 1.6 s after the free fall: too late
        assertEquals(0L, detector.impactTimeMs)
        clock(2_000)
        accelerate(accelerometer, 1.0f)

        fall(accelerometer, still = 14, moving = 8)   // moving after the impact: 14 still against 8 moving fails
        assertEquals(0L, detector.impactTimeMs)
        assertEquals(null, alarm())
        assertTrue(ShadowLog.getLogsForTag("LocationTrackingService").any { it.msg.startsWith("FALL: кандидат отменён") })

        fall(accelerometer, still = 14, moving = 7)   // 14 against 7 passes
        assertTrue(detector.fallAlarmPending)
        // the countdown is at least 10 s
        assertEquals("Если всё в порядке, нажмите «Я в порядке». Иначе через 10 с будет отправлена тревога.",
            checkNotNull(alarm()).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        clock(9_000)
        assertTrue(detector.fallAlarmPending)
        clock(1_000)
        assertFalse(detector.fallAlarmPending)
        waitFor("the alert") { server.settings.fallAlerts.isNotEmpty() }

        // without a chosen member nothing is raised
        prefs.edit().putString("fall_detection_recipient_device_uid_v1", " ").commit()
        fall(accelerometer)
        assertFalse(detector.fallAlarmPending)
    }

    @Test
    fun pressureGivesAnAltitudeAndTheStepCounterTodaysSteps() {
        val pressure = sensor(Sensor.TYPE_PRESSURE)
        val steps = sensor(Sensor.TYPE_STEP_COUNTER)
        service = Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1)
        fun send(sensor: Sensor, value: Float) =
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(value)).build(), sensor)

        send(pressure, 1013.25f)
        send(steps, 5_000f)                        // the day's first reading is the baseline
        assertTrue(prefs.getBoolean("barometer_available_v1", false))
        // the first fix with a GPS altitude sets the reference
        val t0 = System.currentTimeMillis()
        report(fix(59.93, 30.31, t0, altitude = 100.0))
        send(pressure, 1000f)                      // smoothed to 1011.26 hPa: about 16.6 m higher
        send(pressure, 1300f)                      // out of range: ignored
        send(steps, 5_030f)
        send(steps, 4_000f)                        // counter restarted: no steps, new baseline
        send(steps, 4_010f)

        assertEquals(11_656L, prefs.getLong("barometric_altitude_cm_v1", 0))
        assertEquals(40, prefs.getInt("steps_today_v1", 0))
        waitFor("the first fix sent") { service!!.get().sentTotal == 1 && !service!!.get().queueFlushRunning.get() }
        clock(15_000)                              // queue flushes are at least 15 s apart
        val later = fix(59.93, 30.31, t0 + 31_000)
        shadowOf(locationManager).getLocationUpdateListeners(android.location.LocationManager.GPS_PROVIDER).forEach { it.onLocationChanged(later) }
        waitFor("both fixes on the server") { server.tracking.states[me.deviceUid]?.history?.size == 2 }
        val sent = server.tracking.states.getValue(me.deviceUid).location
        assertTrue(abs(sent.getDouble("barometric_altitude_m") - 116.56) < 0.01)
        assertTrue(abs(sent.getDouble("relative_altitude_change_m") - 16.56) < 0.01)
        assertEquals(1011.26, sent.getDouble("pressure_hpa"), 0.01)
        assertEquals(40, sent.getInt("steps_today"))
        assertTrue(sent.getBoolean("barometer_available"))
    }
}
