package unnamed

import org.json.JSONObject

/** App facade (top-level helpers of the app's Kotlin files, called from the decompiled Java). */
object MapUtils {
    /** GET with the device token; the response body as text (HTTP >= 400 throws, see ApiClient.request). */
    @JvmStatic
    @Throws(Exception::class)
    fun httpGet(url: String, token: String?): String = ApiClient.request("GET", url, null, token)

    /** POST of a JSON body with the device token; the JSON answer (empty object for an empty body). */
    @JvmStatic
    @Throws(Exception::class)
    fun postJson(url: String, body: JSONObject, token: String?): JSONObject =
        ApiClient.jsonOrEmpty(ApiClient.request("POST", url, body, token))

    // F-services: fall-detection settings (FallDetectionSettingsTask, ResetPrefsRunnable)
    /** GET with the device token; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun fetchString(url: String, token: String?): String = ApiClient.request("GET", url, null, token)

    /** POST of a JSON body with the device token; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun sendJson(url: String, body: JSONObject, token: String?): String = ApiClient.request("POST", url, body, token)

    /**
     * Stores the fall-detection settings in the prefs that the tracking service's fall detector
     * reads (enabled, recipient device uid, countdown clamped to 10..120 s).
     */
    @JvmStatic
    fun saveFallSettings(
        context: android.content.Context,
        prefs: android.content.SharedPreferences,
        enabled: androidx.compose.runtime.MutableState<*>,
        recipient: androidx.compose.runtime.MutableState<*>,
        countdown: androidx.compose.runtime.MutableState<*>,
    ) {
        prefs.edit()
            .putBoolean("fall_detection_enabled_v1", enabled.value as? Boolean ?: false)
            .putString("fall_detection_recipient_device_uid_v1", (recipient.value as? String).orEmpty().trim())
            .putInt("fall_detection_countdown_seconds_v1", ((countdown.value as? Number)?.toInt() ?: 30).coerceIn(10, 120))
            .apply()
    }

    /** Same as [saveFallSettings] (the save path's name for it). */
    @JvmStatic
    fun saveState(
        context: android.content.Context,
        prefs: android.content.SharedPreferences,
        enabled: androidx.compose.runtime.MutableState<*>,
        recipient: androidx.compose.runtime.MutableState<*>,
        countdown: androidx.compose.runtime.MutableState<*>,
    ) = saveFallSettings(context, prefs, enabled, recipient, countdown)

    /** The app file's shared in-memory cache (reading it also initialises this class). */
    @JvmField
    val cache = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    /** The same shared cache, as some call sites name it. */
    @JvmField
    val accessMap = cache

    /** The same shared cache, as some call sites name it. */
    @JvmField
    val sharedMap = cache

    /** Setter of a remembered Boolean state (`flag = value`). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Reads a remembered Int state. */
    @JvmStatic
    fun readInt(state: androidx.compose.runtime.MutableState<Any?>): Int = (state.value as Number).toInt()

