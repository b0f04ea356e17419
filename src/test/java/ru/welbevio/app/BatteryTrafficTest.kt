package ru.welbevio.app

import android.Manifest
import android.content.Context
import android.os.Looper
import android.text.format.Formatter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FeatureTrafficItem
import unnamed.TrafficTracker
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BatteryTrafficTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val service by lazy { Robolectric.buildService(LocationTrackingService::class.java).create().startCommand(0, 1) }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // a new process would start the battery sampler afresh; Robolectric keeps the object
        // between tests but drops its queued sampling
        BatteryUsageTracker::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
    }

    @After
    fun stop() {
        service.destroy()
    }

    private fun openBatteryScreen() {
        rule.openSetting("Батарея и энергопотребление")
        rule.waitForIdle()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun batteryUsageCountsTheTrackedTimeAndResets() {
        server.register("galina").also { signIn(it) }
        service.get()
        openBatteryScreen()
        // one 15 s sample while the service runs at the default profile, the app in front
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        rule.onNodeWithText("Расход батареи").performClick()
        rule.waitForIdle()
        // service 4 mA, GPS 35 mA (profile 3), interface 8 mA, each for 15 s
        for ((name, mah) in listOf("Фоновая служба" to "0.02 mAh", "Геолокация / GPS" to "0.15 mAh", "Интерфейс приложения" to "0.03 mAh")) {
            assertEquals(name, 1, shown(name))
            assertEquals(name, 1, rule.onAllNodes(hasText(mah)).fetchSemanticsNodes().size)
        }
        assertEquals(15_000L, BatteryUsageTracker.snapshot(app).items.first { it.name == "Фоновая служба" }.durationMs)

        rule.onNodeWithText("Сбросить").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(0, shown("Фоновая служба"))
        // the main screen's polling may count a network operation right after the reset
        assertEquals(emptyList<BatteryUsageItem>(), BatteryUsageTracker.snapshot(app).items.filter { it.durationMs > 0 })
        // closing and opening again reloads the (still empty) count
        rule.onNodeWithText("Расход батареи").performClick()
        rule.onNodeWithText("Расход батареи").performClick()
        rule.waitForIdle()
        assertEquals(0, shown("Геолокация / GPS"))
    }

    @Test
    fun trafficIsCountedPerFeatureAndRoute() {
        val device = server.register("dmitry").also { signIn(it) }
        service.get()
        report(fix(59.95, 30.31, System.currentTimeMillis()))
        waitFor("the fix on the server") { server.tracking.states[device.deviceUid]?.location != null }
        // the app counts a request after reading its answer, so wait for its own count of the route
        waitFor("the app's count of /location/") {
            TrafficTracker.routesByCategory(app, "Геолокация и история").any { (it as FeatureTrafficItem).name == "/location/" }
        }
        openBatteryScreen()

        rule.onNodeWithText("Использование трафика").performClick()
        rule.waitForIdle()
        assertEquals(1, shown("Геолокация и история"))
        // measured against the counted total, not the time counting started: no remainder
        assertEquals(0, shown("Не удалось определить остаток"))
        // its routes
        rule.onNodeWithText("Геолокация и история").performClick()
        rule.waitForIdle()
        assertEquals(1, shown("/location/"))
        // the app's traffic since the screen last counted it joins the totals when it opens again
        val counted = TrafficTracker.totalTrafficBytes(app)
        rule.onNodeWithText("←").performClick()
        rule.waitIdling { TrafficTracker.totalTrafficBytes(app) > counted }
        openBatteryScreen()
        val totals = app.getSharedPreferences("kto_gde_traffic", Context.MODE_PRIVATE)
        assertTrue(listOf("wifi_bytes", "mobile_bytes", "other_bytes").sumOf { totals.getLong(it, 0L) } > 0L)
        rule.onNodeWithText("Использование трафика").performClick()
        rule.waitForIdle()
        // the reset empties the per-feature counts
        rule.onNodeWithText("Сбросить").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(0, shown("Геолокация и история"))
    }
}
