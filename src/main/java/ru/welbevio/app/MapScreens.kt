/*
 * Holds the map screens' shared state and the screens that use it. MapScreens reads the token and
 * device uid from preferences and keeps one MapData. It reloads the family snapshot when the map
 * is opened, when a network becomes the default and when a group sync is recorded in preferences,
 * and it reloads the saved places whenever the group or placesReload changes. The navigation title
 * picks one of four screens, and all of them read and write that same MapData. MainMap and
 * HistoryScreen each own a MapView and hand their mutable states to helper callbacks, whose
 * results (popup, track, tapped point, record) come back through those states as dialogs and
 * cards. Effects are keyed on counters (mapOpenings, placesReload, zoneOpenings, requestId), so
 * raising a counter reruns an effect even when nothing else changed.
 */
package ru.welbevio.app

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.TaskExecutors
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.geometry.LatLng
import unnamed.ActionButton
import unnamed.ActionButtonContent
import unnamed.ApiClient
import unnamed.AsyncTaskRunnable
import unnamed.AutoMarkerTapTask
import unnamed.CardActionLambda
import unnamed.ComposableLambda2
import unnamed.ContentSwitchLambda
import unnamed.ContinuationStep
import unnamed.CoroutineBlock
import unnamed.FamilyMarkerTapLayout
import unnamed.GeoZoneContentLambda
import unnamed.HistoryMapCallback
import unnamed.LiveTrackUpdater
import unnamed.LoadHistoryTask
import unnamed.LoadTimelineTask
import unnamed.LocationHistoryItem
import unnamed.LocationUpdateHandler
import unnamed.LocationUpdateHandler2
import unnamed.MainTrackTapErrorHandler
import unnamed.MapCameraUpdater
import unnamed.MapOverlayFactory
import unnamed.MapPlaceResolver
import unnamed.MapStyleUpdater
import unnamed.MapUtils
import unnamed.MapViewInitializer
import unnamed.MarkerDelayedAdd
import unnamed.MarkerPlacementCallback
import unnamed.MemberCard
import unnamed.Reporter
import unnamed.SavedPlaceSummary
import unnamed.ServerFamilyGroup
import unnamed.StateReset
import unnamed.StateUpdater
import unnamed.StringStateSetter
import unnamed.SuccessListener
import unnamed.TextItem
import unnamed.TrackData
import unnamed.TrackVisualApplyContinuation

/**
 * What the map screens share while one of them shows: the active group and its members (loaded
 * through GroupSyncTask when the map is opened), the saved places (geozones) of the group and the
 * geozone chosen to be shown on the map.
 */
private class MapData {
    /**
     * Stays false until the first family load ends, by success or by failure; MapScreens draws
     * «Карта» only after that.
     */
    val loaded = mutableStateOf(false)
    val group = mutableStateOf<Any?>(null)
    /**
     * Typed Any? but always given a List<DemoFamilyMember> in this file; memberList casts it back.
     */
    val members = mutableStateOf<Any?>(emptyList<DemoFamilyMember>())
    val places = mutableStateOf<Any?>(emptyList<SavedPlaceSummary>())
    val placesLoading = mutableStateOf<Any?>(false)
    val placesError = mutableStateOf<Any?>("")
    /**
     * A counter, not data: raising it re-keys the saved-places effect in MapScreens, and
     * SavePlaceDialog's onSaved raises it after a save.
     */
    val placesReload = mutableIntStateOf(0)
    /**
     * The zone waiting for the delete confirmation; DeletePlaceDialog shows only while this is a
     * SavedPlaceSummary.
     */
    val pendingDelete = mutableStateOf<Any?>(null)
    /**
     * Handed to both GeoZoneContentLambda and AsyncTaskRunnable; nothing in this file reads or
     * writes it directly.
     */
    val deletingId = mutableIntStateOf(0)
    /**
     * Paired with zoneOpenings: showZone sets both, so choosing the same zone a second time still
     * reruns MainMap's zone effect through the changed counter.
     */
    val selectedZone = mutableStateOf<Any?>(null)
    val zoneOpenings = mutableIntStateOf(0)

    /**
     * The cast is unchecked because of erasure, so it only fails when the value is not a List at
     * all.
     */
    @Suppress("UNCHECKED_CAST")
    fun memberList(): List<DemoFamilyMember> = members.value as List<DemoFamilyMember>

    /**
     * Empty when no group is loaded or the value is not a ServerFamilyGroup; callers test
     * isNotBlank before using it.
     */
    fun groupUid(): String = (group.value as? ServerFamilyGroup)?.groupUid.orEmpty()
}

/**
 * The map screens at the titles the navigation names: «Карта» (the main map with the members, the
 * own position, a member's track and the geozones), «История» (a member's track for a day),
 * «Выбор участника» (whose track) and «Места и зоны» (the saved places).
 */
