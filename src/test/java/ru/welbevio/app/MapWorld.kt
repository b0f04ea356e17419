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
import stubserver.StubServer
import unnamed.ApiClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Test fixture for the map screens: devices registered through the server's sign-in
 * (https://auth.example/auth/register), one group they share (made on the server, invite code, join),
 * locations posted through the app's upload endpoint (POST /location/), and the prefs the app
 * keeps after sign-in ("token", "device_uid", "user_id", "auth_token") plus the active group
 * ("active_group_uid", as GroupsLoadHandler stores it), so MainActivity starts signed in.
 */
class MapWorld(val server: StubServer) {
    class Device(val token: String, val uid: String, val userId: String, val authToken: String, val name: String)

    val context: Context = ApplicationProvider.getApplicationContext()

    fun register(name: String): Device {
        val body = JSONObject().put("login", "u" + UUID.randomUUID().toString().take(8)).put("password", "secret")
            .put("installation_id", UUID.randomUUID().toString()).put("name", name)
        val session = ApiClient.postJson("https://auth.example/auth/register", body, null)
        return Device(session.getString("token"), session.getString("device_uid"), session.getString("user_id"), session.getString("auth_token"), name)
    }

    /** [owner] creates a group and the others join it with an invite code; the group's uid. */
    fun group(owner: Device, vararg others: Device): String {
        val uid = server.groups.create(server.accounts.deviceByUid(owner.uid), "Семья").uid
        for (other in others) {
            val code = ApiClient.postJson("http://203.0.113.10:8000/family/invite-code", JSONObject().put("group_uid", uid), owner.token).getString("code")
            ApiClient.postJson("http://203.0.113.10:8000/family/join", JSONObject().put("code", code), other.token)
        }
        return uid
    }

    fun post(device: Device, lat: Double, lon: Double, at: Long) {
        val location = JSONObject().put("latitude", lat).put("longitude", lon).put("accuracy", 5.0).put("battery", 80)
            .put("speed", 1.0).put("recorded_at", iso(at))
        ApiClient.postJson("http://203.0.113.10:8000/location/", location, device.token)
    }

    fun signIn(device: Device, groupUid: String) {
        context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).edit()
            .putString("token", device.token).putString("device_uid", device.uid).putString("user_id", device.userId)
            .putString("auth_token", device.authToken).putBoolean("permission_wizard_finished", true)
            .putString("active_group_uid", groupUid).commit()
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
        rule.await {
            scenario!!.onActivity { activity -> view = mapViews(activity.window.decorView).firstOrNull { it !== old } }
            view != null
        }
        return view!! to mapOf(view!!)
    }

    companion object {
        /**
         * Waits (10 s at most) for [condition], letting the main looper run what other threads
         * posted (and moving a test clock that does not advance by itself on by 50 ms a step).
         */
        fun androidx.compose.ui.test.junit4.ComposeTestRule.await(condition: () -> Boolean) =
            waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (!mainClock.autoAdvance) mainClock.advanceTimeBy(50L)
                condition()
            }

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
