/*
 * Tests the «Настройки» tab and the sync of portable settings with the server's /user-settings
 * store. It covers quick changes on screen, per-section reset, the shortcut buttons and, with no
 * screen, the sync task and the reset action. UI tests sign in a fresh account with signedIn(),
 * launch MainActivity and watch both prefs and server.settings.userSettings.
 * portable_settings_dirty_v1 marks a local change still waiting to be sent, and the sync clears it
 * once the server has taken it. The last test runs BackgroundTask2 with SettingsSyncCallback
 * itself and idles the main looper before each assertion.
 */
package ru.welbevio.app

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Accounts
import unnamed.BackgroundTask2
import unnamed.SettingsResetAction
import unnamed.SettingsSync
import unnamed.SettingsSyncCallback
import unnamed.TrackCache

/** The «Настройки» tab: values stored in prefs and synced with /user-settings, reset, shortcuts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    /**
     * Registers dasha and signs her in with no group; it shares its name with the rule property,
     * and only the call parentheses tell them apart.
     */
    private fun signedIn(): Accounts.Device {
        val me = server.register("dasha")
        signIn(me)
        return me
    }

    @Test
    fun quickChangesAreAllStoredAndSentToTheServer() {
        val me = signedIn()
        // The prefs are read once here; the same object then sees the app's writes.
        val prefs = prefs
        // the server holds an older copy, which each screen's sync fetches while nothing waits to be sent
        server.settings.userSettings[me.user.userId] = JSONObject().put("history_stop_minutes", 5).put("app_accent_color_v1", "blue")
        // Reads what the server holds now for this user, or null if it holds nothing.
        fun sent(key: String) = server.settings.userSettings[me.user.userId]?.opt(key)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.openSetting("Визуализация трека")
        // Two up steps take the value from 5 to 7, shown as «7 мин».
        rule.onNodeWithTag("history_stop_minutes-up").performClick()
        rule.onNodeWithTag("history_stop_minutes-up").performClick()
        rule.onNodeWithTag("track_opposite_gap_percent-up").performClick()
        rule.onNodeWithTag("history_stop_minutes-value").assertTextEquals("7 мин")
        // The gap's new value is read from prefs, whatever its step, and must match what reaches
        // the server.
        val gap = prefs.getInt("track_opposite_gap_percent", 0)
        // sent, and no longer marked dirty once the server took it
        rule.waitIdling { sent("history_stop_minutes") == 7 && sent("track_opposite_gap_percent") == gap && !prefs.getBoolean("portable_settings_dirty_v1", true) }
        assertEquals(7, prefs.getInt("history_stop_minutes", 0))

        // a colour picked as «Интерфейс» opens stays and reaches the server
        rule.onNodeWithText("←").performClick()
        rule.openSetting("Интерфейс")
        rule.onNodeWithText("Зелёный").performClick()
        rule.waitIdling { sent("app_accent_color_v1") == "green" && !prefs.getBoolean("portable_settings_dirty_v1", true) }
        // The picked colour is also kept locally.
        assertEquals("green", prefs.getString("app_accent_color_v1", null))
        scenario.close()
    }

    @Test
    fun resetRestoresTheDefaultsOfItsSection() {
        signedIn()
        val prefs = prefs
        // Values away from the defaults in three sections: track, location and map.
        prefs.edit().putInt("history_stop_minutes", 30).putBoolean("track_smoothing_enabled", false)
            .putInt("location_max_speed_kmh", 250).putString("map_provider", "current").commit()
        // An entry in TrackCache shows whether the track reset empties it.
        TrackCache.cache["dasha:0"] = Any()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.openSetting("Визуализация трека")
        // The screen starts from the stored 30, not the default.
        rule.onNodeWithTag("history_stop_minutes-value").assertTextEquals("30 мин")
        rule.onNodeWithTag("settings-reset").performScrollTo().performClick()
        // The reset restores the default of 5 at once, on screen and in prefs.
        rule.onNodeWithTag("history_stop_minutes-value").assertTextEquals("5 мин")
        assertEquals(5, prefs.getInt("history_stop_minutes", 0))
        assertTrue(prefs.getBoolean("track_smoothing_enabled", false))
        // The reset also empties the track cache.
        assertTrue(TrackCache.cache.isEmpty())
        // the track section leaves the location settings alone
        assertEquals(250, prefs.getInt("location_max_speed_kmh", 0))

        rule.onNodeWithText("←").performClick()
        // Each section's reset button has the same tag, so the map section's button is reached the
        // same way.
        rule.openSetting("Карта")
        rule.onNodeWithTag("settings-reset").performScrollTo().performClick()
        // The map section's default provider is "maptiler".
        assertEquals("maptiler", prefs.getString("map_provider", null))
        scenario.close()
    }

    @Test
    fun eachShortcutFiresTheIntentTheCodeBuilds() {
        signedIn()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.openSetting("Разрешения приложения")
        val packageUri = Uri.parse("package:" + ApplicationProvider.getApplicationContext<Context>().packageName)
        // Keys are the numbers in each shortcut's tag, mapped to the intent action each must
        // start.
        val expected = mapOf(
            5 to "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            3 to "android.settings.APP_NOTIFICATION_SETTINGS",
            1 to "android.settings.APPLICATION_DETAILS_SETTINGS",
        )
        for ((action, intentAction) in expected) {
            rule.onNodeWithTag("shortcut-$action").performScrollTo().performClick()
            scenario.onActivity { activity ->
                val intent = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(intentAction, intent.action)
                // The notification shortcut names the package in an extra; the others carry a
                // package: URI as data.
                if (action == 3) assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
                else assertEquals(packageUri, intent.data)
            }
        }
        // Shortcut 0 is checked only for its package URI, not for its action.
        rule.onNodeWithTag("shortcut-0").performClick()
        scenario.onActivity { activity ->
            assertEquals(packageUri, shadowOf(activity).nextStartedActivityForResult.intent.data)
        }
        scenario.close()
    }

    @Test
    fun theSyncPushesALocalChangeAndOtherwiseAppliesTheServerCopyClamped() {
        val me = signedIn()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = prefs
        // A counter the callback raises each time it asks the screen to reload.
        val reload = mutableStateOf<Any?>(0)
        fun sync() {
            BackgroundTask2(context, me.deviceToken, SettingsSyncCallback(context, reload, 2), 22).run()
            // The main looper is drained so any work the task queued there has run before the
            // assertions.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }

        // nothing on the server yet: the local copy goes up, clamped to its bounds
        prefs.edit().putInt("history_stop_radius_meters", 999).commit()
        sync()
        // The server gets 200, the upper bound.
        assertEquals(200, server.settings.userSettings[me.user.userId]!!.getInt("history_stop_radius_meters"))
        // The first sync raised the counter to 1.
        assertEquals(1, reload.value)

        // a server copy is applied (clamped), and says whether the accent colour changed
        server.settings.userSettings[me.user.userId] = JSONObject().put("history_stop_radius_meters", 3)
            .put("app_accent_color_v1", "green")
        sync()
        // Applied locally as 10, the lower bound.
        assertEquals(10, prefs.getInt("history_stop_radius_meters", 0))
        assertEquals("green", prefs.getString("app_accent_color_v1", null))
        // applySettings returns true only when the accent colour differs from the stored one:
        // green is already stored, red is not.
        assertFalse(SettingsSync.applySettings(context, JSONObject().put("app_accent_color_v1", "green")))
        assertTrue(SettingsSync.applySettings(context, JSONObject().put("app_accent_color_v1", "red")))

        // a change made here waits as dirty and wins over the server copy
        prefs.edit().putInt("history_stop_radius_meters", 70).putBoolean("portable_settings_dirty_v1", true).commit()
        sync()
        assertEquals(70, server.settings.userSettings[me.user.userId]!!.getInt("history_stop_radius_meters"))
        assertEquals(70, prefs.getInt("history_stop_radius_meters", 0))
        // Once the server takes it, the flag is cleared.
        assertFalse(prefs.getBoolean("portable_settings_dirty_v1", true))

        // without a server every state stays, and the screen is not asked to reload
        server.stop()
        sync()
        // The counter was 1 after the first sync, rose once for each of the next two, and not for
        // this one with the server stopped, so it ends at 3.
        assertEquals(3, reload.value)

        // an unknown section resets nothing and only raises its flag
        val flag = mutableStateOf<Any?>(false)
        // 18 states start at -1, so any state the action touched would show.
        val states = List(18) { mutableStateOf<Any?>(-1) }
        // "Нечто" names no section the action knows.
        SettingsResetAction("Нечто", prefs, states[0], states[1], states[2], states[3], states[4], states[5], states[6],
            states[7], states[8], states[9], states[10], states[11], states[12], states[13], states[14], states[15],
            states[16], states[17], flag).invoke()
        assertEquals(true, flag.value)
        // Only the flag changed; every state still holds -1.
        assertTrue(states.all { it.value == -1 })
    }
}
