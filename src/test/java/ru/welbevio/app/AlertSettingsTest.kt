/*
 * Checks the per-member alert switches against the test server. It covers a toggled switch being
 * stored and read back, a refused change falling back to the server's value, and the
 * switch-everything-off action. It also covers the one-time switching on of every alert at first
 * start, and that the notification permission waits for the permission wizard. Each test registers
 * its own two-device group, signs in and launches MainActivity itself, while the empty compose
 * rule only finds the nodes.
 */
package ru.welbevio.app

import android.Manifest
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Accounts

/** Alert settings per member, the once-only default-on and the notification permission request. */
@RunWith(RobolectricTestRunner::class)
class AlertSettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * With login = null no device is signed in in advance, and each test signs in the device it
     * needs.
     */
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    private fun tab(title: String) = rule.onNode(hasText(title) and hasClickAction())

    /**
     * Registers two devices on the server and puts them in one group, so each sees the other as a
     * member.
     */
    private fun family(): Pair<Accounts.Device, Accounts.Device> {
        val me = server.register("papa")
        val kid = server.register("son")
        server.group(me, kid)
        return me to kid
    }

    /** Signed in as [me], past the once-only default-on, on «События» → «Настройки уведомлений». */
    private fun openAlertSettings(me: Accounts.Device): ActivityScenario<MainActivity> {
        signIn(me)
        // Marking the one-time default-on as done before launch keeps the app from switching every
        // alert on and posting, which would change the values the tests check.
        prefs.edit().putBoolean("notifications_default_on_applied_v2", true).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        tab("События").performClick()
        rule.onNodeWithText("Настройки уведомлений").performClick()
        return scenario
    }

    /**
     * Counts the settings writes in the server log; everyAlertIsSwitchedOnOnceOnly uses it to show
     * that the default-on posted once.
     */
    private fun settingsPosts() = server.log.count { it == "POST 203.0.113.10 /notification-settings" }

    @Test
    fun aToggledAlertIsStoredAndShownAgainAfterReload() {
        val (me, kid) = family()
        val scenario = openAlertSettings(me)
        // Each switch tag is the member's device uid followed by an alert number. Here -1 is the
        // low-battery alert, as the server check below shows.
        val lowBattery = "${kid.deviceUid}-1"
        rule.waitIdling { rule.onAllNodesWithTag(lowBattery).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag(lowBattery).assertIsOff()
        rule.onNodeWithTag(lowBattery).performClick()
        rule.waitIdling { server.notifications.settings(me, kid).getBoolean("low_battery_enabled") }
        // the other alerts keep what they had
        assertFalse(server.notifications.settings(me, kid).getBoolean("offline_enabled"))
        assertTrue(server.notifications.settings(me, kid).getBoolean("geofence_enter_enabled"))

        // back to «События», and the settings are read from the server again
        rule.onNodeWithText("←").performClick()
        rule.onNodeWithText("Настройки уведомлений").performClick()
        rule.waitIdling { rule.onAllNodesWithTag(lowBattery).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag(lowBattery).assertIsOn()
        rule.onNodeWithTag("${kid.deviceUid}-2").assertIsOff()

        // everything off for every member at once (BackgroundTask2 10), then read again
        rule.onNodeWithText("Выключить все").performClick()
        rule.waitIdling { !server.notifications.settings(me, kid).getBoolean("geofence_enter_enabled") }
        assertFalse(server.notifications.settings(me, kid).getBoolean("low_battery_enabled"))
        // assertIsOff throws until the screen has reloaded, so runCatching turns it into a
        // condition that waitIdling can poll.
        rule.waitIdling { runCatching { rule.onNodeWithTag(lowBattery).assertIsOff() }.isSuccess }
        rule.onNodeWithTag("${kid.deviceUid}-4").assertIsOff()
        scenario.close()
    }

    @Test
    fun aSwitchTheServerRefusesShowsTheServersStateAgain() {
        val (me, kid) = family()
        val scenario = openAlertSettings(me)
        val lowBattery = "${kid.deviceUid}-1"
        rule.waitIdling { rule.onAllNodesWithTag(lowBattery).fetchSemanticsNodes().isNotEmpty() }
        // the member has left the group meanwhile: the server refuses the change (404)
        server.groups.groupsOf(kid).forEach { it.members.remove(kid.deviceUid) }
        rule.onNodeWithTag(lowBattery).performClick()
        rule.waitIdling { rule.onAllNodesWithText("target is not a fellow group member", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // After the refusal the switch shows the server's state, off, rather than the state the
        // click asked for.
        rule.onNodeWithTag(lowBattery).assertIsOff()
        assertFalse(server.notifications.settings(me, kid).getBoolean("low_battery_enabled"))
        scenario.close()
    }

    @Test
    fun everyAlertIsSwitchedOnOnceOnly() {
        val (me, kid) = family()
        signIn(me)
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        // Without the preset flag the app runs the default-on itself, and the flag turning true
        // marks it as done.
        rule.waitIdling { prefs.getBoolean("notifications_default_on_applied_v2", false) }
        val set = server.notifications.settings(me, kid)
        for (flag in listOf("low_battery_enabled", "offline_enabled", "online_enabled", "location_missing_enabled",
                "geofence_enter_enabled", "geofence_exit_enabled")) {
            assertTrue(flag, set.getBoolean(flag))
        }
        assertEquals(1, settingsPosts())
        scenario.close()

        // The user turns one off; the next start leaves it off.
        server.notifications.settings[me.deviceUid + "|" + kid.deviceUid] = set.put("offline_enabled", false)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        // The short sleep gives the relaunch time to post again if it were going to, and the count
        // must still stay at one.
        Thread.sleep(300)
        rule.waitForIdle()
        assertEquals(1, settingsPosts())
        assertFalse(server.notifications.settings(me, kid).getBoolean("offline_enabled"))
        scenario.close()
    }

    @Test
    fun theNotificationPermissionIsAskedForOnlyAfterThePermissionWizard() {
        val (me, _) = family()
        // With the wizard unfinished no permission request may be made at all. Once it is
        // finished, exactly the notification permission is requested.
        signIn(me, wizardFinished = false)
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        scenario.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
        scenario.close()

        signIn(me, wizardFinished = true)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        scenario.onActivity {
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        scenario.close()
    }
}
