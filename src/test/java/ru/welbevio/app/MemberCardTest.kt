package ru.welbevio.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A member's card in «Карточка» and its actions; the favourites. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    private fun openCard(name: String) {
        app.open(rule, 18)
        app.waitForText(rule, name)
        rule.onNodeWithText(name).performClick()
        app.waitFor(rule) { app.title() == "Карточка" }
    }

    private fun action(label: String): String {
        rule.runOnIdle { MainNav.current!!.title.value = "Карточка" }
        app.waitForText(rule, "Настроить фотографию")
        app.click(rule, label)
        return app.title()
    }

    @Test
    fun theCardsActionsOpenTheirScreensAndDeleteRemovesTheMember() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            openCard("Борис")
            val nav = MainNav.current!!
            assertEquals(boris.deviceUid, nav.selection.value)
            // opening another's card is reported as a view event (ParticipantViewEvents)
            app.waitFor(rule) { server.services.viewEvents.any { it.getString("event_type") == "card" && it.getString("target_device_uid") == boris.deviceUid } }
            assertEquals("Личный чат", action("Личный чат"))
            assertTrue(app.prefs.contains("direct_chat_read_at_${boris.deviceUid}"))
            assertEquals("Позвонить", action("Позвонить"))
            assertEquals("Видеозвонок", action("Видеозвонок"))
            val openings = nav.mapOpenings.value as Int
            assertEquals("Карта", action("Карта"))
            assertEquals("Борис", nav.memberLabel.value)
            assertEquals(openings + 1, nav.mapOpenings.value)
            assertEquals("Настройки участника", action("Настроить фотографию"))
            assertEquals(boris.deviceUid, nav.settingsMember.value)
            action("Суперзвонок")
            app.waitFor(rule) { server.log.any { it.contains("/supercall") } }

            action("Удалить")
            app.click(rule, "Удалить", 1)
            app.waitFor(rule) { server.groups.group(family).hidden[anna.deviceUid]?.contains(boris.deviceUid) == true }
            assertEquals("Группа", app.title())
            app.waitFor(rule) { rule.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun aFavouriteReachesTheServerAndShowsAgainAfterAReload() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            openCard("Борис")
            app.click(rule, "Добавить в избранное")
            app.waitFor(rule) { server.groups.favourites[anna.deviceUid] == listOf(boris.deviceUid) }
            app.waitForText(rule, "Уже в избранном")
        }
        // a new start with nothing kept on the device: the list comes from GET /favorites
        app.launch(anna, family).use {
            openCard("Борис")
            app.waitForText(rule, "Уже в избранном")
            app.click(rule, "Удалить из избранного")
            app.waitFor(rule) { server.groups.favourites[anna.deviceUid] == emptyList<String>() }
            app.waitForText(rule, "Добавить в избранное")
        }
    }
}