@Composable
fun MapScreens(nav: MainNav) {
    val context = LocalContext.current
    // Read again on every recomposition, with an empty string when the key is missing, so a later
    // login is picked up without restarting the screen.
    val token = nav.prefs.getString("token", "").orEmpty()
    val ownUid = nav.prefs.getString("device_uid", "").orEmpty()
    // Kept across recompositions only; leaving MapScreens and entering it again starts with an
    // empty MapData and loaded = false.
    val data = remember { MapData() }
    // a (re)gained network reloads the family (FamilyRefreshNetworkCallback, FamilyCallbackDisposable)
    val familyRefreshKey = remember { mutableStateOf(0) }
    // Keyed on context, so the callback is registered once per context. It gets familyRefreshKey,
    // the key that reruns the family load below. The `!!` throws if the system has no
    // ConnectivityManager.
    DisposableEffect(context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = FamilyRefreshNetworkCallback(familyRefreshKey)
        connectivity.registerDefaultNetworkCallback(callback)
        FamilyCallbackDisposable(connectivity, callback)
    }
    // the group sync every 2 minutes (CoroutineBlock 11): each sync it records reloads the family
    LaunchedEffect(token, ownUid, block = fn<suspend CoroutineScope.() -> Unit>(CoroutineBlock(token, ownUid, context, null, 11)))
    // SharedPreferences keeps its change listeners in a weak map, so the listener must be strongly
    // held. Capturing `synced` in the onDispose lambda keeps it alive for as long as the effect
    // lives.
    DisposableEffect(nav.prefs) {
        // Only the sync stamp of this device's uid counts. For example, writing
        // group_sync_at_<ownUid> raises the key by one and reruns the family load.
        val synced = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "group_sync_at_$ownUid") familyRefreshKey.value++ }
        nav.prefs.registerOnSharedPreferenceChangeListener(synced)
        onDispose { nav.prefs.unregisterOnSharedPreferenceChangeListener(synced) }
    }
    // Both keys are counters, so each opening of the map and each refresh runs the whole load
    // again, and the tracking service check runs before the request.
    LaunchedEffect(nav.mapOpenings.value, familyRefreshKey.value) {
        // the family load starts the tracking service first, as SettingsSaveCoroutine 1 does
        MapUtils.ensureTrackingService(context)
        // An empty string when no group was chosen; it is handed through as is.
        val activeGroup = nav.prefs.getString("active_group_uid", "").orEmpty()
        // Members are converted with their list index. On failure only loaded is set, so the map
        // opens with whatever group and members were there before.
        loadServerFamilySnapshot(context, token, ownUid, activeGroup, onSuccess = { snapshot ->
            data.group.value = snapshot.activeGroup
            data.members.value = snapshot.members.mapIndexed { index, member -> serverMemberToDemoMember(context, nav.prefs, member, ownUid, index) }
            data.loaded.value = true
        }, onFailure = { data.loaded.value = true })
    }
    // Reruns when the group object changes or placesReload is raised. With a blank group uid
    // nothing loads, and the previous places and error stay.
    LaunchedEffect(data.group.value, data.placesReload.intValue) {
        if (data.groupUid().isNotBlank()) loadSavedPlaces(token, data.groupUid(), data)
    }
    // Any other title draws nothing from here. «Карта» also waits for the first family load, while
    // the other screens draw at once from the current data.
    when (nav.title.value as String) {
        "Карта" -> if (data.loaded.value) MainMap(nav, data, token, ownUid)
        "История" -> HistoryScreen(nav, data, token, ownUid)
        "Выбор участника" -> MemberChoiceScreen(nav, data)
        "Места и зоны" -> PlacesScreen(nav, data, token)
    }
}

/**
 * The group's saved places (GET /saved-places?group_uid=…), read like GroupRequestRunnable reads
 * them, into the list GeoZoneContentLambda 1 shows; the error text goes to its error line.
 */
private fun loadSavedPlaces(token: String, groupUid: String, data: MapData) {
    // Set on the calling thread before the worker starts, so the list shows loading at once and an
    // old error line is cleared.
    data.placesLoading.value = true
    data.placesError.value = ""
    // The worker thread never writes state itself; every result goes through this main-looper
    // handler.
    val main = Handler(Looper.getMainLooper())
    Thread {
        try {
            // Locale.ROOT keeps the case change independent of the device language. For example, "
            // ab12 " becomes "AB12" and is then URL-encoded.
            val uid = groupUid.trim().uppercase(Locale.ROOT)
            // A failed fetch, or a body that is not a JSON array, throws and takes the catch
            // branch.
            val places = JSONArray(ApiClient.fetch("http://203.0.113.10:8000/saved-places?group_uid=" + URLEncoder.encode(uid, "UTF-8"), token))
            // The loop reads every element. An empty array gives an empty list, which replaces the
            // old places.
            val list = (0 until places.length()).map { i ->
                val json = places.getJSONObject(i)
                // Missing fields get defaults: id 0, the requested group uid, an empty name,
                // radius 100, and NaN for a missing latitude or longitude (optDouble's default).
                SavedPlaceSummary(json.optInt("id"), json.optString("group_uid", uid), json.optString("name", ""),
                    json.optDouble("latitude"), json.optDouble("longitude"), json.optInt("radius_meters", 100), json.optString("source_device_uid", ""))
            }
            // The list and the flag are written in one posted block, so no frame shows the new
            // list while it still says loading.
            main.post {
                data.places.value = list
                data.placesLoading.value = false
            }
        } catch (e: Exception) {
            // On error the previous list stays and only the error text changes; a null message
            // falls back to the exception's toString.
            main.post {
                data.placesError.value = e.message ?: e.toString()
                data.placesLoading.value = false
            }
        }
    }.start()
}

