package ru.welbevio.app

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** What a member may see of me, in «Настройки участника» (/privacy/family, /permissions). */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    /** The switches in their screen order, then the track checkbox. */
    private val labels = listOf("Геолокация", "История", "В сети", "Заряд батареи", "Кому виден мой трек")

    private fun toggle(label: String) = rule.onAllNodes(isToggleable())[labels.indexOf(label)]

    private fun openSettings(name: String) {
        app.openGroup(rule, "Семья")
        app.waitForText(rule, name)
        rule.onNodeWithText(name).performClick()
        app.waitFor(rule) { app.title() == "Карточка" }
        app.click(rule, "Настроить фотографию")
        app.waitForText(rule, "Заряд батареи")
        app.waitForText(rule, "Кому виден мой трек")
    }

    @Test
    fun privacyChangesReachTheServerAndShowAgainAfterAReload() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        val a = app.device(anna)
        val b = app.device(boris)
        app.launch(anna, family).use {
            openSettings("Борис")
            assertEquals("Группы", MainNav.current!!.memberSettingsBack.value)
            toggle("В сети").assertIsOn().performScrollTo().performClick()
            app.waitFor(rule) { !server.privacy.rule(a, b).canSeeOnline }
            assertTrue(server.privacy.rule(a, b).canSeeBattery)
            // each side follows the other's saves: the track checkbox the location switch, and back
            toggle("Геолокация").performScrollTo().performClick()
            app.waitFor(rule) { !server.privacy.rule(a, b).canSeeLocation }
            app.waitFor(rule) { runCatching { toggle("Кому виден мой трек").assertIsOff().assertIsEnabled() }.isSuccess }
            toggle("Кому виден мой трек").performScrollTo().performClick()
            app.waitFor(rule) { server.privacy.rule(a, b).canSeeLocation && server.privacy.rule(a, b).canSeeHistory }
            app.waitFor(rule) { runCatching { toggle("Геолокация").assertIsOn() }.isSuccess }
            app.waitFor(rule) { runCatching { toggle("Кому виден мой трек").assertIsOn().assertIsEnabled() }.isSuccess }
            toggle("Кому виден мой трек").performScrollTo().performClick()
            app.waitFor(rule) { !server.privacy.rule(a, b).canSeeLocation && !server.privacy.rule(a, b).canSeeHistory }
            assertTrue(!server.privacy.rule(a, b).canSeeOnline && server.privacy.rule(a, b).canSeeBattery)
        }
        app.launch(anna, family).use {
            openSettings("Борис")
            app.waitFor(rule) { runCatching { toggle("Геолокация").assertIsOff() }.isSuccess }
            toggle("История").assertIsOff()
            toggle("В сети").assertIsOff()
            toggle("Заряд батареи").assertIsOn()
            toggle("Кому виден мой трек").assertIsOff()
        }
        // what Борис's device is told about Анна follows
        val seen = org.json.JSONArray(unnamed.ApiClient.httpGet("http://203.0.113.10:8000/group/$family/members", boris.token))
        val annaSeen = (0 until seen.length()).map { seen.getJSONObject(it) }.single { it.getString("device_uid") == anna.deviceUid }
        assertTrue(annaSeen.isNull("latitude"))
        assertFalse(annaSeen.optString("heartbeat_recorded_at").isNotEmpty())
    }

    @Test
    fun theSettingsListOpensAMembersSettingsAndBackLeadsToIt() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            rule.openSetting("Настройки участников")
            app.waitForText(rule, "Борис")
            rule.onNodeWithText("Борис").performClick()
            app.waitForText(rule, "Заряд батареи")
            assertEquals("Настройки участника", app.title())
            rule.onNodeWithText("←").performClick()
            app.waitFor(rule) { app.title() == "Настройки участников" }
        }
    }
}
