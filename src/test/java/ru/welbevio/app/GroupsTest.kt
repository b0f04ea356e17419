/*
 * Checks that the groups screen lists each group of the signed-in device with its members, and
 * that tapping a group makes it active, stored in active_group_uid and active_group_name. Anna is
 * launched with no group chosen, so the test also checks which group the app picks by itself.
 * Switching is checked both ways, to «Работа» and back to «Семья», through the preferences, the
 * screen title and the member rows.
 */
package ru.welbevio.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loading the groups and their members into the people screens, and switching the active group. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun groupsAndMembersShowAndAGroupBecomesTheActiveOne() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        val work = server.group(anna, name = "Работа")
        launch(anna).use {
            rule.openGroups()
            rule.waitShown("Работа")
            // each group with its members (SyncFamilyMembers), the first group active
            rule.waitShown("Я, Борис")
            assertEquals(family, prefs.getString("active_group_uid", ""))

            rule.onNodeWithText("Работа").performClick()
            rule.waitForIdle()
            assertEquals("Группа", rule.title())
            // Tapping «Работа» opens the «Группа» screen for it and stores its uid and name as
            // active.
            assertEquals(work, prefs.getString("active_group_uid", ""))
            assertEquals("Работа", prefs.getString("active_group_name", ""))
            // «Работа» holds only Anna, so its members show «Я» and Борис is gone.
            rule.waitIdling { rule.onAllNodesWithText("Борис").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Я").fetchSemanticsNodes().isNotEmpty() }

            rule.tap("←")
            rule.onAllNodesWithText("Семья")[0].performClick()
            rule.waitShown("Борис")
            assertEquals("Группа", rule.title())
            assertEquals(family, prefs.getString("active_group_uid", ""))
            // Switching back loads «Семья»'s members from the server, as the log shows.
            assertTrue(server.log.contains("GET 203.0.113.10 /group/$family/members"))
        }
    }
}