/**
 * The cast is unchecked, so a wrong type only shows up as a ClassCastException where the value is
 * later used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> fn(f: Any): T = f as T

/**
 * One of the app's composable lambda classes (ActionButton, ContentSwitchLambda, GeoZoneContentLambda
 * …: a plain Function2/Function3 that may skip to its group's end) as a composable slot, wrapped
 * the way the compiler wraps a lambda (composableLambdaInstance), so that it has a restart group of its own.
 */
private fun <T> slot(block: Any): T = fn(composableLambdaInstance(block.javaClass.name.hashCode(), true, block))

/** Runs one of the app's suspend lambda classes (LoadHistoryTask, LoadTimelineTask …) as an effect body. */
private fun task(lambda: Any): suspend CoroutineScope.() -> Unit = fn(lambda)

/**
 * Only fine location counts: a device with just the coarse permission is treated as not granted,
 * and the own position is then not tracked.
 */
private fun granted(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** A map button: the word of the screen it opens, or (art missing) a small solid dot. */
@Composable
private fun MapButton(tag: String, color: Color, enabled: Boolean = true, label: String? = null, onClick: () -> Unit) {
    // With a label the text button is returned early; when disabled, the text turns grey instead
    // of taking the given color.
    if (label != null) return TextButton(onClick = onClick, enabled = enabled, modifier = Modifier.testTag(tag)) { Text(label, color = if (enabled) color else Color(0xFF8A919C)) }
    // Without a label the button is an 18 dp dot, drawn in the given color or in grey when
    // disabled.
    IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.testTag(tag)) {
        Box(Modifier.size(18.dp).background(if (enabled) color else Color(0xFFC9CED6), CircleShape))
    }
}

