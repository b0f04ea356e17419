package ru.welbevio.app

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.LineString
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welbevio.app.MapWorld.Companion.await
import ru.welbevio.app.MapWorld.Companion.features
import stubserver.StubServer
import unnamed.MapScreenUtils

/** Issue 9: a member's history for a day from MainActivity («История», «Выбор участника»). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HistoryTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = StubServer().start().install()

    @After
    fun stop() = server.stop()

    /** The day's track line (one segment) on the history map, as latitude/longitude pairs. */
    private fun line(map: MapLibreMap, uid: String, day: Long): List<Pair<Double, Double>> =
        features(map.style, "track-line-source-$uid-$day").flatMap { (it.geometry() as LineString).coordinates() }.map { it.latitude() to it.longitude() }

    @Test
    fun aDaysTrackShowsAndTheDaysStepBackAndForth() {
        val world = MapWorld(server)
        val me = world.register("Анна")
        val vera = world.register("Вера")
        val group = world.group(me, vera)
        val today = MapScreenUtils.startOfDay(System.currentTimeMillis())
        val yesterday = MapScreenUtils.startOfDay(today - 12 * 3600_000L)
        val dayBefore = MapScreenUtils.startOfDay(yesterday - 12 * 3600_000L)
        val now = System.currentTimeMillis()
        // Вера: two points today (a minute apart), three yesterday at noon, nothing the day before
        world.post(vera, 59.9400, 30.3100, now - 120_000)
        world.post(vera, 59.9410, 30.3110, now - 60_000)
        listOf(59.9000, 59.9010, 59.9020).forEachIndexed { i, lat -> world.post(vera, lat, 30.2000, yesterday + 12 * 3600_000L + i * 60_000L) }
        world.signIn(me, group)
        world.launch(rule)

        // the map's history button opens «История» (own history), the member card «Выбор участника»
        rule.onNodeWithTag("map-history").performClick()
        rule.await { rule.onAllNodes(hasText("Я")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Я")).performClick()
        rule.await { rule.onAllNodes(hasText("Вера")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Вера").performClick()

        // Вера's track of today on the history map
        var (view, map) = world.mapOnScreen(rule, null)
        rule.await { line(map, vera.uid, today).size == 2 }
        assertEquals(listOf(59.9400 to 30.3100, 59.9410 to 30.3110), line(map, vera.uid, today))
        rule.await { server.services.viewEvents.any { it.getString("event_type") == "track" && it.getString("target_device_uid") == vera.uid } }

        // the day before loads its own points; the day before that has none and says so
        rule.onNodeWithTag("history-previous-day").performClick()
        rule.await { line(map, vera.uid, yesterday).size == 3 }
        assertEquals(listOf(59.9000 to 30.2000, 59.9010 to 30.2000, 59.9020 to 30.2000), line(map, vera.uid, yesterday))
        assertEquals(emptyList<Any>(), line(map, vera.uid, today))
        rule.onNodeWithTag("history-previous-day").performClick()
        rule.await { rule.onAllNodes(hasText("Нет данных за выбранный день")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<Any>(), line(map, vera.uid, yesterday))
        assertEquals(emptyList<Any>(), line(map, vera.uid, dayBefore))
        rule.onNodeWithTag("history-next-day").performClick()
        rule.await { line(map, vera.uid, yesterday).size == 3 }
        rule.onNode(hasText("Нет данных за выбранный день")).assertDoesNotExist()

        // playback: ⏮ goes to the first record's time, ▶ runs the marker to the last record
        rule.onNodeWithText("⏮").performClick()
        rule.await { rule.onAllNodes(hasText(MapScreenUtils.formatTime(MapWorld.iso(yesterday + 12 * 3600_000L)))).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("▶ Анимация").performClick()
        rule.await { rule.onAllNodes(hasText("▶ Анимация")).fetchSemanticsNodes().isNotEmpty() && features(map.style, "timeline-marker-source-${vera.uid}-$yesterday").isNotEmpty() &&
            (features(map.style, "timeline-marker-source-${vera.uid}-$yesterday").single().geometry() as org.maplibre.geojson.Point).latitude() == 59.9020 }
        rule.onNode(hasTestTag("history-timeline")).assertExists()
    }
}