    /** Clock time of a moment, as the app shows it ("HH:mm:ss"). */
    @JvmStatic
    fun formatTimestamp(millis: Long): String =
        java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale("ru")).format(java.util.Date(millis))

    /**
     * Epoch millis of a server timestamp (ISO-8601 with offset or `Z`; without one it is read as
     * UTC); 0 when blank or unreadable.
     */
    @JvmStatic
    fun parseTimestamp(text: String?): Long {
        val value = text?.trim().orEmpty()
        if (value.isEmpty()) return 0L
        return runCatching { java.time.OffsetDateTime.parse(value).toInstant().toEpochMilli() }
            .recoverCatching { java.time.Instant.parse(value).toEpochMilli() }
            .recoverCatching { java.time.LocalDateTime.parse(value).toInstant(java.time.ZoneOffset.UTC).toEpochMilli() }
            .getOrDefault(0L)
    }

    /** Epoch millis of a server timestamp, 0 when unreadable (see parseTimestamp). */
    @JvmStatic
    fun toMillis(text: String?): Long = parseTimestamp(text)

    /** Sort key of a server timestamp: its epoch millis (0 when unreadable). */
    @JvmStatic
    fun toSortKey(text: String?): Long = parseTimestamp(text)

    // ---- navigation and settings (G-settings) ----

    /** The top bar of a screen: title, subtitle, and a back arrow running [onBack] when [canBack]. */
    @JvmStatic
    fun showToolbar(title: String, subtitle: String, canBack: Boolean, onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int) =
        composer.runComposable { AppToolbar(title, subtitle, canBack, onBack) }

    /** The start of the local day holding [millis] (the history day the map shows). */
    @JvmStatic
    fun normalizeTimestamp(millis: Long): Long = dayStartMillis(millis)

    /** The history day after a step by the calendar: the start of the day holding [millis]. */
    @JvmStatic
    fun formatDate(millis: Long): Any = dayStartMillis(millis)

    /** Stores a time in epoch millis into a state. */
    @JvmStatic
    fun setTimestamp(state: androidx.compose.runtime.MutableState<Any?>, millis: Long) {
        state.value = millis
    }

    /** Opening the «События» tab: the cached server events and the local events, newest first. */
    @JvmStatic
    fun loadEvents(context: android.content.Context, prefs: android.content.SharedPreferences, serverEvents: androidx.compose.runtime.MutableState<Any?>, localEvents: androidx.compose.runtime.MutableState<Any?>) =
        loadCachedEvents(context, prefs, serverEvents, localEvents)

    /** The key of a family member in lists: its device uid, or its name without one. */
    @JvmStatic
    fun keyOf(member: ru.welbevio.app.DemoFamilyMember): String = memberKeyOf(member)

    /** Name of a power profile level (1…5). */
    @JvmStatic
    fun rankLabel(level: Int): String = SettingsOptions.powerProfileTitle(level)

    /** What a power profile level (1…5) costs in GPS current. */
    @JvmStatic
    fun valueLabel(level: Int): String = SettingsOptions.powerProfileSummary(level)

    /** Name of an interface scale in percent. */
    @JvmStatic
    fun scaleLabel(percent: Int): String = SettingsOptions.scaleTitle(percent)

    /** The accent colours of the appearance settings. */
    @JvmField
    val categories: List<ru.welbevio.app.AppAccentColorOption> = SettingsOptions.accentColors

    /** The key that identifies a family member in lists: its device uid, or its name without one. */
    @JvmStatic
    fun memberKey(member: Any): String {
        val m = member as ru.welbevio.app.DemoFamilyMember
        return m.deviceUid.takeIf { it.isNotBlank() } ?: m.name
    }

    /** List key of a member row (its member key). */
    @JvmStatic
    fun toPayload(member: Any): String = memberKey(member)

    /** List key of a member summary row (its member key). */
    @JvmStatic
    fun toSummary(member: Any): String = memberKey(member)

    /**
     * Order of notification feed records by watched device (then by id), so that records of one
     * device stay together.
     */
    @JvmStatic
    fun deviceOrder(@Suppress("UNUSED_PARAMETER") context: android.content.Context): Comparator<NotificationRecord> =
        compareBy<NotificationRecord>({ it.targetDeviceUid }, { it.id })

    // ---- map (C-map): thin names for MapScreenUtils ----

    /** Adds the shared marker images (direction arrows) to a newly loaded style. */
    @JvmStatic
    fun prepareStyle(style: org.maplibre.android.maps.Style) = MapScreenUtils.drawDirectionArrows(style, "main")

    @JvmStatic
    fun addRouteArrows(style: org.maplibre.android.maps.Style, segments: List<List<org.maplibre.geojson.Point>>, id: String) =
        MapScreenUtils.drawTrackLine(style, segments, id)

    @JvmStatic
    fun refreshStyle(style: org.maplibre.android.maps.Style, id: String) = MapScreenUtils.drawDirectionArrows(style, id)

    @JvmStatic
    fun addTodayArrows(style: org.maplibre.android.maps.Style, arrows: List<DirectionArrow>, oppositeArrows: List<DirectionArrow>, id: String) =
        MapScreenUtils.drawTrackMarkers(style, arrows, oppositeArrows, id)

    @JvmStatic
    fun placeMarker(style: org.maplibre.android.maps.Style, point: org.maplibre.geojson.Point?, arrows: List<DirectionArrow>) =
        MapScreenUtils.drawPositionMarker(style, point, arrows)

    @JvmStatic
    fun placeMarker(style: org.maplibre.android.maps.Style, point: org.maplibre.geojson.Point, title: String?) =
        MapScreenUtils.drawTitledMarker(style, point, title)

    /** True while the user holds the camera (the state's flag), so no automatic camera move. */
    @JvmStatic
    fun isBusy(state: androidx.compose.runtime.MutableState<*>): Boolean = MapScreenUtils.readFlag(state)

    @JvmStatic
    fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean = MapScreenUtils.readFlag(state)

    @JvmStatic
    fun refreshMarkers(context: android.content.Context, style: org.maplibre.android.maps.Style, members: List<ru.welbevio.app.DemoFamilyMember>, selectedUid: String, id: String, previousImages: Set<String>?): Set<String> =
        MapScreenUtils.refreshMarkers(context, style, members, selectedUid, id, previousImages)

    @JvmStatic
    fun initMap(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, onStyle: Function1<org.maplibre.android.maps.Style, Unit>) =
        MapScreenUtils.initMap(context, map, onStyle)

    /** Prepares a history map's style for [uid]'s track: other members' tracks go, shared images come. */
    @JvmStatic
    fun applyStyle(style: org.maplibre.android.maps.Style, uid: String) {
        MapScreenUtils.clearOtherTracks(style, uid)
        MapScreenUtils.drawDirectionArrows(style, uid)
    }

    @JvmStatic
    fun findMemberAt(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, tap: org.maplibre.android.geometry.LatLng, members: List<ru.welbevio.app.DemoFamilyMember>, selectedUid: String?): ru.welbevio.app.DemoFamilyMember? =
        MapScreenUtils.findMemberAt(context, map, tap, members, selectedUid)

    @JvmStatic
    fun markerScale(context: android.content.Context): Float = MapScreenUtils.markerScale(context)

    @JvmStatic
    fun findPointAt(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, tap: org.maplibre.android.geometry.LatLng, points: List<org.maplibre.geojson.Point>, extraPoints: List<org.maplibre.geojson.Point>): org.maplibre.geojson.Point? =
        MapScreenUtils.findPointAt(context, map, tap, points, extraPoints)

    @JvmStatic
    fun findRecordAt(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, tap: org.maplibre.android.geometry.LatLng, records: List<LocationHistoryItem>): LocationHistoryItem? =
        MapScreenUtils.findRecordAt(context, map, tap, records)

    @JvmStatic
    fun formatTime(recordedAt: String?): String = MapScreenUtils.formatTime(recordedAt)

    @JvmStatic
    fun formatSpeed(speedKmh: Double): String = MapScreenUtils.formatSpeed(speedKmh)

    @JvmStatic
    fun formatDetails(item: LocationHistoryItem): String = MapScreenUtils.formatDetails(item)

    @JvmStatic
    fun dayStart(millis: Long): Long = MapScreenUtils.startOfDay(millis)

    @JvmStatic
    fun startOfDay(millis: Long): Long = MapScreenUtils.startOfDay(millis)

    @JvmStatic
    fun showOwnMarker(showLabel: Boolean, context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, point: org.maplibre.geojson.Point, moveCamera: Boolean, title: String?, subtitle: String?, detail: String?, accuracyMeters: Int, flags: Int) =
        MapScreenUtils.showOwnMarker(showLabel, context, map, point, moveCamera, title, subtitle, detail, accuracyMeters, flags)

    @JvmStatic
    fun loadHistory(hours: Long, onSuccess: Function1<Any?, Any?>, onError: Function1<Any?, Any?>, listener: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>, fromMillis: Long?, toMillis: Long?, deviceId: String, token: String) =
        MapScreenUtils.loadHistory(hours, onSuccess, onError, listener, fromMillis, toMillis, deviceId, token)

    @JvmStatic
    fun loadTimeline(token: String, deviceId: String, loading: androidx.compose.runtime.MutableState<Any?>, error: androidx.compose.runtime.MutableState<Any?>, generation: androidx.compose.runtime.MutableState<Any?>, records: androidx.compose.runtime.MutableState<Any?>) =
        MapScreenUtils.loadTimeline(token, deviceId, loading, error, generation, records)

    /** The history records a timeline state holds (empty while there are none). */
    @JvmStatic
    fun pointsOf(state: androidx.compose.runtime.MutableState<*>): List<LocationHistoryItem> =
        (state.value as? List<*>)?.filterIsInstance<LocationHistoryItem>() ?: emptyList()

    @JvmStatic
    fun parseTimeMillis(recordedAt: String?): Long = MapScreenUtils.toEpochMillis(recordedAt)

    @JvmStatic
    fun arrowAt(arrows: List<DirectionArrow>, point: org.maplibre.geojson.Point): DirectionArrow = MapScreenUtils.arrowAt(arrows, point)

    @JvmStatic
    fun drawTimelineMarker(style: org.maplibre.android.maps.Style, arrow: DirectionArrow, id: String) =
        MapScreenUtils.drawTimelineMarker(style, arrow, id)

    // D-people: groups, members, photos, sign-in
    /** A remembered Boolean flag (true only when it holds true). */
    @JvmStatic
    fun isSet(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    /** Where a group's photo is kept: files/group_photos/<uid>.jpg (the folder is made). */
    @JvmStatic
    fun groupImageFile(context: android.content.Context, groupUid: String): java.io.File {
        val dir = java.io.File(context.filesDir, "group_photos")
        dir.mkdirs()
        return java.io.File(dir, groupUid.trim().uppercase(java.util.Locale.ROOT) + ".jpg")
    }

    /** Where a member's photo is kept: files/member_photos/<device uid>.jpg (the folder is made). */
    @JvmStatic
    fun memberImageFile(context: android.content.Context, deviceUid: String): java.io.File {
        val dir = java.io.File(context.filesDir, "member_photos")
        dir.mkdirs()
        return java.io.File(dir, deviceUid.trim() + ".jpg")
    }

    /** The kept photo of a member (see memberImageFile), or null when there is none; [name] is only logged. */
    @JvmStatic
    fun loadBitmap(context: android.content.Context, deviceUid: String, name: String?): android.graphics.Bitmap? {
        val file = memberImageFile(context, deviceUid)
        if (!file.exists()) return null
        return try {
            android.graphics.BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: Exception) {
            android.util.Log.e("KTO_GDE", "PHOTO READ ERROR " + name + ": " + e.message)
            null
        }
    }

    /** Epoch millis of a server timestamp, 0 when blank or unreadable (see parseTimestamp). */
    @JvmStatic
    fun parseMillis(text: String?): Long = parseTimestamp(text)

    /**
     * The framing the photo editor shows (PointerBitmapContent): a square cut of [bitmap] zoomed by
     * [scale] (1 = the largest square), moved by [offsetX]/[offsetY] in -1..1 of the free travel
     * (-1 = left/top edge, 1 = right/bottom edge), at most 1024 px a side.
     */
    @JvmStatic
    fun transformBitmap(bitmap: android.graphics.Bitmap, scale: Float, offsetX: Float, offsetY: Float): android.graphics.Bitmap {
        val side = (minOf(bitmap.width, bitmap.height) / scale.coerceAtLeast(1f)).toInt().coerceAtLeast(1)
        val freeX = (bitmap.width - side) / 2f
        val freeY = (bitmap.height - side) / 2f
        val left = (freeX + offsetX.coerceIn(-1f, 1f) * freeX).toInt().coerceIn(0, bitmap.width - side)
        val top = (freeY + offsetY.coerceIn(-1f, 1f) * freeY).toInt().coerceIn(0, bitmap.height - side)
        val cut = android.graphics.Bitmap.createBitmap(bitmap, left, top, side, side)
        val out = minOf(side, 1024)
        return if (out == side) cut else android.graphics.Bitmap.createScaledBitmap(cut, out, out, true)
    }

    /** The moment a map request was made, as kept in its state (epoch millis). */
    @JvmStatic
    fun toTimestamp(millis: Long): Long = millis

    /**
     * Opening the direct chat with [deviceUid] marks it read: its unread count goes from the
     * counter (a map uid -> count, or a plain count) and the time is kept in prefs
     * ("direct_chat_read_at_<uid>").
     */
    @JvmStatic
    fun markChatRead(counter: androidx.compose.runtime.MutableState<Any?>, prefs: android.content.SharedPreferences, deviceUid: String) {
        when (val value = counter.value) {
            is Map<*, *> -> counter.value = value.filterKeys { it != deviceUid }
            is Number -> counter.value = 0
        }
        prefs.edit().putLong("direct_chat_read_at_$deviceUid", System.currentTimeMillis()).apply()
    }

    /** Sends a Суперзвонок to [deviceUid] (see ApiClient.sendSuperCall); [onSent] gets (id, message), [onError] the error text. */
    @JvmStatic
    fun requestSuperCall(token: String, deviceUid: String, onSent: Function2<Any?, Any?, Any?>, onError: Function1<Any?, Any?>) {
        ApiClient.sendSuperCall(token, deviceUid, onSent) { error: Any? ->
            onError.invoke((error as? Throwable)?.let { it.message ?: it.toString() } ?: error.toString())
        }
    }

    /** Prefs key of the flag "the profile photo of this name still waits for its upload". */
    @JvmStatic
    fun photoFlagKey(name: String, fallbackName: String): String =
        "profile_photo_pending_" + name.trim().ifBlank { fallbackName.trim() }

    /**
     * Sign-in or registration (ProfileTask after the form checks): login mode when [loginMode]
     * holds true, registration otherwise (with the name and the recovery e-mail). Clears the
     * error, raises [loading] and runs AuthRequestTask on a background thread; success reaches
     * [onAuthenticated] (token, device uid, user id, auth token, name) through ActionInvoker, a
     * failure puts its message in [error].
     */
    @JvmStatic
    fun performAuth(
        context: android.content.Context, installationId: String, legacyDeviceToken: String, legacyDeviceUid: String,
        loading: androidx.compose.runtime.MutableState<Any?>, loginMode: androidx.compose.runtime.MutableState<Any?>,
        error: androidx.compose.runtime.MutableState<Any?>, name: androidx.compose.runtime.MutableState<Any?>,
        login: androidx.compose.runtime.MutableState<Any?>, password: androidx.compose.runtime.MutableState<Any?>,
        email: androidx.compose.runtime.MutableState<Any?>, onAuthenticated: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    ) {
        error.value = ""
        loading.value = true
        val registration = loginMode.value != true
        Thread(AuthRequestTask(
            registration, (name.value as? String).orEmpty().trim(), context, (login.value as? String).orEmpty().trim(),
            (password.value as? String).orEmpty(), installationId, legacyDeviceToken, legacyDeviceUid,
            (email.value as? String).orEmpty().trim(), ActionInvoker(onAuthenticated, loading, error), StateUpdater(0, loading, error),
        )).start()
    }

    // F-services (SettingsSaveCoroutine)
    /**
     * Starts the tracking service when it isn't running yet and location may be used (the
     * signed-in family screens rely on it to send this device's position).
     */
    @JvmStatic
    fun ensureTrackingService(context: android.content.Context) {
        if (ru.welbevio.app.LocationTrackingService.serviceState != 0) return
        val fine = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != android.content.pm.PackageManager.PERMISSION_GRANTED && coarse != android.content.pm.PackageManager.PERMISSION_GRANTED) return
        try {
            androidx.core.content.ContextCompat.startForegroundService(
                context, android.content.Intent(context, ru.welbevio.app.LocationTrackingService::class.java),
            )
        } catch (e: Exception) {
            android.util.Log.e("KTO_GDE", "tracking service start error: " + e.message)
        }
    }

    /** A street of the map preview: a wide line in [color] with a narrow [centerColor] line along its middle. */
    @JvmStatic
    fun drawTwoColorLine(scope: DensityScope, color: Long, centerColor: Long, from: Long, to: Long) {
        DensityScope.drawLine(scope, color, from, to, scope.dpToPx(7.0f), 0)
        DensityScope.drawLine(scope, centerColor, from, to, scope.dpToPx(3.5f), 0)
    }
}