/** The main map («Карта»): MapViewInitializer sets the map up, MapReadyHandler styles it and draws the members. */
@Composable
private fun MainMap(nav: MainNav, data: MapData, token: String, ownUid: String) {
    val context = LocalContext.current
    // Remembered, so the same MapView serves the AndroidView factory, MapOverlayFactory and the
    // marker effects across recompositions.
    val mapView = remember { MapView(context) }
    // Null until the map is ready and stored here; every callback below checks for null before
    // drawing.
    val mapState = remember { mutableStateOf<Any?>(null) }
    val markerImages = remember { mutableStateOf<Any?>(null) }
    val styleReady = remember { mutableStateOf<Any?>(false) }
    val onMemberClick = remember { mutableStateOf<Any?>(null) }
    val track = remember { mutableStateOf<Any?>(null) }
    val trackUid = remember { mutableStateOf<Any?>("") }
    val trackName = remember { mutableStateOf<Any?>("") }
    val pointResult = remember { mutableStateOf<Any?>(null) }
    val recordResult = remember { mutableStateOf<Any?>(null) }
    val cameraHeld = remember { mutableStateOf<Any?>(false) }
    val listener = remember { mutableStateOf<Any?>(null) }
    val onStyleReady = remember { mutableStateOf<Any?>(null) }
    val popup = remember { mutableStateOf<Any?>(null) }
    val memberOpened = remember { mutableStateOf<Any?>(false) }
    // Raised on each marker tap. Both load callbacks get their own request number and this state
    // holding the newest one, and the value also keys the TrackVisualApplyContinuation effect.
    val requestId = remember { mutableStateOf<Any?>(0L) }
    val trackLoading = remember { mutableStateOf<Any?>(null) }
    val trackError = remember { mutableStateOf<Any?>(null) }
    val unavailable = remember { mutableStateOf<Any?>(null) }
    val placesOpen = remember { mutableStateOf(false) }
    val geozoneShown = remember { mutableStateOf<Any?>(false) }
    val geozoneCentered = remember { mutableStateOf<Any?>(false) }
    // A plain Ref rather than state, so the location handlers can flag a camera move without
    // causing a recomposition.
    val cameraMoved = remember { Ref.BooleanRef() }
    val centered = remember { mutableStateOf<Any?>(false) }
    // Kept between recompositions for AutoMarkerTapTask, which gets it together with the current
    // opening count.
    val lastAutoTap = remember { mutableStateOf<Any?>(0) }
    // the member shown on the map ("Я" is this device), as the navigation keeps it by name
    val shownUid = data.memberList().firstOrNull { it.name == nav.memberLabel.value && it.name != "Я" }?.deviceUid.orEmpty()

    // a tap on a member's marker: its popup opens and its track of today is loaded
    onMemberClick.value = remember {
        { value: Any? ->
            val member = value as DemoFamilyMember
            // Taps before the map is ready, or on a member without coordinates, do nothing at all,
            // not even opening the popup.
            val map = mapState.value as MapLibreMap?
            if (map != null && member.latitude != null && member.longitude != null) {
                popup.value = popupAt(context, map, member.deviceUid, member.name, member.latitude, member.longitude)
                memberOpened.value = true
                // Reported before the track request, so the opening is counted even when the
                // today-track setting is off.
                ParticipantViewEvents.reportLocationOpen(context, member.deviceUid)
                trackUid.value = member.deviceUid
                trackName.value = member.name
                // the last member's track goes (line, arrows, position): this member's is drawn only from its own history
                track.value = null
                // Applying empty TrackData to the "main" layers removes the previous member's line
                // at once, before the new history arrives.
                map.getStyle(MapStyleUpdater(TrackData.empty(), "main", map, null, null, 0))
                // For example, after taps numbered 4 and 5, requestId holds 5 and each callback
                // still carries its own number, so a late answer to request 4 is handed a number
                // that no longer matches.
                val request = (requestId.value as Long) + 1
                requestId.value = request
                // The window runs from the start of today to this moment.
                val now = System.currentTimeMillis()
                // today's track only while «Трек за сегодня на карте» is on
                if (nav.prefs.getBoolean("show_main_today_track", true)) MapUtils.loadHistory(24L,
                    fn(HistoryMapCallback(member.deviceUid, request, requestId, map, track, "main", member.latitude, member.longitude, cameraHeld, trackLoading)),
                    fn(MainTrackTapErrorHandler(member.deviceUid, request, requestId, trackLoading, trackError)),
                    fn(Reporter(1)), MapUtils.startOfDay(now), now, member.deviceUid, token)
            }
            // The lambda is stored as Any? but invoked as a (Any?) -> Unit, so it must end in
            // Unit.
            Unit
        }
    }
    // Stores the id it is given into unavailable, which opens the "unavailable" dialog; remember
    // keeps one lambda instance across recompositions.
    trackError.value = remember { { trackId: Any? -> unavailable.value = trackId; Unit } }
    // the popup stays on its marker: placed again through the projection whenever the camera moves
    listener.value = remember {
        {
            // Recomputed from the popup's stored coordinates, so after a pan or zoom the popup
            // follows its marker's new screen position.
            val map = mapState.value as MapLibreMap?
            val layout = popup.value as FamilyMarkerTapLayout?
            if (map != null && layout != null) popup.value = popupAt(context, map, layout.deviceUid, layout.personName, layout.latitude, layout.longitude)
            Unit
        }
    }
    // once the style is there: the own position, from the last and the current fix, then from each new fix
    val client = remember { LocationServices.getFusedLocationProviderClient(context) }
    // Holds the active updates callback, so that the dispose effect can remove exactly that one.
    val fixes = remember { mutableStateOf<LocationCallback?>(null) }
    // Invoked with the MapLibreMap once the style is loaded. Without the fine-location permission
    // it starts nothing, and nothing is ever removed later.
    onStyleReady.value = remember {
        { value: Any? ->
            val map = value as MapLibreMap
            if (granted(context)) {
                // Read once, when the style is ready; all three handlers are bound to the label of
                // that moment.
                val target = nav.memberLabel.value as String
                // The cached last fix comes first for a quick mark. getCurrentLocation then asks
                // for a fresh high-accuracy fix, and both answers are handled on the main thread.
                client.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    SuccessListener(1, LocationUpdateHandler(target, context, map, "Я", "", "", cameraMoved, nav.memberLabel, true, cameraHeld, centered)))
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    SuccessListener(2, LocationUpdateHandler2(target, context, map, "Я", "", "", 0, 0, cameraMoved, nav.memberLabel, true, cameraHeld, centered)))
                // One handler instance serves every later update.
                val onFix = LocationUpdateHandler(target, context, map, "Я", "", "", cameraMoved, nav.memberLabel, true, cameraHeld, centered)
                // Updates are requested at high accuracy every 5000 ms and delivered on the main
                // looper. Each result hands its last location to the handler.
                fixes.value = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        onFix.invoke(result.lastLocation)
                    }
                }.also { client.requestLocationUpdates(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5_000L).build(), it, Looper.getMainLooper()) }
            }
            Unit
        }
    }
    // Keyed on the client, so the updates stop only when MainMap leaves composition. If no
    // callback was stored, there is nothing to remove.
    DisposableEffect(client) { onDispose { fixes.value?.let { client.removeLocationUpdates(it) } } }

    // MapOverlayFactory is run as the effect body itself and is keyed on the MapView instance.
    DisposableEffect(mapView, effect = fn<DisposableEffectScope.() -> DisposableEffectResult>(MapOverlayFactory(mapView, 0)))
    // the members' markers, again whenever the member list changes
    LaunchedEffect(data.members.value, styleReady.value) {
        // The markers are redrawn when the member list or style readiness changes. Before the map
        // and style exist, the effect simply ends.
        val map = mapState.value as MapLibreMap?
        if (map != null && styleReady.value == true) {
            map.getStyle(MapCameraUpdater(context, map, data.memberList(), shownUid, "main", mapView, markerImages))
        }
    }
    // opened for a member (the map counts its openings): its marker is tapped for the user
    LaunchedEffect(nav.mapOpenings.value, data.members.value, styleReady.value) {
        // Reruns on each map opening, member change or style readiness. The opening count is
        // handed over as an Int, together with the last auto-tapped value.
        if (styleReady.value == true) {
            AutoMarkerTapTask(false, (nav.mapOpenings.value as Number).toInt(), mapState, shownUid, lastAutoTap, data.members, memberOpened, onMemberClick).invoke()
        }
    }
    // each member's track request is logged as its track visuals are applied (TrackVisualApplyContinuation 1)
    LaunchedEffect(requestId.value, block = task(TrackVisualApplyContinuation((requestId.value as Long).toInt(), null, 1)))
    // the open member's newest position joins its track
    val open = data.memberList().firstOrNull { it.deviceUid == trackUid.value }
    // Keyed on the open member's coordinates, so a new position of that member reruns it. While no
    // member is open, both keys stay null.
    LaunchedEffect(open?.latitude, open?.longitude) {
        // Invoking the suspend lambda with `this` runs it inside this effect's coroutine, so it is
        // cancelled when the keys change.
        task(LiveTrackUpdater(false, popup.value != null, open?.latitude, open?.longitude, mapState, track, "main", mapView, null)).invoke(this)
    }
    // a geozone chosen from the list shows on the map
    LaunchedEffect(data.selectedZone.value, data.zoneOpenings.intValue, styleReady.value) {
        // Waits for the style. After that, each showZone call (a new zone or a raised counter)
        // adds and centers the chosen zone.
        if (styleReady.value == true) {
            MarkerDelayedAdd(data.selectedZone.value as SavedPlaceSummary?, mapState, data.zoneOpenings.intValue, mapView, geozoneShown, geozoneCentered).invoke()
        }
    }

    Box(Modifier.fillMaxSize()) {
        // The factory runs only when the view is created, so plain values such as memberList(),
        // shownUid and groupUid() are those of that moment. The states passed alongside are the
        // same objects that later writes go to.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = fn<(Context) -> MapView>(MapViewInitializer(mapView, mapState, markerImages, styleReady, context, data.members, onMemberClick,
                shownUid, shownUid, track, trackUid, trackName, pointResult, recordResult, cameraHeld, false, data.memberList(),
                "Я", false, null, null, "", "", data.groupUid(), 0, 0, false, "main", listener, onStyleReady)),
        )
        // Places opens a dialog inside this screen; History and Groups change nav.title through
        // StringStateSetter.
        Row(Modifier.padding(8.dp)) {
            MapButton("map-places", Color(0xFF2E6FB7), label = "Места и зоны") { placesOpen.value = true }
            MapButton("map-history", Color(0xFF8A56C2), label = "История", onClick = fn(StringStateSetter(16, nav.title)))
            TextButton(onClick = fn(StringStateSetter(19, nav.title))) { Text("Группы") }
        }
        // The popup draws only while its member is still in the list. If the member drops out, the
        // card disappears but popup keeps its value.
        val layout = popup.value as FamilyMarkerTapLayout?
        val member = data.memberList().firstOrNull { it.deviceUid == layout?.deviceUid }
        if (layout != null && member != null) {
            // «История» hands the member's name to StateUpdater 13, which also receives nav.title.
            MemberPopup(layout, member,
                onHistory = { StateUpdater(13, nav.memberLabel, nav.title).invoke(member.name) },
                onClose = { popup.value = null; memberOpened.value = false })
        }
        (recordResult.value as TextItem?)?.let { RecordCard(it) { recordResult.value = null } }
    }
    (pointResult.value as PendingSavedPlace?)?.let { place ->
        SavePlaceDialog(place, token, onClose = { pointResult.value = null }, onSaved = {
            pointResult.value = null
            data.placesReload.intValue++
        })
    }
    // Set through the trackError lambda; closing in either way sets it back to null.
    if (unavailable.value != null) {
        AlertDialog(
            onDismissRequest = { unavailable.value = null },
            title = slot(ContentSwitchLambda(25)),
            confirmButton = { TextButton(onClick = { unavailable.value = null }, content = slot(ActionButton(0))) },
        )
    }
    // The places list inside the map: choosing a zone only calls showZone, and this dialog closes
    // through its own buttons or onDismiss.
    if (placesOpen.value) {
        AlertDialog(
            onDismissRequest = { placesOpen.value = false },
            title = `ComposableSingletons$MapFeatureKt`.`lambda$1756067448`,
            text = { PlacesList(data, token, onSelect = { zone -> showZone(data, zone) }, onDismiss = { placesOpen.value = false }) },
            confirmButton = { TextButton(onClick = { placesOpen.value = false }, content = `ComposableSingletons$MapFeatureKt`.`lambda$1685843784`) },
        )
    }
    // Composed on every pass; it draws nothing unless a zone is waiting for deletion and a group
    // is loaded.
    DeletePlaceDialog(data, token)
}

