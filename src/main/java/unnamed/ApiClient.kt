package unnamed

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * App facade (top-level helpers of the app's Kotlin files, called from the decompiled Java).
 * HTTP: JSON requests to the app's servers. The API host takes the device token in
 * `x-device-token`; the account hosts (auth/app/app-server) take the session token in
 * `X-Auth-Token`, as the inline requests of AuthRequestTask, CallbackRunner and BackgroundTask2
 * do. A status of 400 or more throws `Exception("HTTP <code>: <body>")`, so callers can look for
 * 401/403/404/410/429 in the message.
 */
object ApiClient {
    internal fun tokenHeader(url: String): String {
        val host = runCatching { URL(url).host }.getOrDefault("")
        return if (host == "auth.example" || host == "app.example" || host == "app-server.example") "X-Auth-Token" else "x-device-token"
    }

    /** One request; returns the response body as text, or throws on a status of 400 or more. */
    @JvmStatic
    @Throws(Exception::class)
    fun request(method: String, url: String, body: JSONObject?, token: String?): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Accept", "application/json")
            if (!token.isNullOrEmpty()) connection.setRequestProperty(tokenHeader(url), token)
            val sent = body?.toString()?.toByteArray(Charsets.UTF_8)
            if (sent != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                connection.outputStream.use { it.write(sent) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = stream?.use { input ->
                val buffer = ByteArrayOutputStream()
                input.copyTo(buffer)
                buffer.toString("UTF-8")
            } ?: ""
            // Every answered request counts for its feature's traffic and battery use (as
            // CallManager's requests do); an error status also goes to the error journal.
            ru.welbevio.app.MainActivity.appContext?.let { context ->
                TrafficTracker.KIND_2.recordTraffic(context, url, (sent?.size ?: 0).toLong(), text.toByteArray(Charsets.UTF_8).size.toLong())
                ru.welbevio.app.BatteryUsageTracker.recordNetworkOperation(context, url)
                if (code >= 400) TrafficTracker.KIND_2.logHttpError(context, code, url, text)
            }
            if (code >= 400) throw Exception("HTTP $code: $text")
            return text
        } finally {
            connection.disconnect()
        }
    }

    internal fun jsonOrEmpty(text: String): JSONObject = if (text.isBlank()) JSONObject() else JSONObject(text)

    /** GET; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun fetch(url: String, token: String?): String = request("GET", url, null, token)

    /** POST of a JSON body; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun post(url: String, body: JSONObject, token: String?): String = request("POST", url, body, token)

    /** Setter of a remembered Boolean state (`flag = value`). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    // Composables called from the decompiled Java with its explicit Composer
    /** One section of the error-code reference (ContentSwitchLambda 7): heading, then code/meaning pairs. */
    @JvmStatic
    fun report(title: String, codes: List<Pair<String, String>>, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.runComposable { ru.welbevio.app.ErrorReferenceSection(title, codes) }

    // Supercall (CallRequestHandler)
    /**
     * Sends a supercall to [targetDeviceUid] on a background thread: POST /supercall/ with the
     * device token, answer `{id, message}`. [onSent] gets (id, message) and [onError] the
     * exception, both on the main thread.
     */
    @JvmStatic
    fun sendSuperCall(
        token: String,
        targetDeviceUid: String,
        onSent: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
        onError: kotlin.jvm.functions.Function1<Any?, Any?>,
    ) {
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        Thread {
            try {
                val answer = jsonOrEmpty(post("http://203.0.113.10:8000/supercall/", JSONObject().put("target_device_uid", targetDeviceUid), token))
                val id = answer.optInt("id", 0)
                val message = answer.optString("message", answer.optString("status", ""))
                main.post { onSent.invoke(id, message) }
            } catch (e: Exception) {
                main.post { onError.invoke(e) }
            }
        }.start()
    }

    /** POST of a JSON body with the token; the JSON answer (empty object for an empty body). Throws on HTTP >= 400. */
    @JvmStatic
    fun postJson(url: String, body: JSONObject, token: String?): JSONObject = jsonOrEmpty(request("POST", url, body, token))

    /** The system page of this app (its details: permissions, battery, background work). */
    @JvmStatic
    fun settingsIntent(context: android.content.Context): android.content.Intent =
        android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.packageName))

    /** Last resort when a specific settings page can't be opened: the system settings. */
    @JvmStatic
    fun openFallbackSettings(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>, context: android.content.Context) {
        try {
            launcher.launch(android.content.Intent(android.provider.Settings.ACTION_SETTINGS))
        } catch (e: Exception) {
            android.util.Log.e("KTO_GDE", "settings fallback error for " + context.packageName + ": " + e.message)
        }
    }

    /** A request ended well: its busy flag off, its message cleared, its done flag on. */
    @JvmStatic
    fun applyState(busy: androidx.compose.runtime.MutableState<Any?>, message: androidx.compose.runtime.MutableState<Any?>, done: androidx.compose.runtime.MutableState<Any?>) {
        busy.value = false
        message.value = ""
        done.value = true
    }

    /** The number a counter state holds. */
    @JvmStatic
    fun currentCount(state: androidx.compose.runtime.MutableState<Any?>): Int = (state.value as Number).toInt()

    /** Sets a Boolean flag state. */
    @JvmStatic
    fun setStateFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Sets a Boolean flag state (used to switch it off). */
    @JvmStatic
    fun clearStateFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    // ---- map: the same helpers under the names the map Java uses ----

    @JvmStatic
    fun drawPosition(showLabel: Boolean, context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, point: org.maplibre.geojson.Point, moveCamera: Boolean, title: String?, subtitle: String?, detail: String?, accuracyMeters: Int, flags: Int) =
        MapScreenUtils.showOwnMarker(showLabel, context, map, point, moveCamera, title, subtitle, detail, accuracyMeters, flags)

    @JvmStatic
    fun updateCurrentPosition(context: android.content.Context, style: org.maplibre.android.maps.Style, point: org.maplibre.geojson.Point, showLabel: Boolean, title: String?, subtitle: String?, detail: String?, accuracyMeters: Int) =
        MapScreenUtils.drawOwnPosition(context, style, point, showLabel, title, subtitle, detail, accuracyMeters)

    @JvmStatic
    fun isActive(state: androidx.compose.runtime.MutableState<*>): Boolean = MapScreenUtils.readFlag(state)

    @JvmStatic
    fun findMemberPoint(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, tap: org.maplibre.android.geometry.LatLng, points: List<org.maplibre.geojson.Point>, extraPoints: List<org.maplibre.geojson.Point>): org.maplibre.geojson.Point? =
        MapScreenUtils.findPointAt(context, map, tap, points, extraPoints)

    @JvmStatic
    fun findPlace(context: android.content.Context, map: org.maplibre.android.maps.MapLibreMap, tap: org.maplibre.android.geometry.LatLng, records: List<LocationHistoryItem>): LocationHistoryItem? =
        MapScreenUtils.findRecordAt(context, map, tap, records)

    @JvmStatic
    fun formatTitle(recordedAt: String?): String = MapScreenUtils.formatTime(recordedAt)

    @JvmStatic
    fun formatSubtitle(speedKmh: Double): String = MapScreenUtils.formatSpeed(speedKmh)

    @JvmStatic
    fun formatDetails(item: LocationHistoryItem): String = MapScreenUtils.formatDetails(item)

    @JvmStatic
    fun startOfDay(millis: Long): Long = MapScreenUtils.startOfDay(millis)

    @JvmStatic
    fun optNullableDouble(key: String, json: org.json.JSONObject): Double? = MapScreenUtils.optNullableDouble(key, json)

    @JvmStatic
    fun optBoolean(key: String, json: org.json.JSONObject): Boolean? = MapScreenUtils.optBoolean(key, json)

    @JvmStatic
    fun toEpochMillis(isoTime: String?): Long = MapScreenUtils.toEpochMillis(isoTime)

    /** The track of [items] with the gap, arrow and stop values of the track settings (prefs "kto_gde"). */
    @JvmStatic
    fun buildTrack(items: List<LocationHistoryItem>): TrackData {
        val prefs = ru.welbevio.app.MainActivity.appContext?.getSharedPreferences("kto_gde", 0) ?: return MapScreenUtils.buildTrack(items)
        return MapScreenUtils.buildTrack(items, prefs.getInt("location_gap_minutes", 3), prefs.getInt("location_arrow_interval_meters", 90),
            prefs.getInt("history_stop_minutes", 5), prefs.getInt("history_stop_radius_meters", 40))
    }

    // Groups, members, photos, privacy
    /** Keeps the chosen group as the active one in the app prefs ("kto_gde"), next to the screen's own copy. */
    @JvmStatic
    fun saveActiveGroup(context: android.content.Context, groupUid: String) {
        context.getSharedPreferences("kto_gde", 0).edit().putString("active_group_uid", groupUid).apply()
    }

    /**
     * Steps the common member-notification thresholds (FamilyGroupController stages 1-6): low battery
     * in % (5..50), offline in minutes (2..1440) and location missing in minutes (1..1440). As in the
     * `$default` call it comes from, a set mask bit (7, 8, 9) means "keep the value its state holds".
     * Each value is clamped, put in its state and saved in prefs under the keys GroupsLoadHandler
     * reads. The fourth and fifth states and the target uid ride along unused.
     */
    @JvmStatic
    fun applyAdjustment(
        prefs: android.content.SharedPreferences,
        lowBattery: androidx.compose.runtime.MutableState<Any?>,
        offline: androidx.compose.runtime.MutableState<Any?>,
        locationMissing: androidx.compose.runtime.MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") fourth: androidx.compose.runtime.MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") fifth: androidx.compose.runtime.MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") targetUid: String?,
        lowBatteryValue: Int, offlineValue: Int, locationMissingValue: Int, mask: Int,
    ) {
        val battery = (if (mask and 128 != 0) (lowBattery.value as Number).toInt() else lowBatteryValue).coerceIn(5, 50)
        val off = (if (mask and 256 != 0) (offline.value as Number).toInt() else offlineValue).coerceIn(2, 1440)
        val missing = (if (mask and 512 != 0) (locationMissing.value as Number).toInt() else locationMissingValue).coerceIn(1, 1440)
        lowBattery.value = battery
        offline.value = off
        locationMissing.value = missing
        prefs.edit()
            .putInt("notification_common_low_battery_threshold", battery)
            .putInt("notification_common_offline_minutes", off)
            .putInt("notification_common_location_missing_minutes", missing)
            .apply()
    }

    /** The picture at [uri] (file:// or content://) as Base64 without line breaks, for the photo uploads. */
    @JvmStatic
    @Throws(Exception::class)
    fun encodeImageBase64(context: android.content.Context, uri: String): String {
        val parsed = android.net.Uri.parse(uri)
        val input = context.contentResolver.openInputStream(parsed) ?: throw Exception("Не удалось открыть фотографию")
        val bytes = input.use { it.readBytes() }
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
    }

    /** GET with the device token; the response body as text (HTTP >= 400 throws). */
    @JvmStatic
    @Throws(Exception::class)
    fun httpGet(url: String, token: String?): String = request("GET", url, null, token)

    /** Prefs key ("kto_gde") of the group photo version last downloaded or uploaded. */
    @JvmStatic
    fun groupPhotoVersionKey(groupUid: String): String = "group_photo_version_" + groupUid.trim()

    /** A JSON boolean that may be absent or null (then null). */
    @JvmStatic
    fun optBooleanOrNull(key: String, json: JSONObject): Boolean? =
        if (!json.has(key) || json.isNull(key)) null else json.optBoolean(key)

    /** A JSON boolean with a fallback for an absent or null key. */
    @JvmStatic
    fun optBooleanValue(json: JSONObject, key: String, fallback: Boolean): Boolean =
        if (!json.has(key) || json.isNull(key)) fallback else json.optBoolean(key, fallback)

    /**
     * Keeps the member photos of a group on disk in step with the server (GroupSyncTask, on its
     * background thread): every member with a photo_version newer than the one kept in prefs
     * ("participant_photo_version_<uid>") is fetched from GET /profile/photo/<uid> ({image_base64, photo_version})
     * into [MapUtils.memberImageFile]. Members without a photo (version 0) lose a stale copy.
     * [onDone] is posted to the main thread when something changed, so the screen reads the
     * pictures again. One failed download doesn't stop the others.
     */
    @JvmStatic
    fun syncMemberPhotos(context: android.content.Context, token: String, entries: List<MemberEntry>, ownDeviceUid: String, onDone: Runnable) {
        val prefs = context.getSharedPreferences("kto_gde", 0)
        var changed = false
        for (entry in entries) {
            val uid = entry.deviceUid.trim()
            if (uid.isEmpty()) continue
            val key = "participant_photo_version_$uid"
            val file = MapUtils.memberImageFile(context, uid)
            if (entry.photoVersion <= 0L) {
                if (uid != ownDeviceUid.trim() && file.exists()) {
                    file.delete()
                    prefs.edit().remove(key).apply()
                    changed = true
                }
                continue
            }
            if (prefs.getLong(key, 0L) == entry.photoVersion && file.exists()) continue
            try {
                val answer = jsonOrEmpty(request("GET", "http://203.0.113.10:8000/profile/photo/" + java.net.URLEncoder.encode(uid, "UTF-8"), null, token))
                val base64 = answer.optString("image_base64", "")
                if (base64.isBlank()) continue
                file.parentFile?.mkdirs()
                file.writeBytes(android.util.Base64.decode(base64, android.util.Base64.DEFAULT))
                prefs.edit().putLong(key, entry.photoVersion).apply()
                changed = true
            } catch (e: Exception) {
                android.util.Log.e("KTO_GDE", "MEMBER PHOTO SYNC ERROR uid=" + uid + ": " + e.message)
            }
        }
        if (changed) android.os.Handler(android.os.Looper.getMainLooper()).post(onDone)
    }

    /**
     * Saves what one viewer may see of me (SettingToggle): the record replaces the one with its key
     * in [records] at once, then POST /permissions sends it on a background thread while [busy] is
     * true; a failure puts the message in [error] and restores the previous list.
     */
    @JvmStatic
    fun saveSettings(
        token: String,
        records: androidx.compose.runtime.MutableState<Any?>,
        busy: androidx.compose.runtime.MutableState<Any?>,
        error: androidx.compose.runtime.MutableState<Any?>,
        record: LabelledRecord,
    ) {
        @Suppress("UNCHECKED_CAST")
        val before = (records.value as? List<Any?>).orEmpty()
        records.value = before.map { if (it is LabelledRecord && it.key == record.key) record else it }
        busy.value = true
        error.value = ""
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        Thread {
            try {
                if (token.isBlank()) throw Exception("Устройство ещё не зарегистрировано")
                val payload = JSONObject()
                    .put("viewer_device_uid", record.key)
                    .put("can_see_location", record.canSeeLocation)
                    .put("can_see_history", record.canSeeHistory)
                    .put("can_see_online", record.canSeeOnline)
                    .put("can_see_battery", record.canSeeBattery)
                    .put("can_super_ring", record.canSuperRing)
                postJson("http://203.0.113.10:8000/permissions", payload, token)
                main.post { busy.value = false }
            } catch (e: Exception) {
                main.post {
                    records.value = before
                    busy.value = false
                    error.value = e.message ?: e.toString()
                }
            }
        }.start()
    }

    // Permission wizard (PermissionWizardAction, PhoneSetupStepsLambda); see PermissionWizardSupport.kt
    @JvmStatic fun completePermissionWizard(context: android.content.Context) = restartTrackingService(context)
    @JvmStatic fun fineLocationAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)
    @JvmStatic fun backgroundLocationAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)
    @JvmStatic fun notificationsAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)
    @JvmStatic fun microphoneAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)
    @JvmStatic fun activityRecognitionAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)
    @JvmStatic fun batteryOptimizationAsked(asked: androidx.compose.runtime.MutableState<*>): Boolean = permissionAsked(asked)

    /** The wizard step now shown (1 precise location, 2 background, 3 notifications, 4 battery, 5 steps, 6 microphone). */
    @JvmStatic fun setWizardStep(step: Int, stepState: androidx.compose.runtime.MutableState<Any?>) {
        stepState.value = step
    }

    @JvmStatic fun backgroundLocationSettingsIntent(context: android.content.Context): android.content.Intent = appDetailsSettingsIntent(context)

    /**
     * No battery-settings screen could be opened: stop waiting for one and show the manual
     * instructions (fallback) for the battery step instead.
     */
    @JvmStatic fun skipBatteryStep(
        requestInProgress: androidx.compose.runtime.MutableState<Any?>,
        fallbackShown: androidx.compose.runtime.MutableState<Any?>,
        stepState: androidx.compose.runtime.MutableState<Any?>,
    ) {
        requestInProgress.value = false
        fallbackShown.value = true
        stepState.value = 4
    }

    @JvmStatic fun PermissionRow(label: String, granted: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.runComposable { PermissionStatusRow(label, granted) }

    /**
     * Switches one notification setting of the member [targetUid] (MemberActionLambda 0-5): its
     * ServerNotificationSetting in [settings] is replaced by [change]'s copy and [changed] becomes
     * true, so the screen's save sends the list.
     */
    @JvmStatic
    fun updateSettings(settings: androidx.compose.runtime.MutableState<Any?>, changed: androidx.compose.runtime.MutableState<Any?>, targetUid: String, change: NotificationFlagSetter) {
        @Suppress("UNCHECKED_CAST")
        val list = (settings.value as? List<Any?>).orEmpty()
        settings.value = list.map { if (it is ServerNotificationSetting && it.targetDeviceUid == targetUid) change.invoke(it) else it }
        changed.value = true
    }

    /** The app file's shared in-memory cache (reading it also initialises this class). */
    @JvmField
    val cache = java.util.concurrent.ConcurrentHashMap<Any, Any>()

    /**
     * A boolean field of a server record: true/false, "true"/"false" or a number (non-zero is
     * true); [default] when the field is missing, null or unreadable.
     */
    @JvmStatic
    fun readBoolean(json: JSONObject, key: String, default: Boolean): Boolean {
        if (!json.has(key) || json.isNull(key)) return default
        return when (val value = json.opt(key)) {
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.trim().lowercase().let { if (it == "true" || it == "1") true else if (it == "false" || it == "0") false else default }
            else -> default
        }
    }

    /** POST of a JSON body with the device token; the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun sendJson(url: String, body: JSONObject, token: String?): String = request("POST", url, body, token)

    /** GET with the device token (the answer is only checked for success); the response body as text. */
    @JvmStatic
    @Throws(Exception::class)
    fun sendRequest(url: String, token: String?): String = request("GET", url, null, token)

    /** A text field's value: [text] with the selection from [selectionStart] to [selectionEnd]. */
    @JvmStatic
    fun textFieldValue(text: String, selectionStart: Int, selectionEnd: Int): androidx.compose.ui.text.input.TextFieldValue =
        androidx.compose.ui.text.input.TextFieldValue(text, androidx.compose.ui.text.TextRange(selectionStart, selectionEnd))

    /** Setter of a remembered Boolean state (`enabled = value`). */
    @JvmStatic
    fun setEnabledState(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** The moment a request was made, as kept in its state (epoch millis). */
    @JvmStatic
    fun toTimestamp(millis: Long): Long = millis

    /** Stores a time in epoch millis into a state. */
    @JvmStatic
    fun setTimestamp(state: androidx.compose.runtime.MutableState<Any?>, millis: Long) {
        state.value = millis
    }

    /** Moves the focus to the field of [requester] (Java can't name Compose's requestFocus). */
    @JvmStatic
    fun requestFocus(requester: androidx.compose.ui.focus.FocusRequester) {
        requester.requestFocus()
    }

    /**
     * Downloads the APK of a newer version with the system DownloadManager (ActionHandlers 2) and,
     * when it is complete, hands the file to BackgroundTask2 case 13, which opens the installer.
     * [onStatus] gets the progress and error texts.
     */
    @JvmStatic
    fun downloadUpdate(context: android.content.Context, url: String, version: String, onStatus: kotlin.jvm.functions.Function1<Any?, Any?>) {
        val app = context.applicationContext ?: context
        val manager = app.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        val fileName = "kto-gde-" + version.ifBlank { "update" }.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".apk"
        val id = try {
            manager.enqueue(
                android.app.DownloadManager.Request(android.net.Uri.parse(url))
                    .setTitle("Обновление приложения $version".trim())
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(app, android.os.Environment.DIRECTORY_DOWNLOADS, fileName)
            )
        } catch (e: Exception) {
            onStatus.invoke("Не удалось начать загрузку: " + (e.message ?: e.toString()))
            return
        }
        onStatus.invoke("Скачиваю обновление…")
        val receiver = object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context, intent: android.content.Intent) {
                if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != id) return
                app.unregisterReceiver(this)
                BackgroundTask2(manager.getUriForDownloadedFile(id), context, onStatus, 13).run()
            }
        }
        androidx.core.content.ContextCompat.registerReceiver(
            app, receiver, android.content.IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            androidx.core.content.ContextCompat.RECEIVER_EXPORTED
        )
    }

    /** Setter of the first remembered "default on" Boolean state. */
    @JvmStatic
    fun setDefaultOnFirst(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Setter of the second remembered "default on" Boolean state. */
    @JvmStatic
    fun setDefaultOnSecond(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Leaves the direct chat: no member is selected any more (the uid and both name states empty,
     * and the choice kept in prefs "kto_gde" under "active_chat_device_uid" is removed).
     */
    @JvmStatic
    fun clearSelection(
        prefs: android.content.SharedPreferences, uid: androidx.compose.runtime.MutableState<Any?>,
        name: androidx.compose.runtime.MutableState<Any?>, displayName: androidx.compose.runtime.MutableState<Any?>,
    ) {
        uid.value = ""
        name.value = ""
        displayName.value = ""
        prefs.edit().remove("active_chat_device_uid").apply()
    }

    /** Selects the member of the direct chat: its device uid, in its state and in prefs. */
    @JvmStatic
    fun selectDevice(uid: androidx.compose.runtime.MutableState<Any?>, prefs: android.content.SharedPreferences, deviceUid: String) {
        uid.value = deviceUid
        prefs.edit().putString("active_chat_device_uid", deviceUid).apply()
    }

    /**
     * This installation's id: made once (a random UUID) and kept in prefs "kto_gde" under
     * "installation_id", so it stays the same until the app's data is cleared.
     */
    @JvmStatic
    fun getDeviceId(context: android.content.Context): String {
        val prefs = context.getSharedPreferences("kto_gde", 0)
        val stored = prefs.getString("installation_id", "").orEmpty()
        if (stored.isNotBlank()) return stored
        val created = java.util.UUID.randomUUID().toString()
        prefs.edit().putString("installation_id", created).apply()
        return created
    }
}
