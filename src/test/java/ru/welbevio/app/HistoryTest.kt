package ru.welbevio.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.LineString
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welbevio.app.MapWorld.Companion.features
import unnamed.MapScreenUtils

/** A member's history for a day from MainActivity («История», «Выбор участника»). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HistoryTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    /** The day's track line (one segment) on the history map, as latitude/longitude pairs. */
    private fun line(map: MapLibreMap, uid: String, day: Long): List<Pair<Double, Double>> =
        features(map.style, "track-line-source-$uid-$day").flatMap { (it.geometry() as LineString).coordinates() }.map { it.latitude() to it.longitude() }

    @Test
    fun aDaysTrackShowsAndTheDaysStepBackAndForth() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        val today = MapScreenUtils.startOfDay(System.currentTimeMillis())
        val yesterday = MapScreenUtils.startOfDay(today - 12 * 3600_000L)
        val dayBefore = MapScreenUtils.startOfDay(yesterday - 12 * 3600_000L)
        val now = System.currentTimeMillis()
        // Вера: two points today (a minute apart), three yesterday at noon, nothing the day before
        world.post(vera, 59.9400, 30.3100, now - 120_000)
        world.post(vera, 59.9410, 30.3110, now - 60_000)
        listOf(59.9000, 59.9010, 59.9020).forEachIndexed { i, lat -> world.post(vera, lat, 30.2000, yesterday + 12 * 3600_000L + i * 60_000L) }
        signIn(me, group)
        world.launch(rule)

        // the map's history button opens «История» (own history), the member card «Выбор участника»
        rule.onNode(hasText("История") and hasClickAction()).performClick()
        rule.waitIdling { rule.onAllNodes(hasText("Я")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Я")).performClick()
        rule.waitIdling { rule.onAllNodes(hasText("Вера")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Вера").performClick()

        // Вера's track of today on the history map
        var (view, map) = world.mapOnScreen(rule, null)
        rule.waitIdling { line(map, vera.deviceUid, today).size == 2 }
        assertEquals(listOf(59.9400 to 30.3100, 59.9410 to 30.3110), line(map, vera.deviceUid, today))
        rule.waitIdling { server.services.viewEvents.any { it.getString("event_type") == "track" && it.getString("target_device_uid") == vera.deviceUid } }
        // a record of the track gives its speed, uploaded in m/s, in km/h
        MapWorld.tap(view, map, 59.9410, 30.3110)
        rule.waitIdling { rule.onAllNodes(hasText("3,6 км/ч")).fetchSemanticsNodes().isNotEmpty() }

        // the day before loads its own points; the day before that has none and says so
        rule.onNodeWithText("Раньше").performClick()
        rule.waitIdling { line(map, vera.deviceUid, yesterday).size == 3 }
        assertEquals(listOf(59.9000 to 30.2000, 59.9010 to 30.2000, 59.9020 to 30.2000), line(map, vera.deviceUid, yesterday))
        assertEquals(emptyList<Any>(), line(map, vera.deviceUid, today))
        rule.onNodeWithTag("history-previous-day").performClick()
        rule.waitIdling { rule.onAllNodes(hasText("Нет данных за выбранный день")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<Any>(), line(map, vera.deviceUid, yesterday))
        assertEquals(emptyList<Any>(), line(map, vera.deviceUid, dayBefore))
        rule.onNodeWithText("Позже").performClick()
        rule.waitIdling { line(map, vera.deviceUid, yesterday).size == 3 }
        rule.onNode(hasText("Нет данных за выбранный день")).assertDoesNotExist()

        // playback: ⏮ goes to the first record's time, ▶ runs the marker to the last record
        rule.onNodeWithText("⏮").performClick()
        rule.waitIdling { rule.onAllNodes(hasText(MapScreenUtils.formatTime(MapWorld.iso(yesterday + 12 * 3600_000L)))).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("▶ Анимация").performClick()
        rule.waitIdling { rule.onAllNodes(hasText("▶ Анимация")).fetchSemanticsNodes().isNotEmpty() && features(map.style, "timeline-marker-source-${vera.deviceUid}-$yesterday").isNotEmpty() &&
            (features(map.style, "timeline-marker-source-${vera.deviceUid}-$yesterday").single().geometry() as org.maplibre.geojson.Point).latitude() == 59.9020 }
        rule.onNode(hasTestTag("history-timeline")).assertExists()
        // today's track leaves no marker of yesterday's playback
        rule.onNodeWithText("Позже").performClick()
        rule.waitIdling { line(map, vera.deviceUid, today).size == 2 }
        assertEquals(emptyList<Any>(), features(map.style, "timeline-marker-source-${vera.deviceUid}-$yesterday"))
    }

    @Test
    fun aMembersCardMapLeadsToHerHistoryOfToday() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        val today = MapScreenUtils.startOfDay(System.currentTimeMillis())
        val now = System.currentTimeMillis()
        world.post(vera, 59.9400, 30.3100, now - 120_000)
        world.post(vera, 59.9410, 30.3110, now - 60_000)
        signIn(me, group)
        world.launch(rule)
        // Вера's card «Карта», then the map's history button: her track of the whole day so far
        rule.openCard("Вера", "Карта")
        rule.waitIdling { rule.onAllNodes(hasTestTag("map-history")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("map-history").performClick()
        val (_, map) = world.mapOnScreen(rule, null)
        rule.waitIdling { line(map, vera.deviceUid, today).size == 2 }
    }

    /** On the default test screen, as PlacesTest: on the tall one the save dialog's focused name field never lets Compose idle. */
    @Test
    @Config(qualifiers = "mdpi")
    fun todaysTrackFollowsTheGapArrowAndStopSettings() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        val now = System.currentTimeMillis()
        // Вера stays 4.5 minutes at one spot, then after 5 minutes without a fix is 55 m north
        world.post(vera, 59.9400, 30.3100, now - 20 * 60_000L)
        world.post(vera, 59.94001, 30.3100, now - 15 * 60_000L - 30_000L)
        world.post(vera, 59.9405, 30.3100, now - 10 * 60_000L - 30_000L)
        // the track settings kept for Анна on the server: an arrow every 40 m, a stop from 4 min
        server.settings.userSettings[me.user.userId] =
            JSONObject().put("location_arrow_interval_meters", 40).put("history_stop_minutes", 4)
        signIn(me, group)
        world.launch(rule)
        // a track gap from 6 min («Геолокация»), where the settings come from the server too
        val prefs = world.context.getSharedPreferences("kto_gde", 0)
        rule.openSetting("Геолокация")
        rule.waitIdling { prefs.getInt("location_arrow_interval_meters", 0) == 40 && prefs.getInt("history_stop_minutes", 0) == 4 }
        for (minutes in 4..6) {
            rule.onNodeWithTag("location_gap_minutes-up").performScrollTo().performClick()
            rule.waitIdling { prefs.getInt("location_gap_minutes", 0) == minutes }
        }
        rule.onNode(hasText("Карта") and hasClickAction()).performClick()

        val (view, map) = world.mapOnScreen(rule, null)
        rule.waitIdling { features(map.style, "family-markers-source-main").isNotEmpty() }
        MapWorld.tap(view, map, 59.9405, 30.3100)
        rule.waitIdling { features(map.style, "track-line-source-main").isNotEmpty() }
        // one line through all three fixes, an arrow on the 55 m step, and the stay is a stop
        assertEquals(listOf(3), features(map.style, "track-line-source-main").map { (it.geometry() as LineString).coordinates().size })
        assertEquals(1, features(map.style, "track-arrows-source-main").size)
        MapWorld.tap(view, map, 59.9400, 30.3100)
        rule.waitIdling { rule.onAllNodes(hasText("Сохранить место", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theArrowsOfAReturnTripGoToTheOppositeLane() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        val now = System.currentTimeMillis()
        // A → B → C → B → A, 111 m a step, a minute apart
        listOf(59.9400, 59.9410, 59.9420, 59.9410, 59.9400).forEachIndexed { i, lat -> world.post(vera, lat, 30.3100, now - (9 - i) * 60_000L) }
        signIn(me, group)
        val (view, map) = world.launch(rule)
        rule.waitIdling { features(map.style, "family-markers-source-main").isNotEmpty() }
        MapWorld.tap(view, map, 59.9400, 30.3100)
        rule.waitIdling { features(map.style, "track-arrows-opposite-source-main").isNotEmpty() }
        // northbound at B and C in the normal lane, southbound at B and A in the opposite lane
        val normal = features(map.style, "track-arrows-source-main")
        val opposite = features(map.style, "track-arrows-opposite-source-main")
        assertEquals(listOf(59.9410, 59.9420), normal.map { (it.geometry() as org.maplibre.geojson.Point).latitude() })
        assertEquals(listOf(59.9410, 59.9400), opposite.map { (it.geometry() as org.maplibre.geojson.Point).latitude() })
        assertEquals(listOf(0.0, 0.0), normal.map { Math.rint(it.getNumberProperty("bearing").toDouble()) })
        assertEquals(listOf(180.0, 180.0), opposite.map { Math.rint(it.getNumberProperty("bearing").toDouble()) })
    }
}