/**
 * The zone is written first and the counter raised second; both keys of MainMap's zone effect
 * change in the same snapshot.
 */
private fun showZone(data: MapData, zone: SavedPlaceSummary) {
    data.selectedZone.value = zone
    data.zoneOpenings.intValue++
}

/** Where a member's popup goes: over its marker, at the marker's place on the screen now. */
private fun popupAt(context: Context, map: MapLibreMap, uid: String, name: String, lat: Double, lon: Double): FamilyMarkerTapLayout {
    // Screen pixels of the marker's position under the current camera; popupAt is called again
    // whenever the camera moves.
    val at = map.projection.toScreenLocation(LatLng(lat, lon))
    return FamilyMarkerTapLayout(uid, name, lat, lon, at.x, at.y, MapUtils.markerScale(context))
}

/** A member's popup over its marker (FamilyMarkerTapLayout keeps where the marker is on the screen). */
@Composable
private fun MemberPopup(layout: FamilyMarkerTapLayout, member: DemoFamilyMember, onHistory: () -> Unit, onClose: () -> Unit) {
    // Worked example: at density 2.5 the 220 dp width is 550 px, so a marker at x = 500 gives x =
    // 500 − 275 = 225.
    val density = LocalDensity.current
    val width = 220.dp
    val x = (layout.offsetX - with(density) { width.toPx() } / 2f).toInt().coerceAtLeast(0)
    // With iconScale 1 and density 2.5, the lift is 105 dp = 262.5 px, so y = 400 becomes 137.
    // Only the left and top edges are clamped to 0.
    val y = (layout.offsetY - with(density) { (105 * layout.iconScale).dp.toPx() }).toInt().coerceAtLeast(0)
    Column(
        Modifier.offset { IntOffset(x, y) }.width(width).testTag("member-popup")
            .background(Color.White, RoundedCornerShape(12.dp)).padding(4.dp)
    ) {
        // The member card is drawn without a click action, so it takes no taps inside the popup.
        MemberCard(member, null, true, true, null, null)
        Row {
            TextButton(onClick = onHistory) { Text("История") }
            TextButton(onClick = onClose, content = slot(ActionButton(1)))
        }
    }
}

