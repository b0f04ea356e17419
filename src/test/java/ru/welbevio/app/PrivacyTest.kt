/*
 * Checks the per-member privacy switches on Анна's device that decide what another member may see.
 * They are reached through the member card and through the «Настройки участников» list. Tests
 * launch the app signed in as Анна in Семья, find toggles by their position among toggleable
 * nodes, and poll server.privacy.rule(viewerOwner, viewer) until the server holds each change. A
 * second launch checks that the switches read back the saved values, and the members endpoint as
 * Борис sees it confirms the effect.
 */
package ru.welbevio.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a member may see of me, in «Настройки участника» (/privacy/family, /permissions). */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    /** The switches in their screen order, then the track checkbox. */
    private val labels = listOf("Геолокация", "История", "В сети", "Заряд батареи", "Кому виден мой трек")

    /**
     * Toggles are found by index among all toggleable nodes, so labels must keep the on-screen
     * order; any toggle added earlier on the screen would shift every index.
     */
    private fun toggle(label: String) = rule.onAllNodes(isToggleable())[labels.indexOf(label)]

    /**
     * Goes group, then member, then the card's «Настроить фотографию» action. It waits for both
     * the battery switch and the track checkbox so that all five toggles exist before toggle
     * indexes them.
     */
    private fun openSettings(name: String) {
        rule.openGroup("Семья")
        rule.waitShown(name)
        rule.onNodeWithText(name).performClick()
        // Tapping a member in the group opens the «Карточка» screen first.
        rule.waitIdling { rule.title() == "Карточка" }
        rule.tap("Настроить фотографию")
        rule.waitShown("Заряд батареи")
        rule.waitShown("Кому виден мой трек")
    }

    @Test
    fun privacyChangesReachTheServerAndShowAgainAfterAReload() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val vera = server.register("vera", "Вера")
        val family = server.group(anna, boris, vera, name = "Семья")
        // Short names for the many rule(a, b) calls below; a is the owner and b the viewer.
        val a = anna
        val b = boris
        // Анна's device has hidden her history, not her position, from Вера
        unnamed.ApiClient.post("http://203.0.113.10:8000/permissions", org.json.JSONObject().put("viewer_device_uid", vera.deviceUid).put("can_see_history", false), anna.deviceToken)
        // use closes the launch at the end of the block, so the second launch starts afresh.
        launch(anna, family).use {
            openSettings("Борис")
            // «В сети» starts on, so one click turns online off.
            toggle("В сети").assertIsOn().performScrollTo().performClick()
            rule.waitIdling { !server.privacy.rule(a, b).canSeeOnline }
            // Battery, not touched, stays visible.
            assertTrue(server.privacy.rule(a, b).canSeeBattery)
            // each side follows the other's saves: the track checkbox the location switch, and back
            toggle("Геолокация").performScrollTo().performClick()
            // Turning location off on the server is awaited before the checkbox is examined.
            rule.waitIdling { !server.privacy.rule(a, b).canSeeLocation }
            // The checkbox follows the location switch: it must read off and still be enabled
            // before it is clicked.
            rule.waitIdling { runCatching { toggle("Кому виден мой трек").assertIsOff().assertIsEnabled() }.isSuccess }
            // Checking the track box turns location and history both on at the server.
            toggle("Кому виден мой трек").performScrollTo().performClick()
            rule.waitIdling { server.privacy.rule(a, b).canSeeLocation && server.privacy.rule(a, b).canSeeHistory }
            // The location switch follows the checkbox back to on.
            rule.waitIdling { runCatching { toggle("Геолокация").assertIsOn() }.isSuccess }
            rule.waitIdling { runCatching { toggle("Кому виден мой трек").assertIsOn().assertIsEnabled() }.isSuccess }
            // Unchecking turns location and history off together.
            toggle("Кому виден мой трек").performScrollTo().performClick()
            rule.waitIdling { !server.privacy.rule(a, b).canSeeLocation && !server.privacy.rule(a, b).canSeeHistory }
            // Online and battery keep the values set earlier.
            assertTrue(!server.privacy.rule(a, b).canSeeOnline && server.privacy.rule(a, b).canSeeBattery)
            // Борис's track checkbox leaves what Вера may see as it was
            assertTrue(server.privacy.rule(a, vera).canSeeLocation && !server.privacy.rule(a, vera).canSeeHistory)
        }
        // A fresh launch can only show what it loads, so the switches below reflect the saved
        // rules.
        launch(anna, family).use {
            openSettings("Борис")
            // The first read waits until location shows off; the others are checked once it does.
            rule.waitIdling { runCatching { toggle("Геолокация").assertIsOff() }.isSuccess }
            toggle("История").assertIsOff()
            toggle("В сети").assertIsOff()
            toggle("Заряд батареи").assertIsOn()
            toggle("Кому виден мой трек").assertIsOff()
        }
        // what Борис's device is told about Анна follows
        val seen = org.json.JSONArray(unnamed.ApiClient.httpGet("http://203.0.113.10:8000/group/$family/members", boris.deviceToken))
        val annaSeen = (0 until seen.length()).map { seen.getJSONObject(it) }.single { it.getString("device_uid") == anna.deviceUid }
        // Location hidden from Борис, so Анна's latitude comes back null.
        assertTrue(annaSeen.isNull("latitude"))
        // Online hidden, so no heartbeat time is given.
        assertFalse(annaSeen.optString("heartbeat_recorded_at").isNotEmpty())
    }

    @Test
    fun theSettingsListOpensAMembersSettingsAndBackLeadsToIt() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        launch(anna, family).use {
            // The list route reaches the same member settings without the card.
            rule.openSetting("Настройки участников")
            rule.waitShown("Борис")
            rule.onNodeWithText("Борис").performClick()
            rule.waitShown("Заряд батареи")
            assertEquals("Настройки участника", rule.title())
            // «←» returns to the list, not to the card.
            rule.onNodeWithText("←").performClick()
            rule.waitIdling { rule.title() == "Настройки участников" }
        }
    }
}
