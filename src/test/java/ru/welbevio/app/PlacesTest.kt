/*
 * Exercises saved places (geozones) through the map screen and through the settings list. MapWorld
 * posts positions to the server, launches the map and taps at coordinates. Both tests register
 * accounts on the server from SignedIn, sign one in, launch the activity and poll with waitIdling
 * until the map's style sources or the screen text show the expected state. The server's places
 * store shows what was sent. The first test takes one place through save, list, show, edit and
 * delete. The second creates a place directly through ApiClient and opens it from «Места и зоны».
 */
package ru.welbevio.app

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.welbevio.app.MapWorld.Companion.features
import ru.welbevio.app.MapWorld.Companion.point

/** Saving a place from the map, editing, listing, showing and deleting it (geozones). */
// The default screen: on a w411dp xxhdpi screen Robolectric lays a focused OutlinedTextField in a
// dialog out again and again (a plain OutlinedTextField does it too), so the test would never idle.
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    /**
     * hasText matches the whole text, so only the button labelled exactly «Сохранить» is clicked,
     * never the «Сохранить место» title.
     */
    private fun save() = rule.onNode(hasText("Сохранить") and hasClickAction()).performClick()

    @Test
    fun aPlaceSavedFromTheMapIsStoredListedEditedShownAndDeleted() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        val group = server.group(me, vera)
        val now = System.currentTimeMillis()
        // Вера stayed six minutes at one spot, then went 220 m north
        world.post(vera, 59.9400, 30.3100, now - 20 * 60_000L)
        world.post(vera, 59.94005, 30.3100, now - 14 * 60_000L)
        world.post(vera, 59.9420, 30.3100, now - 60_000L)
        signIn(me, group)
        // launch returns the map's view and the MapLibre map, which the taps and source checks
        // below use.
        val (view, map) = world.launch(rule)

        // her marker opens her track of today; a tap on the long stay offers to save it
        rule.waitIdling { features(map.style, "family-markers-source-main").isNotEmpty() }
        // The tap lands on Вера's marker at her last fix, which opens her track and fills
        // current-position-source.
        MapWorld.tap(view, map, 59.9420, 30.3100)
        rule.waitIdling { features(map.style, "current-position-source").isNotEmpty() }
        // This tap lands on the stay, which offers to save it.
        MapWorld.tap(view, map, 59.9400, 30.3100)
        rule.waitIdling { rule.shown("Сохранить место", substring = true) && rule.shown("Точка длительного нахождения: Вера", substring = true) }
        // The save button can appear before it is enabled, so the test waits for an enabled one.
        rule.waitIdling { rule.onAllNodes(hasText("Сохранить") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

        // a blank name, or only spaces, is refused and nothing is sent
        save()
        // A refused name shows this hint and the dialog stays.
        rule.waitIdling { rule.shown("Введите название места", substring = true) }
        // Spaces only count as blank too.
        rule.onNode(hasSetTextAction()).performTextReplacement("   ")
        save()
        rule.waitIdling { rule.shown("Введите название места", substring = true) }
        assertTrue(server.places.places.isEmpty())

        rule.onNode(hasSetTextAction()).performTextReplacement("Дом")
        save()
        // Saved once the server holds exactly one place and the dialog title has gone.
        rule.waitIdling { server.places.places.size == 1 && !rule.shown("Сохранить место", substring = true) }
        val place = server.places.places.values.single()
        assertEquals("Дом", place.name)
        // The stored point is the first fix of the stay, 59.9400, not the later 59.94005.
        assertEquals(59.9400, place.latitude, 1e-9)
        assertEquals(30.3100, place.longitude, 1e-9)
        // A place saved without choosing a radius gets 100 m.
        assertEquals(100, place.radiusMeters)
        assertEquals(group, place.groupUid)
        // The source device is Вера's, whose stay was tapped, not the signed-in device.
        assertEquals(vera.deviceUid, place.sourceDeviceUid)

        // listed in «Выберите место»; chosen, the geozone shows on the map at its place
        rule.onNode(hasText("Места и зоны") and hasClickAction()).performClick()
        rule.waitIdling { rule.shown("Выберите место", substring = true) && rule.shown("Дом", substring = true) }
        // The list shows each place's radius under its name.
        rule.onNodeWithText("Радиус 100 м").assertExists()
        rule.onNodeWithText("Дом").performClick()
        rule.waitIdling { features(map.style, "selected-geozone-center-source").isNotEmpty() }
        // The selected geozone's centre source holds a single point at the saved coordinates.
        val centre = features(map.style, "selected-geozone-center-source").single().point()
        assertEquals(59.9400, centre.latitude(), 1e-9)
        assertEquals(30.3100, centre.longitude(), 1e-9)
        // The outer ring has 73 coordinates; a GeoJSON ring repeats its first point, so it has 72
        // distinct points.
        assertEquals(73, (features(map.style, "selected-geozone-polygon-source").single().geometry() as org.maplibre.geojson.Polygon).coordinates()[0].size)
        // Choosing from this list moves the camera to zoom 17.5 on the place; the second test's
        // route gives 17.0.
        assertEquals(17.5, map.cameraPosition.zoom, 1e-9)
        assertEquals(59.9400, map.cameraPosition.target.latitude, 1e-9)

        // the same spot again is the saved geozone: its name and radius are edited
        MapWorld.tap(view, map, 59.9400, 30.3100)
        // A tap on an already saved spot opens the edit dialog instead of the save dialog.
        rule.waitIdling { rule.shown("Геозона: Дом", substring = true) && rule.shown("Это уже сохранённая геозона", substring = true) }
        rule.onNode(hasSetTextAction()).performTextReplacement("Дача")
        // The «200 м» option replaces the 100 m radius.
        rule.onNodeWithText("200 м").performClick()
        save()
        rule.waitIdling { server.places.places.values.singleOrNull()?.name == "Дача" }
        // The same id shows the place was edited in place, not saved a second time.
        assertEquals(place.id, server.places.places.values.single().id)
        assertEquals(200, server.places.places.values.single().radiusMeters)

        // deleted from the list after «Удалить геозону?»
        rule.waitIdling { !rule.shown("Геозона: Дача", substring = true) }
        // The map-places tag opens the list from the map.
        rule.onNodeWithTag("map-places").performClick()
        rule.waitIdling { rule.shown("Дача", substring = true) && rule.shown("Радиус 200 м", substring = true) }
        // The first «Удалить» is the list row's button; it only asks for confirmation.
        rule.onNode(hasText("Удалить") and hasClickAction()).performClick()
        rule.waitIdling { rule.shown("Удалить геозону?", substring = true) }
        // Once the confirmation shows, its own «Удалить» is the last node with that text.
        rule.onAllNodesWithText("Удалить").onLast().performClick()
        rule.waitIdling { server.places.places.isEmpty() && !rule.shown("Дача", substring = true) }
    }

    @Test
    fun placesAndZonesListsTheGroupsZonesAndOpensOneOnTheMap() {
        val world = MapWorld()
        val me = server.register("Анна")
        val group = server.group(me)
        // The place is posted straight to /saved-places with the device token, before the app
        // starts.
        val body = org.json.JSONObject().put("name", "Школа").put("latitude", 59.93).put("longitude", 30.30).put("radius_meters", 200).put("group_uid", group)
        unnamed.ApiClient.postJson("http://203.0.113.10:8000/saved-places", body, me.deviceToken)
        signIn(me, group)
        // No MapWorld launch here: the activity starts on its own screen and the list is opened
        // from settings.
        val scenario = androidx.test.core.app.ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        rule.openSetting("Места и зоны")
        rule.waitIdling { rule.shown("Школа", substring = true) && rule.shown("Радиус 200 м", substring = true) }
        rule.onNodeWithText("Школа").performClick()
        // Choosing a place switches to the «Карта» tab.
        rule.waitIdling { rule.title() == "Карта" }
        var map: org.maplibre.android.maps.MapLibreMap? = null
        // The map view is looked up again on every poll until one exists; the loop ends once its
        // selected-geozone source has a feature.
        rule.waitIdling {
            scenario.onActivity { activity -> MapWorld.mapViews(activity.window.decorView).firstOrNull()?.let { map = MapWorld.mapOf(it) } }
            features(map?.style, "selected-geozone-center-source").isNotEmpty()
        }
        assertEquals(59.93, features(map!!.style, "selected-geozone-center-source").single().point().latitude(), 1e-9)
        // Opening from «Места и зоны» in settings gives zoom 17.0, unlike 17.5 from the map's own
        // list.
        assertEquals(17.0, map!!.cameraPosition.zoom, 1e-9)
    }
}