/** A history record's labels (MapTapHandler / MapPlaceResolver give them as a TextItem). */
@Composable
private fun RecordCard(item: TextItem, onClose: () -> Unit) {
    Column(
        Modifier.padding(12.dp).fillMaxWidth().testTag("record-card")
            .background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp)
    ) {
        // The title line is left out when blank; the other three lines always draw, even when
        // empty.
        if (item.title.isNotBlank()) Text(item.title, color = Color(0xFF102A4C))
        Text(item.primaryText, color = Color(0xFF102A4C))
        Text(item.secondaryText, color = Color(0xFF687386))
        Text(item.extraText, color = Color(0xFF687386))
        TextButton(onClick = onClose, content = slot(ActionButton(1)))
    }
}

/**
 * Saving a place from a map point (PendingSavedPlace): LoadTimelineTask 2 looks for a geozone
 * already saved there, GeoZoneContentLambda 0 edits name and radius, CardActionLambda 0 saves it
 * (POST /saved-places; a blank name is refused).
 */
@Composable
private fun SavePlaceDialog(place: PendingSavedPlace, token: String, onClose: () -> Unit, onSaved: () -> Unit) {
    // Every field is keyed on the pending place, so a new tapped point starts with a blank name,
    // unchecked, no existing id and the place's own radius.
    val name = remember(place) { mutableStateOf<Any?>("") }
    val checked = remember(place) { mutableStateOf<Any?>(false) }
    val existingId = remember(place) { mutableIntStateOf(0) }
    val busy = remember(place) { mutableStateOf<Any?>(false) }
    val error = remember(place) { mutableStateOf<Any?>("") }
    val radius = remember(place) { mutableStateOf<Any?>(place.radiusMeters) }
    // The lookup reruns only for a new place and writes its findings into checked, existingId,
    // name and radius.
    LaunchedEffect(place, block = task(LoadTimelineTask(token, place, checked, existingId, name, radius, null)))
    // Saving is enabled only after that lookup sets checked, and it is disabled again while busy
    // is true.
    AlertDialog(
        onDismissRequest = onClose,
        title = slot(ComposableLambda2(existingId, name)),
        text = slot(GeoZoneContentLambda(place, name, checked, existingId, busy, error, radius)),
        confirmButton = {
            Button(onClick = fn(CardActionLambda(onSaved, busy, error, radius, name, existingId, place, token)),
                enabled = checked.value == true && busy.value != true, content = slot(ActionButton(13)))
        },
        dismissButton = { TextButton(onClick = onClose, content = slot(ActionButton(4))) },
    )
}

/** The group's geozones (GeoZoneContentLambda 1): a tap opens one, «Удалить» asks first. */
@Composable
private fun PlacesList(data: MapData, token: String, onSelect: (SavedPlaceSummary) -> Unit, onDismiss: () -> Unit) {
    // The list body is rebuilt on each composition, and each selected zone is cast back to
    // SavedPlaceSummary before onSelect.
    val content: @Composable () -> Unit = slot(GeoZoneContentLambda(data.placesLoading, data.placesError, data.places,
        { zone: Any? -> onSelect(zone as SavedPlaceSummary) }, onDismiss, data.pendingDelete, data.deletingId))
    content()
}

