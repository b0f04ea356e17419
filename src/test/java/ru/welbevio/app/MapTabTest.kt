/*
 * Exercises the «Карта» tab end to end. MapWorld posts member locations through the upload
 * endpoint and feeds the device's own GPS fix, then the activity is launched. The checks read the
 * features of the map style's GeoJSON sources and the camera position, each polling with
 * waitIdling until a source, camera or popup matches before asserting exact coordinates. The tests
 * cover markers and the own dot, a tap that opens a popup and today's track, a refused history, a
 * reload on regained network, the two-minute sync, the today-track switch, and a drag that holds
 * the camera.
 */
package ru.welbevio.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welbevio.app.MapWorld.Companion.features
import ru.welbevio.app.MapWorld.Companion.point

/** The «Карта» tab from MainActivity, on the stand-in map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    /**
     * Every device, group and location below is registered on this server, and server.log and
     * server.services are read back from it.
     */
    private val server = signedIn.server

    @Test
    fun membersAndOwnPositionAreOnTheMapAndATapOpensTheMemberAndCentresOnIt() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val petr = server.register("Пётр")
        val group = server.group(me, vera, petr)
        // All three positions are dated one minute before now.
        val now = System.currentTimeMillis()
        world.post(me, 59.9386, 30.3141, now - 60_000)
        world.post(vera, 59.9500, 30.3300, now - 60_000)
        world.post(petr, 59.9480, 30.3280, now - 60_000)
        // Пётр does not show Анна his history
        api("POST", "/permissions", org.json.JSONObject().put("viewer_device_uid", me.deviceUid).put("can_see_history", false), petr.deviceToken)
        signIn(me, group)
        // Set before launch; the own dot checked below is this fix, not the posted 59.9386.
        world.ownFix(59.9390, 30.3150)

        val (view, map) = world.launch(rule)
        // Three markers, Анна's own included, and one own dot must be present before anything is
        // asserted.
        rule.waitIdling {
            features(map.style, "family-markers-source-main").size == 3 && features(map.style, "own-position-source").size == 1
        }

        // the members where the server has them, the own position where the device is
        val markers = features(map.style, "family-markers-source-main").associateBy { it.getStringProperty("uid") }
        assertEquals(59.9500, markers.getValue(vera.deviceUid).point().latitude(), 1e-9)
        assertEquals(30.3300, markers.getValue(vera.deviceUid).point().longitude(), 1e-9)
        // Анна's marker sits at the server's 59.9386, while the own dot sits at the device fix
        // 59.9390; the two come from separate sources.
        assertEquals(59.9386, markers.getValue(me.deviceUid).point().latitude(), 1e-9)
        val own = features(map.style, "own-position-source").single().point()
        assertEquals(59.9390, own.latitude(), 1e-9)
        assertEquals(30.3150, own.longitude(), 1e-9)
        // the first fix centres the map once on the own position
        assertEquals(59.9390, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(15.5, map.cameraPosition.zoom, 1e-9)
        // a later fix moves the own dot
        world.ownFix(59.9395, 30.3160)
        rule.waitIdling { features(map.style, "own-position-source").single().point().latitude() == 59.9395 }

        // a tap at Вера's position opens her popup; her track of today centres the map on her
        MapWorld.tap(view, map, 59.9500, 30.3300)
        // Polled first, so the next line checks the text only once a popup node exists.
        rule.waitIdling { rule.onAllNodes(hasTestTag("member-popup")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasTestTag("member-popup")).assertExistsWith("Вера")
        // Polled and compared within 1e-9, as the camera is expected to reach Вера only after her
        // track loads.
        rule.waitIdling { Math.abs(map.cameraPosition.target.latitude - 59.9500) < 1e-9 }
        assertEquals(30.3300, map.cameraPosition.target.longitude, 1e-9)
        assertEquals(15.5, map.cameraPosition.zoom, 1e-9)
        // Her track was asked for as a history range of her device.
        assertTrue(server.log.any { it.contains("203.0.113.10 /location/${vera.deviceUid}/history/range") })
        // Viewing her track is reported as a «location» view event aimed at her device.
        rule.waitIdling { server.services.viewEvents.any { it.getString("event_type") == "location" && it.getString("target_device_uid") == vera.deviceUid } }
        // Пётр's refused history leaves no line: none of Вера's track is joined to his position, nor is her track's position left
        MapWorld.tap(view, map, 59.9480, 30.3280)
        // Пётр refused Анна his history, so the tap on him ends in this notice.
        rule.waitShown("Трек недоступен")
        // Both sources are empty, so Вера's earlier track and its position were cleared.
        assertTrue(features(map.style, "track-line-source-main").isEmpty() && features(map.style, "current-position-source").isEmpty())
        rule.onNodeWithText("ОК").performClick()

        // Вера moves; a regained network reloads the family and her marker follows
        world.post(vera, 59.9600, 30.3400, System.currentTimeMillis())
        val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.net.ConnectivityManager::class.java)!!
        // Calls onAvailable on every registered network callback, as a regained network would; the
        // wait below then expects Вера's marker at the new 59.9600.
        org.robolectric.Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        rule.waitIdling {
            features(map.style, "family-markers-source-main").firstOrNull { it.getStringProperty("uid") == vera.deviceUid }
                ?.point()?.latitude() == 59.9600
        }
    }

    @Test
    fun theOpenMapSyncsTheGroupEveryTwoMinutesAndMovesTheMarkers() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        world.post(vera, 59.9500, 30.3300, System.currentTimeMillis() - 60_000)
        signIn(me, group)
        val (_, map) = world.launch(rule)
        // Her marker must be present before the clock moves, so the change below can only come
        // from a later sync.
        rule.waitIdling { features(map.style, "family-markers-source-main").any { it.getStringProperty("uid") == vera.deviceUid } }

        world.post(vera, 59.9600, 30.3400, System.currentTimeMillis())
        // Advances the compose clock by 130 s, just past two minutes, so one more sync falls
        // within the wait.
        rule.mainClock.advanceTimeBy(130_000)
        rule.waitIdling {
            features(map.style, "family-markers-source-main").firstOrNull { it.getStringProperty("uid") == vera.deviceUid }?.point()?.latitude() == 59.9600
        }
    }

    @Test
    fun theTodayTrackSwitchOffLeavesAMarkerTapWithoutATrack() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        world.post(vera, 59.9500, 30.3300, System.currentTimeMillis() - 60_000)
        signIn(me, group)
        world.launch(rule)
        // Turns the today-track switch off in the Геолокация settings, then returns to the map
        // tab.
        rule.openSetting("Геолокация")
        rule.onNodeWithTag("show_main_today_track").performClick()
        rule.onNode(hasText("Карта") and hasClickAction()).performClick()

        // With old = null, the first map view found is taken, whichever one the tab change left on
        // screen.
        val (view, map) = world.mapOnScreen(rule, null)
        rule.waitIdling { features(map.style, "family-markers-source-main").isNotEmpty() }
        MapWorld.tap(view, map, 59.9500, 30.3300)
        rule.waitIdling { rule.onAllNodes(hasTestTag("member-popup")).fetchSemanticsNodes().isNotEmpty() }
        // Lets any track request the tap might start reach the server before the log is checked.
        rule.waitForIdle()
        assertTrue(server.log.none { it.contains("/history/range") })
        assertTrue(features(map.style, "track-line-source-main").isEmpty())
    }

    @Test
    fun aDragMovesThePopupWithItsMarkerAndHoldsTheCamera() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val oleg = server.register("Олег")
        val group = server.group(me, vera, oleg)
        val now = System.currentTimeMillis()
        world.post(vera, 59.9500, 30.3300, now - 60_000)
        world.post(oleg, 59.9520, 30.3320, now - 60_000)
        signIn(me, group)
        val (view, map) = world.launch(rule)
        // Two markers, Вера and Олег: Анна posted no location, so she has none.
        rule.waitIdling { features(map.style, "family-markers-source-main").size == 2 }

        // Вера's popup over her marker, once her track has centred the map on her
        MapWorld.tap(view, map, 59.9500, 30.3300)
        rule.waitIdling { Math.abs(map.cameraPosition.target.latitude - 59.9500) < 1e-9 && rule.onAllNodes(hasTestTag("member-popup")).fetchSemanticsNodes().isNotEmpty() }
        // The offset before the drag; comparing it with the one after shows whether the popup
        // moved with the marker.
        val offset = popupFromMarker(map, 59.9500, 30.3300)
        // the user drags the map: the popup moves with the marker
        drag(view, 0f, 200f)
        val held = map.cameraPosition.target
        // The drag moved the camera off Вера by more than 1e-4 degrees.
        assertTrue(Math.abs(held.latitude - 59.9500) > 1e-4)
        // The popup keeps its offset to within 1 px after the map moved.
        rule.waitIdling { popupFromMarker(map, 59.9500, 30.3300).let { Math.abs(it.x - offset.x) < 1f && Math.abs(it.y - offset.y) < 1f } }
        // and Олег's track no longer moves the camera the user placed
        MapWorld.tap(view, map, 59.9520, 30.3320)
        rule.waitIdling { features(map.style, "current-position-source").singleOrNull()?.point()?.latitude() == 59.9520 }
        // Олег's track is drawn, yet the camera stays where the drag left it.
        assertEquals(held.latitude, map.cameraPosition.target.latitude, 1e-9)
    }

    /** The popup's top centre less the marker's place on the map view, in pixels. */
    private fun popupFromMarker(map: org.maplibre.android.maps.MapLibreMap, lat: Double, lon: Double): android.graphics.PointF {
        // Taken in window pixels, while the marker's place is in map view pixels. The view's own
        // position is thus part of the offset and cancels out when two offsets are compared.
        val popup = rule.onNode(hasTestTag("member-popup")).fetchSemanticsNode().boundsInWindow
        val at = map.projection.toScreenLocation(org.maplibre.android.geometry.LatLng(lat, lon))
        return android.graphics.PointF(popup.center.x - at.x, popup.top - at.y)
    }

    /** A finger drag across the map view by [dx], [dy] pixels. */
    private fun drag(view: android.view.View, dx: Float, dy: Float) {
        // Each pair is an action and a fraction of the drag: down at the start, moves at half and
        // full distance, and up at the end.
        val steps = listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to 0.5f,
            android.view.MotionEvent.ACTION_MOVE to 1f, android.view.MotionEvent.ACTION_UP to 1f)
        for ((i, step) in steps.withIndex()) {
            // The events share down time 0 and are 20 ms apart; each starts from the view's centre
            // and goes the step's fraction of dx and dy.
            val motion = android.view.MotionEvent.obtain(0L, i * 20L, step.first, view.width / 2f + dx * step.second, view.height / 2f + dy * step.second, 0)
            view.dispatchTouchEvent(motion)
            motion.recycle()
        }
    }

    private fun androidx.compose.ui.test.SemanticsNodeInteraction.assertExistsWith(text: String) {
        // Matches the text as a substring anywhere under the node tagged member-popup.
        rule.onNode(hasText(text, substring = true) and androidx.compose.ui.test.hasAnyAncestor(hasTestTag("member-popup"))).assertExists()
    }
}
