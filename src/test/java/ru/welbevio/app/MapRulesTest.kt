package ru.welbevio.app

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.geojson.Point
import org.robolectric.RobolectricTestRunner
import unnamed.LocationHistoryItem
import unnamed.MapCameraUpdater
import unnamed.MapTapHandler
import unnamed.TextItem
import unnamed.TrackData

/** The rules the map's taps and camera rest on (MapTapHandler, MapCameraUpdater 0). */
@RunWith(RobolectricTestRunner::class)
class MapRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun map(): Pair<MapView, MapLibreMap> {
        val view = MapView(context)
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 1000)
        val map = MapWorld.mapOf(view)
        map.setStyle(Style.Builder().fromJson("{\"version\":8,\"sources\":{},\"layers\":[]}"))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(59.95, 30.33), 16.0))
        return view to map
    }

    private fun member(name: String, uid: String, lat: Double, lon: Double) =
        DemoFamilyMember(name, "", "", 50, "", Color.Red, name.take(1), true, uid, lat, lon)

    /** The map position [dx], [dy] view pixels away from a position. */
    private fun MapLibreMap.beside(lat: Double, lon: Double, dx: Float, dy: Float): LatLng {
        val at = projection.toScreenLocation(LatLng(lat, lon))
        return projection.fromScreenLocation(android.graphics.PointF(at.x + dx, at.y + dy))
    }

    @Test
    fun tapsHitMarkersByTheirBoxesThenTrackPointsThenRecords() {
        val (view, map) = map()
        val vera = member("Вера", "V1", 59.95, 30.33)
        val oleg = member("Олег", "O1", 59.955, 30.34)
        val opened = mutableListOf<DemoFamilyMember>()
        val onMemberClick = mutableStateOf<Any?>(null)
        val stop = Point.fromLngLat(30.325, 59.948)
        val record = LocationHistoryItem(Point.fromLngLat(30.335, 59.952), 4.0, 70.0, 2.5, "2024-05-01T10:00:00Z", null, null, null, null, null)
        val history = mutableStateOf<Any?>(TrackData(listOf(listOf(stop, record.point)), emptyList(), listOf(record.point), listOf(stop), listOf(record), emptyList()))
        val point = mutableStateOf<Any?>(null)
        val detail = mutableStateOf<Any?>(null)
        val handler = MapTapHandler(context, map, "V1", view, "G1", mutableStateOf<Any?>(listOf(vera, oleg)), onMemberClick,
            history, mutableStateOf<Any?>("V1"), mutableStateOf<Any?>("Вера"), point, detail)

        // without a member callback a tap on a marker is not taken
        assertFalse(handler.onMapClick(LatLng(59.955, 30.34)))
        onMemberClick.value = { m: Any? -> opened.add(m as DemoFamilyMember); Unit }
        // the marker stands above its position: 205 px up is still it, 30 px below is not
        assertTrue(handler.onMapClick(map.beside(59.955, 30.34, 0f, -200f)))
        assertEquals("Олег", opened.last().name)
        assertFalse(handler.onMapClick(map.beside(59.955, 30.34, 0f, 30f)))
        // the selected member (V1) has the wider box: 100 px aside hits Вера, not an ordinary marker
        assertTrue(handler.onMapClick(map.beside(59.95, 30.33, 100f, 0f)))
        assertEquals("Вера", opened.last().name)
        assertFalse(handler.onMapClick(map.beside(59.955, 30.34, 100f, 0f)))
        assertEquals(2, opened.size)

        // a stop of the track becomes a place to save, a record gives its labels
        assertTrue(handler.onMapClick(LatLng(59.948, 30.325)))
        val place = point.value as PendingSavedPlace
        assertEquals(59.948, place.latitude, 1e-9)
        assertEquals("V1", place.sourceDeviceUid)
        assertEquals("G1", place.groupUid)
        assertEquals("Вера", place.personName)
        assertNull(detail.value)
        assertTrue(handler.onMapClick(LatLng(59.952, 30.335)))
        assertEquals("2,5 км/ч", (detail.value as TextItem).secondaryText)
    }

    @Test
    fun aTrackFitsTheCameraUnlessItIsHeld() {
        val (_, map) = map()
        val held = mutableStateOf<Any?>(false)
        fun track(vararg points: Point) = TrackData(listOf(points.toList()), emptyList(), points.toList(), emptyList(), emptyList(), emptyList())

        // two points far apart: the camera shows both, centred between them
        map.getStyle(MapCameraUpdater(track(Point.fromLngLat(30.30, 59.90), Point.fromLngLat(30.40, 59.96)), "t", map, null, null, held))
        assertEquals(30.35, map.cameraPosition.target.longitude, 1e-9)
        assertTrue(map.cameraPosition.zoom in 10.0..13.0)
        // two points a metre apart: no closer than zoom 19
        map.getStyle(MapCameraUpdater(track(Point.fromLngLat(30.30, 59.90), Point.fromLngLat(30.30001, 59.90)), "t", map, null, null, held))
        assertEquals(19.0, map.cameraPosition.zoom, 1e-9)
        // one point: centred at zoom 15.5
        map.getStyle(MapCameraUpdater(track(Point.fromLngLat(30.31, 59.91)), "t", map, null, null, held))
        assertEquals(59.91, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(15.5, map.cameraPosition.zoom, 1e-9)
        // held by the user: the track is drawn, the camera stays
        held.value = true
        map.getStyle(MapCameraUpdater(track(Point.fromLngLat(30.50, 59.80)), "u", map, null, null, held))
        assertEquals(59.91, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(59.80, (MapWorld.features(map.style, "current-position-source").single().geometry() as Point).latitude(), 1e-9)
    }
}
