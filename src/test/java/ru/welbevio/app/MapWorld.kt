package ru.welbevio.app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import org.robolectric.Shadows.shadowOf
import stubserver.Accounts
import unnamed.ApiClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Test fixture for the map screens: locations posted through the app's upload endpoint
 * (POST /location/), the device's own fix, and the map view on screen with its sources.
 */
class MapWorld {
    val context: Context = ApplicationProvider.getApplicationContext()

    fun post(device: Accounts.Device, lat: Double, lon: Double, at: Long) {
        val location = JSONObject().put("latitude", lat).put("longitude", lon).put("accuracy", 5.0).put("battery", 80)
            .put("speed", 1.0).put("recorded_at", iso(at))
        ApiClient.postJson("http://203.0.113.10:8000/location/", location, device.deviceToken)
    }

    /** The device's own fix, as Android's location service would hold it. */
    fun ownFix(lat: Double, lon: Double) {
        shadowOf(context.applicationContext as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        shadowOf(manager).simulateLocation(fix)
    }

    private var scenario: androidx.test.core.app.ActivityScenario<MainActivity>? = null

    /** Starts the program (MainActivity) and waits for its map. */
    fun launch(rule: androidx.compose.ui.test.junit4.ComposeTestRule): Pair<MapView, MapLibreMap> {
        scenario = androidx.test.core.app.ActivityScenario.launch(MainActivity::class.java)
        return mapOnScreen(rule, null)
    }

    /** The map view on screen (other than [old]: a screen change brings a new one) and its map. */
    fun mapOnScreen(rule: androidx.compose.ui.test.junit4.ComposeTestRule, old: MapView?): Pair<MapView, MapLibreMap> {
        var view: MapView? = null
        rule.waitIdling {
            scenario!!.onActivity { activity -> view = mapViews(activity.window.decorView).firstOrNull { it !== old } }
            view != null
        }
        return view!! to mapOf(view!!)
    }

    companion object {
        fun iso(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

        fun mapViews(root: View): List<MapView> = when (root) {
            is MapView -> listOf(root)
            is ViewGroup -> (0 until root.childCount).flatMap { mapViews(root.getChildAt(it)) }
            else -> emptyList()
        }

        /** The stand-in map of the view (it hands its map over at once once it is ready). */
        fun mapOf(view: MapView): MapLibreMap {
            var map: MapLibreMap? = null
            view.getMapAsync { map = it }
            shadowOf(Looper.getMainLooper()).idle()
            return map!!
        }

        fun features(style: Style?, source: String): List<Feature> =
            style?.getSourceAs<GeoJsonSource>(source)?.querySourceFeatures(null).orEmpty()

        fun Feature.point(): Point = geometry() as Point

        /** A finger tap on the map view at a map position. */
        fun tap(view: MapView, map: MapLibreMap, lat: Double, lon: Double) {
            val at = map.projection.toScreenLocation(LatLng(lat, lon))
            val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, at.x, at.y, 0)
            val up = MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, at.x, at.y, 0)
            view.dispatchTouchEvent(down)
            view.dispatchTouchEvent(up)
            down.recycle()
            up.recycle()
        }
    }
}
