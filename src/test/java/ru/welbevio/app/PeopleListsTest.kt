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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Dragging members into an order kept on the device, and who is online across all groups. */
@RunWith(RobolectricTestRunner::class)
class PeopleListsTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.stop()

    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center

    @Test
    fun draggedMembersKeepTheirOrderAfterAReload() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val clara = app.register("clara", "Клара")
        val family = app.group("Семья", anna, boris, clara)
        app.launch(anna, family).use {
            app.openGroup(rule, "Семья")
            app.waitForText(rule, "Клара")
            val from = top("Клара")
            val to = top("Я")
            rule.onNodeWithText("Клара").performTouchInput {
                down(Offset(centerX, centerY))
                advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
                for (step in 1..10) moveBy(Offset(0f, (to.y - from.y - 10f) / 10f))
                up()
            }
            app.waitFor(rule) { app.prefs.contains(memberOrderKey(family)) }
            assertEquals(listOf(clara.deviceUid, anna.deviceUid, boris.deviceUid),
                JSONArray(app.prefs.getString(memberOrderKey(family), "[]")).let { a -> List(a.length()) { a.getString(it) } })
            assertEquals("Группа", app.title())
        }
        app.launch(anna, family, keep = true).use {
            app.openGroup(rule, "Семья")
            app.waitForText(rule, "Клара")
            assertTrue(top("Клара").y < top("Я").y && top("Я").y < top("Борис").y)
        }
    }

    @Test
    fun holdingAMemberStillOpensItsSettings() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.launch(anna, family).use {
            app.openGroup(rule, "Семья")
            app.waitForText(rule, "Борис")
            rule.onNodeWithText("Борис").performTouchInput { down(center) }
            rule.mainClock.advanceTimeBy(2_000)
            app.waitFor(rule) { app.title() == "Настройки участника" }
            rule.onRoot().performTouchInput { up() }
            assertEquals(boris.deviceUid, MainNav.current!!.settingsMember.value)
            assertEquals("Группа", MainNav.current!!.memberSettingsBack.value)
        }
    }

    @Test
    fun whoIsOnlineShowsAcrossAllGroups() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val clara = app.register("clara", "Клара")
        app.group("Семья", anna, boris)
        app.group("Работа", anna, clara)
        val now = System.currentTimeMillis()
        server.tracking.state(app.device(boris)).apply { heartbeat = JSONObject().put("battery", 80); heartbeatAt = now }
        server.tracking.state(app.device(clara)).apply { heartbeat = JSONObject().put("battery", 50); heartbeatAt = now - 2 * 3600_000L }
        app.launch(anna).use {
            app.openGroups(rule)
            app.waitForText(rule, "Не в сети 2 ч")
            val cache = JSONArray(app.prefs.getString("all_groups_map_cache_v1", "[]"))
            val byName = (0 until cache.length()).map { cache.getJSONObject(it) }.associateBy { it.getString("name") }
            assertEquals(true, byName.getValue("Борис").getBoolean("connected"))
            assertEquals(false, byName.getValue("Клара").getBoolean("connected"))
            assertEquals("Работа", byName.getValue("Клара").getJSONArray("groups").getString(0))
            // Борис is online: his row has no "Не в сети" line
            assertTrue(rule.onAllNodes(hasText("Борис") and hasText("Не в сети", substring = true)).fetchSemanticsNodes().isEmpty())
            rule.onNode(hasText("Клара") and hasText("Работа")).assertExists()
            rule.onAllNodesWithText("Б")[0].performClick()
            app.waitFor(rule) { app.title() == "Карточка" }
            assertEquals(boris.deviceUid, MainNav.current!!.selection.value)
        }
    }
}
