/*
 * Tests two people lists through Compose UI under Robolectric. In the group list, a long press
 * followed by a drag reorders members, with the order saved in prefs under memberOrderKey, while a
 * long press without moving opens the member's settings. The all-groups list marks each member
 * online or offline from heartbeat times. Each test registers users on the SignedIn server and
 * launches as Анна. top gives a node's centre in root coordinates for position checks.
 */
package ru.welbevio.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dragging members into an order kept on the device, and who is online across all groups. */
@RunWith(RobolectricTestRunner::class)
class PeopleListsTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center

    @Test
    fun draggedMembersKeepTheirOrderAfterAReload() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val clara = server.register("clara", "Клара")
        val family = server.group(anna, boris, clara, name = "Семья")
        launch(anna, family).use {
            rule.openGroup("Семья")
            rule.waitShown("Клара")
            val from = top("Клара")
            // Анна's own row is labelled «Я».
            val to = top("Я")
            rule.onNodeWithText("Клара").performTouchInput {
                down(Offset(centerX, centerY))
                // The pointer is held 100 ms past the long-press timeout, so the moves that follow
                // drag the member.
                advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
                // Ten equal steps cover the gap to «Я» plus 10 px more, ending just above Я's
                // centre.
                for (step in 1..10) moveBy(Offset(0f, (to.y - from.y - 10f) / 10f))
                up()
            }
            rule.waitIdling { prefs.contains(memberOrderKey(family)) }
            assertEquals(listOf(clara.deviceUid, anna.deviceUid, boris.deviceUid),
                JSONArray(prefs.getString(memberOrderKey(family), "[]")).let { a -> List(a.length()) { a.getString(it) } })
            assertEquals("Группа", rule.title())
        }
        launch(anna, family, keep = true).use {
            rule.openGroup("Семья")
            rule.waitShown("Клара")
            // After the second launch with keep = true, the rows must appear in the saved order:
            // Клара, then «Я», then Борис.
            assertTrue(top("Клара").y < top("Я").y && top("Я").y < top("Борис").y)
        }
    }

    @Test
    fun holdingAMemberStillOpensItsSettings() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        launch(anna, family).use {
            rule.openGroup("Семья")
            rule.waitShown("Борис")
            rule.onNodeWithText("Борис").performTouchInput { down(center) }
            // Advancing the clock 2 s while the finger stays down is the hold that must open the
            // member settings.
            rule.mainClock.advanceTimeBy(2_000)
            rule.waitIdling { rule.title() == "Настройки участника" }
            // The pointer is lifted only after the settings screen is up, ending the gesture begun
            // on Борис's row.
            rule.onRoot().performTouchInput { up() }
            rule.tap("←")
            rule.waitIdling { rule.title() == "Группа" }
        }
    }

    @Test
    fun whoIsOnlineShowsAcrossAllGroups() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val clara = server.register("clara", "Клара")
        server.group(anna, boris, name = "Семья")
        server.group(anna, clara, name = "Работа")
        val now = System.currentTimeMillis()
        server.tracking.state(boris).apply { heartbeat = JSONObject().put("battery", 80); heartbeatAt = now }
        // Клара's last heartbeat is two hours old, which must show as «Не в сети 2 ч», while
        // Борис's is current.
        server.tracking.state(clara).apply { heartbeat = JSONObject().put("battery", 50); heartbeatAt = now - 2 * 3600_000L }
        launch(anna).use {
            rule.openGroups()
            rule.waitShown("Не в сети 2 ч")
            // The all-groups list is also saved in prefs, with each member's connected flag and
            // group names.
            val cache = JSONArray(prefs.getString("all_groups_map_cache_v1", "[]"))
            val byName = (0 until cache.length()).map { cache.getJSONObject(it) }.associateBy { it.getString("name") }
            assertEquals(true, byName.getValue("Борис").getBoolean("connected"))
            assertEquals(false, byName.getValue("Клара").getBoolean("connected"))
            assertEquals("Работа", byName.getValue("Клара").getJSONArray("groups").getString(0))
            // Борис is online: his row has no "Не в сети" line
            assertTrue(rule.onAllNodes(hasText("Борис") and hasText("Не в сети", substring = true)).fetchSemanticsNodes().isEmpty())
            rule.onNode(hasText("Клара") and hasText("Работа")).assertExists()
            // Tapping the first node with the text «Б» must open a card showing Борис.
            rule.onAllNodesWithText("Б")[0].performClick()
            rule.waitIdling { rule.title() == "Карточка" }
            rule.waitShown("Борис")
        }
    }
}
