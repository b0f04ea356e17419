/*
 * Tests the events feed on the «События» tab against the stub server's notification store, and
 * tests NotificationCacheUpdater on its own. The first two tests launch MainActivity. One checks
 * newest-first order, and checks that the feed reappears from the screen cache in prefs after a
 * restart with the server stopped. The other replaces the /notifications route to record each
 * after_id the app requests, showing that loads are incremental and that cleared events stay
 * hidden. The last test passes records straight to the updater and inspects the states and prefs
 * it writes.
 */
package ru.welbevio.app

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Accounts
import stubserver.StubServer
import unnamed.NotificationCacheUpdater
import unnamed.NotificationRecord
import androidx.compose.runtime.mutableStateOf
import java.time.Instant
import java.util.Collections

/** The «События» tab: feed, screen cache, newest-first order, incremental loading, clearing. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    /**
     * Synchronized because the route handler and the test both touch this list.
     */
    private val afterIds: MutableList<String> = Collections.synchronizedList(ArrayList())

    /**
     * Requiring a click action picks the tab rather than a screen title with the same text.
     */
    private fun tab(title: String) = rule.onNode(hasText(title) and hasClickAction())

    /**
     * A smaller top means higher on screen; the order check relies on this.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /** The feed endpoint as the replacement serves it, noting each after_id it is asked for. */
    private fun recordAfterIds() {
        server.route("GET", "/notifications") { r ->
            val device = server.accounts.device(r)
            // Only this device's events with an id above after_id are returned, in the order the
            // store holds them.
            val after = r.queryParam("after_id")
            afterIds.add(after)
            val out = JSONArray()
            // The event list is locked while it is read, because emit may add to it at the same
            // time.
            synchronized(server.notifications.events) {
                for (e in server.notifications.events) {
                    if (e.watcherUid == device.deviceUid && e.id > after.toInt()) {
                        out.put(JSONObject().put("id", e.id).put("target_device_uid", e.targetUid).put("target_name", e.targetName)
                            .put("event_type", e.type).put("title", e.title).put("message", e.message)
                            .put("created_at", Instant.ofEpochMilli(e.createdAt).toString()))
                    }
                }
            }
            StubServer.Response.json(200, out)
        }
    }

    private fun family(): Pair<Accounts.Device, Accounts.Device> {
        val me = server.register("mama")
        val kid = server.register("kid")
        server.group(me, kid)
        signIn(me)
        return me to kid
    }

    @Test
    fun theFeedShowsNewestFirstAndComesBackFromTheCacheAfterARestart() {
        val (me, kid) = family()
        server.notifications.emit(me, kid, "low_battery", "Первое событие", "kid: заряд 10%")
        // the app's own notice of a newer version (its check at start) joins the feed as a local event
        server.services.putRelease(99, "9.9", "", null)
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        // The counter reaching 1 shows that the local new-version event has joined the feed.
        rule.waitIdling { prefs.getInt("common_notification_event_counter_v1", 0) == 1 }
        // The short sleep gives the second event a later creation time than the first.
        Thread.sleep(5)
        server.notifications.emit(me, kid, "offline", "Второе событие", "kid не выходит на связь")

        tab("События").performClick()
        rule.waitIdling { rule.shown("Второе событие") }
        val order = listOf("Второе событие", "Вышла новая версия приложения", "Первое событие").map { top(it) }
        // Tops that increase in list order mean the newest event is drawn highest.
        assertEquals(order.sorted(), order)
        assertTrue(prefs.getString("notification_screen_cache_v1", "")!!.contains("Второе событие"))
        scenario.close()

        // Without the server the events come from the screen cache.
        server.stop()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        tab("События").performClick()
        rule.waitForIdle()
        for (title in listOf("Второе событие", "Вышла новая версия приложения", "Первое событие")) {
            rule.onNodeWithText(title).assertExists()
        }
        scenario.close()
    }

    @Test
    fun onlyEventsNewerThanTheLastIdAreFetchedAndClearingEmptiesTheFeed() {
        val (me, kid) = family()
        recordAfterIds()
        val first = server.notifications.emit(me, kid, "offline", "Нет связи с kid", "kid не выходит на связь")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        tab("События").performClick()
        rule.waitIdling { rule.shown("Нет связи с kid") }
        // The first load asks for events from 0.
        assertEquals(listOf("0"), afterIds.toList())

        val second = server.notifications.emit(me, kid, "online", "kid снова на связи", "kid снова на связи")
        tab("Карта").performClick()
        tab("События").performClick()
        rule.waitIdling { rule.shown("kid снова на связи") }
        // The next load asks only for events after the first event's id.
        assertEquals(listOf("0", first.id.toString()), afterIds.toList())
        rule.onNodeWithText("Нет связи с kid").assertExists()

        rule.onNodeWithTag("events-clear").performClick()
        rule.waitIdling { !rule.shown("kid снова на связи") }
        assertFalse(rule.shown("Нет связи с kid"))
        val prefs = prefs
        assertEquals("[]", prefs.getString("notification_screen_cache_v1", null))
        // Clearing stores the highest id that was shown, so later loads hide every event up to it.
        assertEquals(second.id, prefs.getInt("notification_history_cleared_through_id_v1", 0))

        // The cleared events stay away when the feed is loaded again.
        tab("Карта").performClick()
        tab("События").performClick()
        rule.waitForIdle()
        // The pause lets a background reload finish before the check that cleared events stay
        // hidden.
        Thread.sleep(300)
        rule.waitForIdle()
        assertFalse(rule.shown("Нет связи с kid"))
        scenario.close()
    }

    @Test
    fun theCacheUpdaterKeepsTheHighestIdDropsRepeatsAndOrdersNewestFirst() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = prefs
        fun record(id: Int, createdAt: String, type: String = "offline") =
            NotificationRecord(id, "UID", "kid", type, "t$id", "m$id", createdAt, null)
        val maxId = mutableStateOf<Any?>(40)
        val events = mutableStateOf<Any?>(emptyList<NotificationRecord>())
        val loading = mutableStateOf<Any?>(true)
        val message = mutableStateOf<Any?>("x")
        // The 40 passed first is the fallback for the highest id.
        val updater = NotificationCacheUpdater(40, context, prefs, maxId, events, loading, message)

        // Four records, two of which share id 12: the cache written below still holds 4 entries,
        // while the shown list has 3.
        updater.invoke(listOf(record(12, "2024-05-01T10:00:00Z"), record(57, "2024-05-01T09:00:00+03:00"),
            record(12, "2024-05-01T10:00:00Z"), record(30, "not a date")))
        // 57 is the highest id among the records and is above the fallback of 40.
        assertEquals(57, maxId.value)
        // 09:00+03:00 is 06:00Z, earlier than 10:00Z; the unreadable date sorts by its id, last.
        assertEquals(listOf(12, 57, 30), (events.value as List<*>).map { (it as NotificationRecord).id })
        assertEquals(4, JSONArray(prefs.getString("notification_screen_cache_v1", "[]")).length())
        // The last-open id follows the same maximum.
        assertEquals(57, prefs.getInt("notification_screen_last_open_server_id_v1", 0))
        assertEquals(false, loading.value)
        assertEquals("", message.value)

        // An empty load falls back to the id the updater was made with.
        updater.invoke(emptyList<NotificationRecord>())
        assertEquals(40, maxId.value)
        // An empty load also empties the shown list.
        assertEquals(emptyList<NotificationRecord>(), events.value)
    }
}