/** «Удалить геозону?»: AsyncTaskRunnable 0 deletes the zone (DELETE /saved-places/{id}). */
@Composable
private fun DeletePlaceDialog(data: MapData, token: String) {
    // No dialog without a zone waiting and a loaded group; the early return draws nothing.
    val zone = data.pendingDelete.value as SavedPlaceSummary? ?: return
    val group = data.group.value as ServerFamilyGroup? ?: return
    // Confirming clears pendingDelete first, so the dialog closes at once; the zone and group
    // captured above are still handed to AsyncTaskRunnable.
    AlertDialog(
        onDismissRequest = { data.pendingDelete.value = null },
        title = slot(ContentSwitchLambda(26)),
        confirmButton = {
            TextButton(onClick = {
                data.pendingDelete.value = null
                AsyncTaskRunnable(data.places, data.placesError, data.pendingDelete, data.deletingId, zone, group, token).invoke()
            }, content = slot(ActionButton(2)))
        },
        dismissButton = { TextButton(onClick = { data.pendingDelete.value = null }, content = slot(ActionButton(4))) },
    )
}

/** «Места и зоны»: the group's geozones; a tap shows the zone on the map. */
@Composable
private fun PlacesScreen(nav: MainNav, data: MapData, token: String) {
    // The same list as the map's dialog. Choosing a zone only records it through showZone, and
    // leaving changes the title.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        PlacesList(data, token, onSelect = { zone -> showZone(data, zone) }, onDismiss = fn(StringStateSetter(15, nav.title)))
    }
    // The confirmation must be composed here too, because on this screen MainMap is not composed.
    DeletePlaceDialog(data, token)
}

/** «Выбор участника»: whose track the history shows (StateUpdater 13 goes back to «История»). */
@Composable
private fun MemberChoiceScreen(nav: MainNav, data: MapData) {
    // Scrolls, so a long member list stays reachable.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
        `ComposableSingletons$MapFeatureKt`.`lambda$386907919`()
        for (member in data.memberList()) {
            // Each card hands that member's name to StateUpdater 13 along with nav.title.
            MemberCard(member, null, true, true, { StateUpdater(13, nav.memberLabel, nav.title).invoke(member.name) }, null)
        }
    }
}

/**
 * «История»: one member's track for the day in MainNav.historyDay (LoadHistoryTask), the day
 * stepped back and forth by StateReset 16/17, shown on its own map (HistoryMapCallback styles it,
 * MapCameraUpdater draws it) and played back along its records.
 */
