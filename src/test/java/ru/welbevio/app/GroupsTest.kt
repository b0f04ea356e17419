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

/** Loading the groups and their members into the people screens, and switching the active group. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    @Test
    fun groupsAndMembersShowAndAGroupBecomesTheActiveOne() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        val work = app.group("Работа", anna)
        app.launch(anna).use {
            app.openGroups(rule)
            app.waitForText(rule, "Работа")
            // each group with its members (SyncFamilyMembers), the first group active
            app.waitForText(rule, "Я, Борис")
            assertEquals(family, app.prefs.getString("active_group_uid", ""))

            rule.onNodeWithText("Работа").performClick()
            rule.waitForIdle()
            assertEquals("Группа", app.title())
            assertEquals(work, app.prefs.getString("active_group_uid", ""))
            assertEquals("Работа", app.prefs.getString("active_group_name", ""))
            app.waitFor(rule) { rule.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Я").fetchSemanticsNodes().isNotEmpty() }

            app.click(rule, "←")
            rule.onAllNodesWithText("Семья")[0].performClick()
            app.waitForText(rule, "Борис")
            assertEquals("Группа", app.title())
            assertEquals(family, app.prefs.getString("active_group_uid", ""))
            assertTrue(server.log.contains("GET 203.0.113.10 /group/$family/members"))
        }
    }
}
