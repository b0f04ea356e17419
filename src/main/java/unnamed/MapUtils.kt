package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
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

    // Fall-detection settings (FallDetectionSettingsTask, ResetPrefsRunnable)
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

    // ---- navigation and settings ----

    /** The top bar of a screen: title, subtitle, and a back arrow running [onBack] when [canBack]. */
    @JvmStatic
    fun showToolbar(title: String, subtitle: String, canBack: Boolean, onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int) =
        composer.runComposable { AppToolbar(title, subtitle, canBack, onBack) }

    /** The start of the local day holding [millis] (the history day the map shows). */
    @JvmStatic
    fun normalizeTimestamp(millis: Long): Long = dayStartMillis(millis)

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

    // The choices that OptionsLambda lists: the power profile levels (`power_profile_level`,
    // 1 = most accurate … 5 = most economical, 3 by default), the interface scale
    // (`ui_scale_percent`) and the accent colours (`app_accent_color_v1`, "blue" by default).

    /** Name of a power profile level (1…5). */
    @JvmStatic
    fun rankLabel(level: Int): String = when (level) {
        1 -> "Максимальная точность"
        2 -> "Повышенная точность"
        3 -> "Сбалансированный"
        4 -> "Экономный"
        5 -> "Максимальная экономия"
        else -> "Уровень $level"
    }

    /**
     * What a power profile level costs: the GPS current BatteryUsageTracker counts for it
     * (70, 55, 35, 22 and 14 mA for levels 1 to 5).
     */
    @JvmStatic
    fun valueLabel(level: Int): String = when (level) {
        1 -> "Частые и точные координаты, GPS ≈ 70 мА"
        2 -> "Точные координаты, GPS ≈ 55 мА"
        3 -> "Обычный режим, GPS ≈ 35 мА"
        4 -> "Реже обновляет координаты, GPS ≈ 22 мА"
        5 -> "Редкие обновления, GPS ≈ 14 мА"
        else -> ""
    }

    /** Name of an interface scale (100, 115, 130, 145 or 160 %). */
    @JvmStatic
    fun scaleLabel(percent: Int): String = when {
        percent <= 100 -> "Стандартный"
        percent <= 115 -> "Увеличенный"
        percent <= 130 -> "Крупный"
        percent <= 145 -> "Очень крупный"
        else -> "Максимальный"
    }

    /** The accent colours the appearance settings offer; `id` is what is stored. */
    @JvmField
    val categories: List<ru.welbevio.app.AppAccentColorOption> = listOf(
        ru.welbevio.app.AppAccentColorOption("blue", "Синий", ru.welbevio.app.ui.theme.HomeBlue),
        ru.welbevio.app.AppAccentColorOption("green", "Зелёный", ru.welbevio.app.ui.theme.HomeGreen),
        ru.welbevio.app.AppAccentColorOption("orange", "Оранжевый", ru.welbevio.app.ui.theme.HomeOrange),
        ru.welbevio.app.AppAccentColorOption("red", "Красный", ru.welbevio.app.ui.theme.HomeRed),
    )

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

    // ---- map: thin names for MapScreenUtils ----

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
    fun initMap(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, onStyle: (org.maplibre.android.maps.Style) -> Unit) =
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
    fun loadHistory(hours: Long, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?, listener: (Any?, Any?, Any?, Any?) -> Any?, fromMillis: Long?, toMillis: Long?, deviceId: String, token: String) =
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

    // Groups, members, photos, sign-in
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

    /** The day of a map request, as kept in its state (the history day): that day's start (epoch millis). */
    @JvmStatic
    fun toTimestamp(millis: Long): Long = dayStartMillis(millis)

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
    fun requestSuperCall(token: String, deviceUid: String, onSent: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, onError: kotlin.jvm.functions.Function1<Any?, Any?>) {
        ApiClient.sendSuperCall(token, deviceUid, onSent, object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(error: Any?): Any? =
                onError.invoke((error as? Throwable)?.let { it.message ?: it.toString() } ?: error.toString())
        })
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

    // Tracking and fall-detection settings saves (SettingsSaveCoroutine)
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

    /**
     * Uids (upper case) of the groups the user hid on this device; their members are left out of
     * the all-groups list. Kept as a string set in prefs "kto_gde" under "hidden_group_uids".
     */
    @JvmStatic
    fun getHiddenGroupUids(context: android.content.Context): Set<String> =
        context.getSharedPreferences("kto_gde", 0).getStringSet("hidden_group_uids", emptySet()).orEmpty()
            .map { it.trim().uppercase(java.util.Locale.ROOT) }.toSet()

    /** Prefs key of the name the user gave a member on this device (by device uid, or by name without one). */
    @JvmStatic
    fun customNameKey(deviceUid: String, name: String): String =
        "member_custom_name_" + deviceUid.trim().ifBlank { name.trim() }

    /** A boolean field of a server record, or null when it is missing or null. */
    @JvmStatic
    fun optNullableBoolean(key: String, json: org.json.JSONObject): Boolean? =
        if (!json.has(key) || json.isNull(key)) null else json.optBoolean(key)

    /** A boolean field of a server record; [default] when it is missing or null. */
    @JvmStatic
    fun optBooleanFlag(json: org.json.JSONObject, key: String, default: Boolean): Boolean =
        if (!json.has(key) || json.isNull(key)) default else json.optBoolean(key, default)

    /**
     * Keeps the members' photos in step with the server (see ApiClient.syncMemberPhotos); [onDone]
     * (if any) runs on the main thread when a photo changed.
     */
    @JvmStatic
    fun syncMemberPhotos(context: android.content.Context, token: String, entries: List<MemberEntry>, ownDeviceUid: String, onDone: Runnable?) =
        ApiClient.syncMemberPhotos(context, token, entries, ownDeviceUid, onDone ?: Runnable { })

    /**
     * Reads a picture the user picked for a support message, scales it to at most 1600 px on its
     * longer side and encodes it as JPEG (quality 85) in Base64; named "image_<number>.jpg".
     */
    @JvmStatic
    @Throws(Exception::class)
    fun encodeImage(context: android.content.Context, uri: android.net.Uri, number: Int): ImagePayload {
        val resolver = context.contentResolver
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        val options = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
        val bitmap = resolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, options) }
            ?: throw Exception("Не удалось прочитать изображение")
        val longest = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longest > 1600) {
            val factor = 1600f / longest
            android.graphics.Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt().coerceAtLeast(1), (bitmap.height * factor).toInt().coerceAtLeast(1), true)
        } else bitmap
        val out = java.io.ByteArrayOutputStream()
        scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out)
        return ImagePayload("image_$number.jpg", android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP))
    }

    /** StyleLoader's composable: one selectable place row (MapSheets.PlaceItem). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun renderItem(title: String, subtitle: String, value: String, badge: String, selected: Boolean, onClick: () -> Unit) =
        MapSheets.PlaceItem(title, subtitle, value, badge, selected, onClick)

    /** SettingsState's composable: a place's settings (MapSheets.GeoZoneSettings). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun settingsContent(
        showTitle: Boolean, showSubtitle: Boolean, title: String, subtitle: String, hint: String,
        latitude: Double?, longitude: Double?, items: List<*>, minValue: Int, maxValue: Int, defaultValue: Int,
        step: Int, count: Int, summary: SavedPlaceSummary?,
        onSelect: (Any?) -> Unit, onClear: (Any?) -> Unit, onChange: (Any?) -> Unit, onDismiss: (Any?) -> Unit,
    ) = MapSheets.GeoZoneSettings(showTitle, showSubtitle, title, subtitle, hint, latitude, longitude, items, minValue, maxValue, defaultValue, step, count, summary, onSelect, onClear, onChange, onDismiss)

    /**
     * Opens a place in a maps app (or the browser): [target] is its geo: or web address, [label]
     * its name for the chooser. Failure hands a message to [onError].
     */
    @JvmStatic
    fun open(context: android.content.Context, label: String, target: String, onError: kotlin.jvm.functions.Function1<Any?, Any?>) {
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(target))
            val chooser = android.content.Intent.createChooser(intent, label).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: Exception) {
            onError.invoke("Не удалось открыть «$label»: " + (e.message ?: e.toString()))
        }
    }

    /**
     * The member card with a title and a note (GroupListContent 5): [title] and [note] above the
     * member's facts (see MemberCard); a tap runs [onOpen], a long press [onMore]. [ownDeviceUid]
     * marks this device's own card, which shows "Я".
     */
    @JvmStatic
    fun ElderlyCard(
        ownDeviceUid: String, member: ru.welbevio.app.DemoFamilyMember, title: String?, note: String?,
        onOpen: Function0<*>?, onMore: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = composer.runComposable {
        val shown = if (member.deviceUid.equals(ownDeviceUid, ignoreCase = true)) member.copy(name = "Я") else member
        MemberCard(shown, listOfNotNull(title, note).filter { it.isNotBlank() }.joinToString(" • "), true, true,
            onOpen?.let { { it.invoke(); Unit } }, onMore?.let { { it.invoke(); Unit } })
    }

    /**
     * Sends a member a Суперзвонок (AccentColorAction 0, after the confirm dialog): the same
     * request as [requestSuperCall]. [onSent] gets (supercall id, message), [onError] the error text.
     */
    @JvmStatic
    fun requestMember(token: String, deviceUid: String, onSent: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, onError: kotlin.jvm.functions.Function1<Any?, Any?>) =
        requestSuperCall(token, deviceUid, onSent, onError)

    /** The system page of this app (details: permissions, battery, background work). */
    @JvmStatic
    fun createSettingsIntent(context: android.content.Context): android.content.Intent =
        android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.packageName))

    /** Last resort when the app's own settings page can't be opened: the system settings. */
    @JvmStatic
    fun openSettingsFallback(context: android.content.Context) {
        try {
            context.startActivity(android.content.Intent(android.provider.Settings.ACTION_SETTINGS).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            android.util.Log.e("KTO_GDE", "SETTINGS open failed: " + e.message)
        }
    }

    /** Opens the app's site (its help about background work and settings) in the browser. */
    @JvmStatic
    fun openHelpPage(context: android.content.Context) {
        try {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://app-site.example")).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            android.util.Log.e("KTO_GDE", "HELP page open failed: " + e.message)
        }
    }

    /** Setter of a remembered Boolean state (`editing = value`). */
    @JvmStatic
    fun setEditMode(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Shows a newly picked photo in the crop view: the image, and zoom and offsets back to
     * 1 and 0 so it starts uncropped.
     */
    @JvmStatic
    fun applyImage(
        image: androidx.compose.runtime.MutableState<Any?>, scale: androidx.compose.runtime.MutableState<Any?>,
        offsetX: androidx.compose.runtime.MutableState<Any?>, offsetY: androidx.compose.runtime.MutableState<Any?>,
        bitmap: androidx.compose.ui.graphics.ImageBitmap,
    ) {
        image.value = bitmap
        scale.value = 1.0f
        offsetX.value = 0.0f
        offsetY.value = 0.0f
    }

    /**
     * Saves one member's alert settings (ToggleSettingAction): the new setting replaces the one for
     * the same device in [settings] at once (a list, or the single setting), then POST
     * /notification-settings sends it on a background thread with the device [token]; a failure
     * puts its text into [error] and the setting it replaced back, as the server still holds that.
     */
    @JvmStatic
    fun updateSetting(token: String, settings: androidx.compose.runtime.MutableState<Any?>, error: androidx.compose.runtime.MutableState<Any?>, setting: ServerNotificationSetting) {
        val current = settings.value
        val previous = (current as? List<*>)?.firstOrNull { it is ServerNotificationSetting && it.targetDeviceUid == setting.targetDeviceUid } ?: current
        fun show(shown: Any?) {
            val list = settings.value
            settings.value = if (list is List<*>) list.map {
                if (it is ServerNotificationSetting && it.targetDeviceUid == setting.targetDeviceUid) shown else it
            } else shown
        }
        show(setting)
        error.value = ""
        val body = org.json.JSONObject()
            .put("target_device_uid", setting.targetDeviceUid)
            .put("low_battery_enabled", setting.lowBatteryEnabled)
            .put("offline_enabled", setting.offlineEnabled)
            .put("online_enabled", setting.onlineEnabled)
            .put("location_missing_enabled", setting.locationMissingEnabled)
            .put("geofence_enter_enabled", setting.geofenceEnterEnabled)
            .put("geofence_exit_enabled", setting.geofenceExitEnabled)
            .put("low_battery_threshold", setting.lowBatteryThreshold.coerceIn(5, 50))
            .put("offline_after_seconds", setting.offlineAfterSeconds.coerceAtLeast(120))
            .put("location_missing_after_seconds", setting.locationMissingAfterSeconds.coerceAtLeast(60))
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        Thread {
            try {
                ApiClient.post("http://203.0.113.10:8000/notification-settings", body, token)
            } catch (e: Exception) {
                main.post {
                    show(previous)
                    error.value = e.message ?: "Не удалось сохранить настройки уведомлений"
                }
            }
        }.start()
    }

    /**
     * Reopening the «События» tab: the server events kept from the last load (newest first) are
     * shown again, and the highest known notification id is brought up to the one kept in prefs.
     */
    @JvmStatic
    fun refreshNotifications(
        context: android.content.Context, prefs: android.content.SharedPreferences,
        maxId: androidx.compose.runtime.MutableState<Any?>, events: androidx.compose.runtime.MutableState<Any?>,
    ) {
        events.value = ru.welbevio.app.loadNotificationScreenCache(context).sortedWith(SortComparator(25))
        maxId.value = maxOf((maxId.value as? Number)?.toInt() ?: 0, prefs.getInt("latest_notification_id_v1", 0))
    }

    /** The installed app's version code (0 when the package can't be read). */
    @JvmStatic
    fun getVersionCode(context: android.content.Context): Long = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: Exception) {
        0L
    }

    /**
     * A system notification of one event: its type names the channel, tapping it opens the app;
     * the target member's uid keeps one notification per member and type. The event is also kept
     * for the «События» feed as a local event (`common_notification_events_v1`, numbered by
     * `common_notification_event_counter_v1`).
     */
    @JvmStatic
    fun showNotification(
        context: android.content.Context, eventType: String, title: String, message: String,
        targetDeviceUid: String, targetName: String,
    ) {
        val manager = context.getSystemService(android.app.NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            android.app.NotificationChannel(eventType, title, android.app.NotificationManager.IMPORTANCE_DEFAULT)
        )
        val open = android.app.PendingIntent.getActivity(
            context, 0,
            android.content.Intent(context, ru.welbevio.app.MainActivity::class.java)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP),
            android.app.PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = androidx.core.app.NotificationCompat.Builder(context, eventType)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(if (targetName.isBlank()) title else "$title: $targetName")
            .setContentText(message)
            .setStyle(androidx.core.app.NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        manager.notify(eventType + targetDeviceUid, 0, notification)
        val prefs = context.getSharedPreferences("kto_gde", android.content.Context.MODE_PRIVATE)
        synchronized(this) {
            val id = prefs.getInt("common_notification_event_counter_v1", 0) + 1
            val events = org.json.JSONArray(prefs.getString("common_notification_events_v1", null) ?: "[]").put(org.json.JSONObject()
                .put("id", id).put("target_device_uid", targetDeviceUid).put("target_name", targetName).put("event_type", eventType)
                .put("title", title).put("message", message).put("created_at", java.time.Instant.now().toString()))
            prefs.edit().putInt("common_notification_event_counter_v1", id).putString("common_notification_events_v1", events.toString()).commit()
        }
    }

    /** Icon art that isn't in the tree: a plain placeholder dot. */
    @JvmStatic
    fun drawContent(kind: Int, composer: androidx.compose.runtime.Composer) =
        composer.runComposable { IconPlaceholder(androidx.compose.ui.Modifier.size(18.dp), ru.welbevio.app.ui.theme.HomeBlue) }

    /** Icon art that isn't in the tree: a plain placeholder dot. */
    @JvmStatic
    fun create(kind: Int, composer: androidx.compose.runtime.Composer) =
        composer.runComposable { IconPlaceholder(androidx.compose.ui.Modifier.size(18.dp), ru.welbevio.app.ui.theme.HomeGreen) }

    /** Icon art that isn't in the tree: a plain placeholder dot of the given size. */
    @JvmStatic
    fun show(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        composer.runComposable { IconPlaceholder(modifier, ru.welbevio.app.ui.theme.HomeOrange) }
}

/** A plain placeholder for icon art the tree doesn't hold: one solid dot. */
@androidx.compose.runtime.Composable
private fun IconPlaceholder(modifier: androidx.compose.ui.Modifier, color: androidx.compose.ui.graphics.Color) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier.then(
            androidx.compose.ui.Modifier.background(color, androidx.compose.foundation.shape.CircleShape)
        )
    )
}
