/*
 * Runs one of several blocking network or file operations, chosen by a case number, and reports
 * the outcome back on the Android main thread. Each instance carries up to five untyped arguments
 * (tokens, texts, contexts, lists and callbacks), and each branch casts them to what it needs.
 * Every network branch follows the same path: validate inputs, build a JSON payload or read a JSON
 * array, call the shared HTTP helpers, then post either a success runnable or an error runnable
 * through a main-looper Handler. The two offline-map branches write into a ".part" file, swap it
 * over the old map only after the copy finishes, and clear the shared downloadInProgress flag
 * however they end.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import java.util.Comparator;
import ru.welbevio.app.PendingSavedPlace;

/**
 * The work runs on whichever thread calls run(). Callbacks are never invoked directly; each is
 * wrapped and posted to the main looper, so UI code may touch views from them.
 */
public final class NetworkTask implements Runnable {
    /**
     * Picks the branch in run(): 1 to 10 have their own branches, and any other value, including
     * 0, falls through to the offline map import in the default branch.
     */
    public final int caseId;
    /**
     * The five arg slots have no fixed meaning; each branch reads them by its own convention, so a
     * caller must fill each slot with the type the chosen case casts it to or run() throws
     * ClassCastException.
     */
    public final Object argF;
    public final Object argG;
    /**
     * Most cases read the auth token from this slot; the two chat sends read the message text from
     * it and the two map cases read the progress callback.
     */
    public final Object argE;
    public final Object argH;
    public final Object argI;

    /**
     * Fills the slots in the order F, G, E, H, I, so the third parameter lands in argE; the
     * parameter names do not limit what may be passed.
     */
    public NetworkTask(Object aAppCompatActivity, Object aFeatureFlag, Object aLong, Object aFunction0, Object aFunction1, int i) {
        this.caseId = i;
        this.argF = aAppCompatActivity;
        this.argG = aFeatureFlag;
        this.argE = aLong;
        this.argH = aFunction0;
        this.argI = aFunction1;
    }

    /**
     * Fills the slots in plain order E, F, G, H, I; the last slot must be a Function1 here, while
     * the other constructor accepts any object.
     */
    public NetworkTask(String aSafeWebTaskResult, Object aAppCompatActivity, Object aFeatureFlag, Object xInt2Enum, Function1 aFunction0, int i) {
        this.caseId = i;
        this.argE = aSafeWebTaskResult;
        this.argF = aAppCompatActivity;
        this.argG = aFeatureFlag;
        this.argH = xInt2Enum;
        this.argI = aFunction0;
    }