@Composable
private fun HistoryScreen(nav: MainNav, data: MapData, token: String, ownUid: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val label = nav.memberLabel.value as String
    val member = data.memberList().firstOrNull { it.name == label }
    // "Я" means this device's own uid. A label with no matching member gives an empty uid, which
    // is still passed to the loads.
    val uid = if (label == "Я") ownUid else member?.deviceUid.orEmpty()
    // The day as a millisecond timestamp, compared below with today's start of day.
    val day = (nav.historyDay.value as Number).toLong()
    // «Позже» is enabled only while the shown day is before today, so the history never steps into
    // tomorrow.
    val today = MapUtils.startOfDay(System.currentTimeMillis())
    // Handed only to LoadHistoryTask, which receives it with the day and the uid.
    val generation = remember { mutableStateOf<Any?>(0L) }
    val message = remember { mutableStateOf<Any?>("") }
    val track = remember { mutableStateOf<Any?>(null) }
    val trackDay = remember { mutableStateOf<Any?>(null) }
    val trackUid = remember { mutableStateOf<Any?>(null) }
    val mapView = remember { MapView(context) }
    val mapState = remember { mutableStateOf<Any?>(null) }
    val styleReady = remember { mutableStateOf<Any?>(false) }
    val viewState = remember { mutableStateOf<Any?>(null) }
    val cameraHeld = remember { mutableStateOf<Any?>(false) }
    val pointResult = remember { mutableStateOf<Any?>(null) }
    val recordResult = remember { mutableStateOf<Any?>(null) }
    val records = remember { mutableStateOf<Any?>(emptyList<LocationHistoryItem>()) }
    val position = remember { mutableStateOf<Any?>(0f) }
    val positionMeters = remember { mutableStateOf<Any?>(0f) }
    val positionAt = remember { mutableStateOf<Any?>(0L) }
    val time = remember { mutableStateOf<Any?>("--:--") }
    val playing = remember { mutableStateOf<Any?>(false) }
    // Names the style layers of this track. Before the first load trackDay is null, so the id
    // reads "<uid>-null".
    val trackId = "$uid-${trackDay.value}"
    @Suppress("UNCHECKED_CAST")
    val items = ((track.value as TrackData?)?.records ?: emptyList<LocationHistoryItem>()) as List<LocationHistoryItem>
    // Runs after each successful composition, so the records read by the reset task match the
    // track on screen.
    SideEffect { records.value = items }

    // Reported once per member opened, not once per day.
    LaunchedEffect(uid) { ParticipantViewEvents.reportTrackOpen(context, uid) }
    // Changing the member or the day cancels the running load and starts a new one.
    LaunchedEffect(uid, day, block = task(LoadHistoryTask(uid, token, generation, day, uid, message, track, trackDay, trackUid, null)))
    // ContinuationStep is the dispose effect for this MapView and is given viewState.
    DisposableEffect(mapView, effect = fn<DisposableEffectScope.() -> DisposableEffectResult>(ContinuationStep(mapView, 18, viewState)))
    // Reruns on a new track or when the style becomes ready. The style is always reapplied, but
    // the camera moves only for a track with points.
    LaunchedEffect(track.value, styleReady.value) {
        val map = mapState.value as MapLibreMap?
        val shown = track.value as TrackData?
        if (map != null && styleReady.value == true) {
            // The trackId is read from this composition's value when the effect starts.
            map.getStyle { style -> MapUtils.applyStyle(style, trackId) }
            if (shown != null && shown.points.isNotEmpty()) map.getStyle(MapCameraUpdater(shown, trackId, map, null, null, cameraHeld))
        }
    }
    // playback: the marker steps along the day's records
    val place: (Int) -> Unit = { index ->
        val map = mapState.value as MapLibreMap?
        if (map != null && index in items.indices) {
            // An index outside the records is ignored. Otherwise, for index 3 the time shows
            // record 3 and the first four records (subList 0..4) are drawn as passed.
            time.value = MapUtils.formatTime(items[index].recordedAt)
            map.getStyle(MarkerPlacementCallback(items.subList(0, index + 1), trackId, track))
        }
    }
    // Keyed on playing: pressing play starts the loop, and setting it to false cancels the
    // coroutine as well as ending the while loop.
    LaunchedEffect(playing.value) {
        while (playing.value == true) {
            // One step every 300 ms, so a 20-record day plays through in about six seconds.
            delay(300L)
            // The slider's float is truncated. With 10 records, 7.4 gives next = 8; at position 9,
            // next is 10 > lastIndex 9, so playback stops without moving.
            val next = (position.value as Float).toInt() + 1
            if (next > items.lastIndex) {
                playing.value = false
            } else {
                position.value = next.toFloat()
                place(next)
            }
        }
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // The date shown is the stored day formatted with the Russian locale, e.g.
            // "05.03.2024"-style day.month.year.
            MapButton("history-previous-day", Color(0xFF2E6FB7), label = "Раньше", onClick = fn(StateReset(16, nav.historyDay)))
            Text(SimpleDateFormat("dd.MM.yyyy", Locale("ru")).format(Date(day)), Modifier.padding(12.dp).weight(1f))
            MapButton("history-next-day", Color(0xFF2E6FB7), enabled = day < today, label = "Позже", onClick = fn(StateReset(17, nav.historyDay)))
        }
        if (member != null || label == "Я") {
            // The card falls back to this device's own member in the list, and then to a made-up
            // "Я" member with ownUid, so the own history always has a card.
            MemberCard(member ?: data.memberList().firstOrNull { it.deviceUid == ownUid } ?: DemoFamilyMember("Я", "", "", 0, "", Color(0xFF2F80ED), "Я", false, ownUid),
                null, true, true, fn(StringStateSetter(5, nav.title)), null)
        }
        // Empty or blank messages take no space.
        if ((message.value as String).isNotBlank()) Text(message.value as String, Modifier.padding(horizontal = 12.dp), color = Color(0xFF687386))
        Box(Modifier.weight(1f).fillMaxWidth()) {
            AndroidView(modifier = Modifier.fillMaxSize(), factory = {
                mapView.getMapAsync(OnMapReadyCallback { map ->
                    mapState.value = map
                    // The click listener is set once, when the view is created, so the member name
                    // and day it captures are those of that moment.
                    map.addOnMapClickListener(MapPlaceResolver(context, map, uid, data.groupUid(), member?.name ?: label, track, pointResult, recordResult))
                    // Readiness comes back through styleReady, which triggers the style-and-camera
                    // effect above.
                    MapUtils.initMap(context, map, fn(HistoryMapCallback(uid, mapView, day, uid, ownUid, context, null, null, map, styleReady)))
                })
                mapView
            })
            (recordResult.value as TextItem?)?.let { RecordCard(it) { recordResult.value = null } }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Play needs at least two records, because a single record has nowhere to step to.
            Button(onClick = fn(StateReset(5, playing)), enabled = items.size > 1, content = slot<@Composable RowScope.() -> Unit>(ActionButtonContent(5, playing)))
            // Playback is stopped first. The task then runs in the remembered scope, so it is not
            // cancelled by recomposition, and its callbacks set the position and redraw from
            // record 0.
            TextButton(onClick = {
                playing.value = false
                scope.launch(block = task(LoadTimelineTask({ value: Any? -> position.value = value; place(0); Unit }, { value: Any? -> time.value = value; Unit },
                    position, positionMeters, positionAt, records, null, 3)))
            }, content = `ComposableSingletons$MapFeatureKt`.`lambda$-1765160668`)
            // Starts as "--:--" until a record has been placed.
            Text(time.value as String, Modifier.padding(12.dp))
        }
        // With one record the range would be 0..0, so the slider only appears with two or more.
        if (items.size > 1) {
            // Slider values are fractional. A drag to 4.7 stores 4.7 but draws record 4.
            Slider(value = position.value as Float, onValueChange = { value ->
                position.value = value
                place(value.toInt())
            }, valueRange = 0f..items.lastIndex.toFloat(), modifier = Modifier.padding(horizontal = 12.dp).testTag("history-timeline"))
        }
    }
    (pointResult.value as PendingSavedPlace?)?.let { point ->
        SavePlaceDialog(point, token, onClose = { pointResult.value = null }, onSaved = {
            pointResult.value = null
            data.placesReload.intValue++
        })
    }
}