    /**
     * Case 6: argE is the token, argF the place name, argG the pending place, argH the success
     * callback and argI the error updater.
     */
    private final void sendSavedPlace() {
        String token = (String) this.argE;
        String placeName = (String) this.argF;
        PendingSavedPlace place = (PendingSavedPlace) this.argG;
        Function0 onSaved = (Function0) this.argH;
        StateUpdater onError = (StateUpdater) this.argI;
        try {
            // A blank token fails before any request is sent, and the exception travels to the
            // same catch as network errors, so onError sees one path for both.
            if (StringsKt.isBlank(token)) throw new Exception("Устройство ещё не зарегистрировано");
            JSONObject payload = new JSONObject();
            payload.put("name", placeName);
            payload.put("latitude", place.getLatitude());
            payload.put("longitude", place.getLongitude());
            // Source device and group are sent only when non-blank, so the server receives no
            // empty strings for them.
            if (!StringsKt.isBlank(place.getSourceDeviceUid())) {
                payload.put("source_device_uid", place.getSourceDeviceUid());
            }
            if (!StringsKt.isBlank(place.getGroupUid())) {
                payload.put("group_uid", place.getGroupUid());
            }
            payload.put("radius_meters", place.getRadiusMeters());
            // A positive id updates an existing place instead of creating a new one
            if (place.getExistingPlaceId() > 0) {
                payload.put("existing_place_id", place.getExistingPlaceId());
            }
            // The response body is not used; success is only that postJson returned without
            // throwing, and only then is onSaved posted.
            MapUtils.postJson("http://203.0.113.10:8000/saved-places", payload, token);
            new Handler(Looper.getMainLooper()).post(new MainThreadTask(20, onSaved));
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new CallbackRunner(onError, 18, e));
        }
    }

    /**
     * Case 7: argE token, argF this device's uid, argG a Context, argH receives the sorted member
     * list and argI receives the exception.
     */
    private final void loadGroupMembers() {
        String token = (String) this.argE;
        String deviceUid = (String) this.argF;
        Context context = (Context) this.argG;
        Function1 onSuccess = (Function1) this.argH;
        Function1 onError = (Function1) this.argI;
        try {
            if (StringsKt.isBlank(token) || StringsKt.isBlank(deviceUid)) {
                throw new Exception("Устройство ещё не зарегистрировано");
            }
            // Collects one photo entry per group membership, so a member who appears in two groups
            // is added twice.
            ArrayList photoInfos = new ArrayList<>();
            // One request lists the groups, then one more request runs per visible group, so the
            // request count grows with the number of groups.
            JSONArray groups = new JSONArray(MapUtils.httpGet("http://203.0.113.10:8000/groups", token));
            // Members can belong to several groups; they are merged by device uid
            LinkedHashMap<String, GroupMemberState> members = new LinkedHashMap<>();
            // Read once for the whole run; it is compared against the trimmed, upper-cased group
            // uid, so hidden uids must be stored in that form to match.
            Set hiddenGroups = MapUtils.getHiddenGroupUids(context);
            // Captured once so every member's online state is judged against the same instant.
            long now = System.currentTimeMillis();
            int groupCount = groups.length();
            for (int i = 0; i < groupCount; i++) {
                JSONObject group = groups.getJSONObject(i);
                String groupUid = group.optString("group_uid", "");
                if (StringsKt.isBlank(groupUid)) continue;
                // For example, " ab12 " becomes "AB12"; this form is used both for the hidden
                // check and in the members request path.
                String normalizedUid = StringsKt.trim((CharSequence) groupUid).toString().toUpperCase(Locale.ROOT);
                if (hiddenGroups.contains(normalizedUid)) continue;
                String groupName = group.optString("name", "Группа");
                JSONArray groupMembers = new JSONArray(MapUtils.httpGet("http://203.0.113.10:8000/group/" + normalizedUid + "/members", token));
                int memberCount = groupMembers.length();
                for (int j = 0; j < memberCount; j++) {
                    JSONObject member = groupMembers.getJSONObject(j);
                    String memberUid = member.optString("device_uid", "");
                    if (StringsKt.isBlank(memberUid)) continue;
                    String memberName = member.optString("name", "Участник");
                    // The photo label for this device is the fixed self label, not the server
                    // name, while custom names do not affect photo labels.
                    String photoName = memberUid.equals(deviceUid) ? "Я" : memberName;
                    long photoVersion = member.optLong("photo_version", 0L);
                    photoInfos.add(new MemberEntry(memberUid, photoName, photoVersion));
                    // The custom name key is built from both uid and server name, so a rename on
                    // the server changes the key and hides an older custom name.
                    SharedPreferences prefs = context.getSharedPreferences("kto_gde", 0);
                    String customName = prefs.getString(MapUtils.customNameKey(memberUid, memberName), "");
                    customName = customName != null ? StringsKt.trim((CharSequence) customName).toString() : "";
                    // Priority: this device always gets the self label, otherwise a non-blank
                    // custom name, otherwise the server name.
                    if (memberUid.equals(deviceUid)) {
                        memberName = "Я";
                    } else if (!StringsKt.isBlank(customName)) {
                        memberName = customName;
                    }
                    long heartbeatAt = MapUtils.parseTimestamp(member.optString("heartbeat_recorded_at", ""));
                    // The newer of the heartbeat and location timestamps counts as last seen; if
                    // neither yields a positive value the member stays offline.
                    long lastSeen = Math.max(heartbeatAt, MapUtils.parseTimestamp(member.optString("recorded_at", "")));
                    // Online means seen within the last two minutes
                    boolean online = false;
                    if (lastSeen > 0L) {
                        long age = now - lastSeen;
                        // Online only for ages from 0 through 120000 ms: a report 90 s old gives
                        // 90000 and is online, 121 s gives 121000 and is offline, and a timestamp
                        // ahead of now gives a negative age and is offline.
                        online = age >= 0L && age < 120001L;
                    }
                    // A JSON null stays null rather than becoming 0.0, so callers can tell a
                    // missing fix from a real coordinate.
                    Double latitude = member.isNull("latitude") ? null : member.optDouble("latitude");
                    Double longitude = member.isNull("longitude") ? null : member.optDouble("longitude");
                    // The value is truncated, then clamped: 150.7 becomes 150 then 100, and -5
                    // becomes 0; a JSON null gives 0.
                    int battery = member.isNull("battery")
                            ? 0 : RangesKt.coerceIn((int) member.optDouble("battery", 0.0), 0, 100);
                    int speedKmh;
                    if (member.isNull("speed")) {
                        speedKmh = 0;
                    } else {
                        double speed = member.optDouble("speed", 0.0);
                        // Negative speeds are treated as standing still before conversion.
                        if (speed < 0.0) speed = 0.0;
                        // m/s to km/h
                        speedKmh = RangesKt.coerceIn((int) Math.rint(speed * 3.6), 0, 400);
                    }
                    String recordedAt = member.optString("recorded_at", "");
                    String heartbeatRecordedAt = member.optString("heartbeat_recorded_at", "");
                    Boolean backgroundRestricted = MapUtils.optNullableBoolean("background_restricted", member);
                    // The map keeps first-seen order by uid; the first membership creates the
                    // entry and later ones merge into it.
                    GroupMemberState state = members.get(memberUid);
                    if (state == null) {
                        LinkedHashSet groupNames = new LinkedHashSet<>(MapsKt.mapCapacity(1));
                        groupNames.add(groupName);
                        members.put(memberUid, new GroupMemberState(memberUid, memberName, groupNames, online, latitude, longitude,
                                battery, speedKmh, recordedAt, heartbeatRecordedAt, backgroundRestricted));
                    } else {
                        // The name is overwritten by each later membership, so the last group
                        // processed decides the displayed name.
                        state.name = memberName;
                        state.groups.add(groupName);
                        // A member counts as online if any of its group entries says so.
                        state.online = state.online || online;
                        // Keep the freshest position report
                        if (lastSeen >= Math.max(MapUtils.parseTimestamp(state.recordedAt), MapUtils.parseTimestamp(state.heartbeatRecordedAt))) {
                            state.latitude = latitude;
                            state.longitude = longitude;
                            state.battery = battery;
                            state.speedKmh = speedKmh;
                            state.recordedAt = recordedAt;
                            state.heartbeatRecordedAt = heartbeatRecordedAt;
                            state.backgroundRestricted = backgroundRestricted;
                        }
                    }
                }
            }
            Collection<GroupMemberState> states = members.values();
            ArrayList locations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
            for (GroupMemberState state : states) {
                // Group names are sorted so the list does not depend on server order.
                List groupList = CollectionsKt.sorted(CollectionsKt.toList(state.groups));
                locations.add(new AllGroupsOnlineMember(state.deviceUid, state.name, groupList, state.online, state.latitude, state.longitude,
                        state.battery, state.speedKmh, state.recordedAt, state.heartbeatRecordedAt, state.backgroundRestricted, 0L));
            }
            // The final order comes entirely from this comparator; the map's insertion order only
            // matters for elements it ranks equal.
            Comparator order = new SortComparator(13);
            List sortedLocations = CollectionsKt.sortedWith(locations, order);
            // The list is posted before photos are synced, so the UI can show members while photos
            // download on this thread; an exception from the sync still reaches onError even
            // though onSuccess was already posted.
            new Handler(Looper.getMainLooper()).post(new ResultDispatcher(onSuccess, 6, sortedLocations));
            MapUtils.syncMemberPhotos(context, token, photoInfos, deviceUid, null);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError, e, 1));
        }
    }

    /**
     * Case 9: argE token, argF group uid, argG member uid, argH success callback and argI error
     * callback.
     */
    private final void hideGroupMember() {
        String token = (String) this.argE;
        String groupUid = (String) this.argF;
        String memberUid = (String) this.argG;
        Function0 onHidden = (Function0) this.argH;
        Function1 onError = (Function1) this.argI;
        try {
            // Checks run in this order, so with several blank inputs the token message wins.
            if (StringsKt.isBlank(token)) throw new Exception("Устройство ещё не зарегистрировано");
            if (StringsKt.isBlank(groupUid)) throw new Exception("Семья не выбрана");
            if (StringsKt.isBlank(memberUid)) throw new Exception("Не удалось определить устройство участника");
            JSONObject payload = new JSONObject();
            payload.put("device_uid", memberUid);
            // The group uid is trimmed and upper-cased before it goes into the request path, as in
            // the member loading case.
            String normalizedUid = StringsKt.trim((CharSequence) groupUid).toString().toUpperCase(Locale.ROOT);
            MapUtils.postJson("http://203.0.113.10:8000/group/" + normalizedUid + "/hide-member", payload, token);
            new Handler(Looper.getMainLooper()).post(new RunnableWrapper(onHidden, 5));
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError, e, 0));
        }
    }

    /** Puts the finished part file in place of the old map; the old map goes only once the part is complete. */
    private static void replaceMap(File partFile, File dest) throws Exception {
        // The old map is removed first so the rename does not depend on how File.renameTo treats
        // an existing target; if it cannot be deleted the part file is left untouched.
        if (dest.exists() && !dest.delete()) {
            throw new Exception("Не удалось заменить старую карту");
        }
        // renameTo can fail, for example across file systems, so the fallback copies with
        // overwrite enabled and then removes the part file.
        if (!partFile.renameTo(dest)) {
            FilesKt.copyTo(partFile, dest, true, 8192);
            partFile.delete();
        }
    }

    /**
     * Case 10: argE is the progress callback, argF a Context, argG the region, argH the completion
     * callback and argI the error callback.
     */
    private final void downloadMapFile() {
        Context context = (Context) this.argF;
        OfflineRegion region = (OfflineRegion) this.argG;
        Function1 onProgress = (Function1) this.argE;
        Function0 onDone = (Function0) this.argH;
        Function1 onError = (Function1) this.argI;
        // Cleared in the finally block on success, HTTP error or exception alike, so another
        // download can start once this one ends.
        AtomicBoolean downloadInProgress = OfflineMapUtils.downloadInProgress;
        File dest = OfflineMapUtils.getOfflineFile(context, region);
        // Download into a temporary file first so a failed download keeps the old map
        File partFile = new File(dest.getParentFile(), region.fileName.concat(".part"));
        HttpURLConnection connection = null;
        try {
            URLConnection urlConnection = new URL(region.downloadUrl).openConnection();
            connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("GET");
            // Connection setup may take up to 15 s and each read may wait up to 60 s before
            // failing.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Accept", "application/octet-stream");
            int responseCode = connection.getResponseCode();
            // Any status outside 200 to 299 becomes an exception carrying the code, for example
            // "HTTP 404".
            if (200 > responseCode || responseCode >= 300) {
                throw new Exception("HTTP " + responseCode);
            }
            long contentLength = connection.getContentLengthLong();
            long total;
            // Example: a server that sends no length reports -1, so the region's expected size is
            // used; if that is also 0 the total becomes 1, so the total is never zero or negative.
            if (contentLength > 0L) {
                total = contentLength;
            } else {
                total = region.sizeBytes;
                if (total < 1L) total = 1L;
            }
            InputStream inputStream = connection.getInputStream();
            // Both streams close when this block exits, so the part file is fully flushed before
            // it replaces the map.
            try (InputStream input = inputStream;
                 BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(partFile), 8192)) {
                OfflineMapUtils.copyWithProgress(input, output, total, onProgress);
            }
            replaceMap(partFile, dest);
            // Completion goes through a runner built from both the progress callback and onDone.
            new Handler(Looper.getMainLooper()).post(new CallbackRunner(onProgress, 27, onDone));
        } catch (Exception e) {
            // Removes a partial or leftover part file so the next attempt starts fresh; the
            // existing map is only touched by replaceMap.
            partFile.delete();
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError, e, 13));
        } finally {
            if (connection != null) {
                // Frees the connection even when reading failed.
                connection.disconnect();
            }
            downloadInProgress.set(false);
        }
    }

    @Override
    public final void run() {
        // Cases 6, 7, 9 and 10 call helper methods; the rest run inline.
        switch (this.caseId) {
            case 1:
                // Case 1: argE the message, argF the chat peer identifier placed in the path, argG
                // the value postJson receives as its token, then success and error callbacks.
                String message = (String) this.argE;
                String serverUrl = (String) this.argF;
                String deviceUid = (String) this.argG;
                GroupStateAction afterSend = (GroupStateAction) this.argH;
                StateUpdater onError = (StateUpdater) this.argI;
                try {
                    String trimmedMsg = StringsKt.trim((CharSequence) message).toString();
                    // Whitespace-only text fails before any request; the trimmed text is what gets
                    // sent.
                    if (StringsKt.isBlank(trimmedMsg)) throw new Exception("Введите сообщение");
                    // The identifier is URL-encoded as UTF-8 so characters such as spaces or
                    // slashes cannot break the path.
                    String baseUrl = "http://203.0.113.10:8000/direct-chat/" + URLEncoder.encode(serverUrl, "UTF-8") + "/messages";
                    JSONObject payload = new JSONObject();
                    payload.put("message", trimmedMsg);

                    final JSONObject data = MapUtils.postJson(baseUrl, payload, deviceUid);

                    // Fields missing from the response fall back to defaults: id 0, empty sender
                    // uid, the self label as sender name, the text just sent and an empty creation
                    // time.
                    final FamilyChatMessage sent = new FamilyChatMessage(
                        data.optInt("id", 0),
                        Objects.requireNonNull(data.optString("sender_device_uid", "")),
                        Objects.requireNonNull(data.optString("sender_name", "Я")),
                        Objects.requireNonNull(data.optString("message", trimmedMsg)),
                        Objects.requireNonNull(data.optString("created_at", ""))
                    );
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(afterSend, 24, sent));
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(onError, 25, e));
                }
                return;
            case 2:
                // Case 2: argE the text, argF a Context, argG a list of image Uris, argH the sent
                // callback and argI the error handler.
                String message2 = (String) this.argE;
                Context context = (Context) this.argF;
                List photoCount = (List) this.argG;
                AsyncTaskRunnable onSent = (AsyncTaskRunnable) this.argH;
                SettingsTextHandler sendSupport = (SettingsTextHandler) this.argI;
                try {
                    String appVersion = "?";
                    String trimmedMsg2 = StringsKt.trim((CharSequence) message2).toString();
                    if (StringsKt.isBlank(trimmedMsg2)) throw new Exception("Введите сообщение");
                    // The limit applies after trimming, so 3000 characters plus surrounding spaces
                    // still pass.
                    if (trimmedMsg2.length() > 3000) throw new Exception("Сообщение слишком длинное. Максимум 3000 символов");
                    SharedPreferences prefs = context.getSharedPreferences("kto_gde", 0);
                    String deviceName = prefs.getString("device_name", "");
                    // A missing preference comes back null and is treated as empty, which later
                    // selects the default sender name.
                    deviceName = deviceName != null ? StringsKt.trim((CharSequence) deviceName).toString() : "";

                    // Blank manufacturer or model parts are dropped before joining; for example a
                    // blank maker and model "X1" give "X1 • Android 13 (API 33)".
                    Iterable parts = CollectionsKt.listOf(new String[]{Build.MANUFACTURER, Build.MODEL});
                    ArrayList nonBlankParts = new ArrayList<>();
                    for (Object part : parts) {
                        if (!StringsKt.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    String deviceInfo = StringsKt.trim((CharSequence) CollectionsKt.joinToString(nonBlankParts, " ", "", "", -1, "...", null)).toString()
                            + " • Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";

                    // A failed version lookup is ignored and the version stays "?", so it never
                    // blocks sending.
                    try {
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        if (versionName != null) appVersion = versionName;
                    } catch (Exception unused) {}

                    // The count is checked before any image is encoded, so a fourth image fails
                    // without reading any of them.
                    if (photoCount.size() > 3) throw new Exception("Можно прикрепить не более 3 изображений");

                    JSONArray attachments = new JSONArray();
                    int i2 = 0;
                    for (Object attachment : photoCount) {
                        // Images are numbered from 1 when passed to encodeImage; the overflow
                        // check only guards the counter.
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Uri uri = (Uri) attachment;
                        ImagePayload imagePayload = MapUtils.encodeImage(context, uri, i3);
                        JSONObject attachObj = new JSONObject();
                        attachObj.put("fileName", imagePayload.fileName);
                        // The type is sent as JPEG for every attachment, whatever format the
                        // source Uri had.
                        attachObj.put("mimeType", "image/jpeg");
                        attachObj.put("base64", imagePayload.base64);
                        attachments.put(attachObj);
                        i2 = i3;
                    }

                    JSONObject supportPayload = new JSONObject();
                    String name = StringsKt.isBlank(deviceName) ? "Пользователь" : deviceName;
                    supportPayload.put("name", name);
                    supportPayload.put("contact", "");
                    supportPayload.put("device", deviceInfo);
                    supportPayload.put("appVersion", appVersion);
                    supportPayload.put("category", "");
                    supportPayload.put("message", trimmedMsg2);
                    supportPayload.put("attachments", attachments);

                    // This request passes a null token.
                    JSONObject response = MapUtils.postJson("https://support-relay.example/support", supportPayload, null);
                    // A missing ok field counts as failure, and the server's error text, when
                    // present, becomes the message shown to the user.
                    if (!response.optBoolean("ok", false)) throw new Exception(response.optString("error", "Сервер поддержки не подтвердил отправку"));
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(13, onSent));
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(sendSupport, 29, e));
                }
                return;
            case 3:
                // Case 3: argE the text, argF the token, argG the group uid, argH success and argI
                // error callbacks.
                String message3 = (String) this.argE;
                String token = (String) this.argF;
                String deviceUid2 = (String) this.argG;
                SelectionStateUpdater afterSend2 = (SelectionStateUpdater) this.argH;
                StateUpdater onError2 = (StateUpdater) this.argI;
                try {
                    String trimmedMsg3 = StringsKt.trim((CharSequence) message3).toString();
                    if (StringsKt.isBlank(trimmedMsg3)) throw new Exception("Введите сообщение");
                    JSONObject payload2 = new JSONObject();
                    payload2.put("message", trimmedMsg3);
                    // The group uid is trimmed and upper-cased, matching how other cases normalize
                    // it.
                    payload2.put("group_uid", StringsKt.trim((CharSequence) deviceUid2).toString().toUpperCase(Locale.ROOT));
                    final JSONObject data2 = MapUtils.postJson("http://203.0.113.10:8000/chat/messages", payload2, token);
                    // The defaults mirror case 1: a missing field never blocks building the
                    // message object.
                    final FamilyChatMessage sent2 = new FamilyChatMessage(
                        data2.optInt("id", 0),
                        Objects.requireNonNull(data2.optString("sender_device_uid", "")),
                        Objects.requireNonNull(data2.optString("sender_name", "Я")),
                        Objects.requireNonNull(data2.optString("message", trimmedMsg3)),
                        Objects.requireNonNull(data2.optString("created_at", ""))
                    );
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(afterSend2, 17, sent2));
                } catch (Exception e3) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(onError2, 18, e3));
                }
                return;
            case 4:
                // Case 4: argE token, argF the member list, argG this device's uid, argH receives
                // the visible uid set, argI the error callback.
                String token2 = (String) this.argE;
                List members = (List) this.argF;
                String deviceUid3 = (String) this.argG;
                Function1 onSuccess = (Function1) this.argH;
                Function1 onError3 = (Function1) this.argI;
                try {
                    if (StringsKt.isBlank(token2)) throw new Exception("Устройство ещё не зарегистрировано");
                    ArrayList filter = new ArrayList<>();
                    for (Object obj : members) {
                        DemoFamilyMember member = (DemoFamilyMember) obj;
                        // Members with blank uids and this device itself are left out before
                        // permissions are applied.
                        if (!StringsKt.isBlank(member.deviceUid) && !Intrinsics.areEqual(member.deviceUid, deviceUid3)) {
                            filter.add(obj);
                        }
                    }
                    JSONArray permissionsJson = new JSONArray(MapUtils.httpGet("http://203.0.113.10:8000/permissions", token2));
                    final LinkedHashMap permissionsCache = new LinkedHashMap<>();
                    for (int i4 = 0; i4 < permissionsJson.length(); i4++) {
                        JSONObject switchLocation = permissionsJson.getJSONObject(i4);
                        String optString = switchLocation.optString("viewer_device_uid", "");
                        if (!StringsKt.isBlank(optString)) {
                            // A viewer counts as allowed only when both flags are true; for
                            // example location true and history false stores false.
                            permissionsCache.put(optString, MapUtils.optBooleanFlag(switchLocation, "can_see_location", true) && MapUtils.optBooleanFlag(switchLocation, "can_see_history", true));
                        }
                    }
                    // Members without a stored permission count as allowed
                    ArrayList filter2 = new ArrayList<>();
                    for (Object obj : filter) {
                        if (!Intrinsics.areEqual(permissionsCache.get(((DemoFamilyMember) obj).deviceUid), Boolean.FALSE)) {
                            filter2.add(obj);
                        }
                    }
                    ArrayList uids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filter2, 10));
                    for (Object obj : filter2) {
                        uids.add(((DemoFamilyMember) obj).deviceUid);
                    }
                    // Turning the list into a set drops duplicate uids.
                    Set visibleUids = CollectionsKt.toSet(uids);
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(onSuccess, 0, visibleUids));
                } catch (Exception e5) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError3, e5, 11));
                }
                return;
            case 5:
                // Case 5: argE token, argF the member list, argG the uids that should be allowed,
                // argH success and argI error callbacks.
                String token3 = (String) this.argE;
                ArrayList members2 = (ArrayList) this.argF;
                Set allowedUids = (Set) this.argG;
                Function0 afterSave = (Function0) this.argH;
                StateUpdater onError4 = (StateUpdater) this.argI;
                try {
                    if (StringsKt.isBlank(token3)) throw new Exception("Устройство ещё не зарегистрировано");
                    ArrayList filter3 = new ArrayList<>();
                    for (Object obj : members2) {
                        if (!StringsKt.isBlank(((DemoFamilyMember) obj).deviceUid)) {
                            filter3.add(obj);
                        }
                    }
                    Iterator it = filter3.iterator();
                    // One request per member, sent in order; if one fails, earlier ones stay
                    // saved, later ones are not sent and afterSave is not posted.
                    while (it.hasNext()) {
                        DemoFamilyMember nextName = (DemoFamilyMember) it.next();
                        // Location and history are granted or denied together from one membership
                        // test.
                        boolean b = allowedUids.contains(nextName.deviceUid);
                        JSONObject payload3 = new JSONObject();
                        payload3.put("viewer_device_uid", nextName.deviceUid);
                        payload3.put("can_see_location", b);
                        payload3.put("can_see_history", b);
                        MapUtils.postJson("http://203.0.113.10:8000/permissions", payload3, token3);
                    }
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(16, afterSave));
                } catch (Exception e6) {
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(onError4, 6, e6));
                }
                return;
            case 6:
                sendSavedPlace();
                return;
            case 7:
                loadGroupMembers();
                return;
            case 8:
                // Case 8: argE token, argF group uid, argG the new name, argH success and argI
                // error callbacks.
                String token5 = (String) this.argE;
                String deviceUid5 = (String) this.argF;
                String familyName = (String) this.argG;
                Function1 afterSave2 = (Function1) this.argH;
                Function1 onError5 = (Function1) this.argI;
                try {
                    // Either value blank gives the group-not-selected message, even when only the
                    // token is missing.
                    if (StringsKt.isBlank(token5) || StringsKt.isBlank(deviceUid5)) throw new Exception("Группа не выбрана");
                    String gvUrl = "http://203.0.113.10:8000/group/" + StringsKt.trim((CharSequence) deviceUid5).toString().toUpperCase(Locale.ROOT) + "/rename";
                    String familyRegistrationToken = token5;
                    JSONObject payload6 = new JSONObject();
                    // The name is trimmed before sending.
                    payload6.put("name", StringsKt.trim((CharSequence) familyName).toString());

                    final JSONObject data6 = MapUtils.postJson(gvUrl, payload6, familyRegistrationToken);
                    // The success runner receives the server response together with the name as
                    // the caller passed it, not the trimmed one.
                    new Handler(Looper.getMainLooper()).post(new BackgroundTask2(afterSave2, data6, familyName, 9));
                } catch (Exception e8) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError5, e8, 4));
                }
                return;
            case 9:
                hideGroupMember();
                return;
            case 10:
                downloadMapFile();
                return;
            default:
                // Default case: imports a map file from a user-chosen document instead of
                // downloading it, using the same slots as case 10.
                Context context2 = (Context) this.argF;
                OfflineRegion baseMapRegion = (OfflineRegion) this.argG;
                Function1 mapsDownloadProgress = (Function1) this.argE;
                Function0 onMapsDownloaded = (Function0) this.argH;
                Function1 onError6 = (Function1) this.argI;
                AtomicBoolean downloadInProgress = OfflineMapUtils.downloadInProgress;
                try {
                    // A null result means the region's file was not found in the chosen folder.
                    DocumentHandle doc = OfflineMapUtils.findOfflineDocument(context2, baseMapRegion);
                    if (doc == null) {
                        throw new Exception("Файл карты не найден в выбранной папке");
                    }
                    long length = doc.length();
                    // A document of unknown or zero length gives a total of 1, so the total passed
                    // on is never zero.
                    long total = length > 0 ? length : 1;
                    File dest = OfflineMapUtils.getOfflineFile(context2, baseMapRegion);
                    File importPartFile = new File(dest.getParentFile(), baseMapRegion.fileName.concat(".part"));
                    InputStream inputStream = context2.getContentResolver().openInputStream((Uri) doc.uri);
                    // openInputStream can return null, which is turned into an explicit error
                    // instead of a later NullPointerException.
                    if (inputStream == null)
                        throw new Exception("Не удалось открыть файл карты");
                    try (InputStream input = inputStream;
                         BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(importPartFile), 8192)) {
                        OfflineMapUtils.copyWithProgress(input, fileOutputStream, total, mapsDownloadProgress);
                    } catch (Exception copyError) {
                        importPartFile.delete();
                        throw copyError;
                    }
                    replaceMap(importPartFile, dest);
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(24, onMapsDownloaded));
                } catch (Exception e11) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError6, e11, 0));
                } finally {
                    // Runs after success or failure, so the shared flag is released either way.
                    downloadInProgress.set(false);
                }
                return;
        }
    }
}
