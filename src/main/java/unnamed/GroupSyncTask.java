/*
 * Runs one of four jobs chosen by taskType, reusing the same fields with different meanings per
 * job. Case 0 forwards five strings to an ActionInvoker, case 1 uploads a group photo, case 2
 * uploads a profile photo, and any other value loads the group list and the chosen group's
 * members. The six-argument constructor fixes taskType to 3, so it always selects the group
 * loading job. Jobs 1 to 3 catch Exception and hand results or errors to callbacks by posting
 * runnables to a Handler on the main looper.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupSyncTask implements Runnable {
    /**
     * Read only in run(); 3 or any value other than 0, 1 or 2 selects the group loading job.
     */
    public final int taskType;
    /**
     * firstArg, secondArg and context hold different types per job and are cast in each case, so a
     * mismatched type throws ClassCastException.
     */
    public final Object firstArg;
    public final Object context;
    public final String deviceId;
    public final String groupUid;
    public final String activeGroup;
    public final Object secondArg;

    public GroupSyncTask(String deviceId, String groupUid, String activeGroup, Context context, Function1 callback1, Function1 callback2) {
        this.taskType = 3;
        this.deviceId = deviceId;
        this.groupUid = groupUid;
        this.activeGroup = activeGroup;
        this.context = context;
        this.firstArg = callback1;
        this.secondArg = callback2;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        String activeGroup = this.activeGroup;
        String groupUid = this.groupUid;
        String deviceId = this.deviceId;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object context = this.context;
        String activeGroupKey;
        switch (taskType) {
            case 0:
                ActionInvoker invoker = (ActionInvoker) context;
                String firstValue = (String) firstArg;
                String secondValue = (String) secondArg;
                // getClass() rejects null values with NullPointerException before invoking; this
                // job has no catch, so such failures leave run().
                deviceId.getClass();
                groupUid.getClass();
                activeGroup.getClass();
                firstValue.getClass();
                secondValue.getClass();
                invoker.invoke(deviceId, groupUid, activeGroup, firstValue, secondValue);
                return;
            case 1:
                Context c = (Context) context;
                PlacesListener listener = (PlacesListener) firstArg;
                ActionHandlers handlers = (ActionHandlers) secondArg;
                try {
                    String imageBase64 = ApiClient.encodeImageBase64(c, deviceId);
                    // URLEncoder encodes the uid as a form value, e.g. a slash becomes %2F, so the
                    // uid stays within one path segment.
                    String url = "http://203.0.113.10:8000/group/" + URLEncoder.encode(groupUid, "UTF-8") + "/photo";
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("image_base64", imageBase64);
                    // A missing photo_version yields 0; only a positive version is stored, but the
                    // listener is posted the value either way.
                    long photoVersion = ApiClient.postJson(url, requestBody, activeGroup).optLong("photo_version", 0);
                    if (photoVersion > 0) {
                        c.getSharedPreferences("kto_gde", 0).edit().putLong(ApiClient.groupPhotoVersionKey(groupUid), photoVersion).apply();
                    }
                    new Handler(Looper.getMainLooper()).post(new PostedCallback(listener, photoVersion));
                    return;
                } catch (Exception error) {
                    // Any failure in encoding, the POST or the preference write reaches handlers
                    // through a CallbackRunner built with 5, on the main thread.
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(handlers, 5, error));
                    return;
                }
            case 2:
                Context profileContext = (Context) context;
                DefaultLocalProvider provider = (DefaultLocalProvider) firstArg;
                TextMappingFunction errorHandler = (TextMappingFunction) secondArg;
                try {
                    profileContext.getSharedPreferences("family_state", 0);
                    // A blank field ends the job silently: neither provider nor errorHandler is
                    // posted.
                    if (StringsKt.isBlank(deviceId) || StringsKt.isBlank(groupUid) || StringsKt.isBlank(activeGroup)) {
                        return;
                    }
                    // In this job the image source is the activeGroup field, and deviceId is the
                    // third argument to postJson.
                    String imageBase64 = ApiClient.encodeImageBase64(profileContext, activeGroup);
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("image_base64", imageBase64);
                    long photoVersion = ApiClient.postJson("http://203.0.113.10:8000/profile/photo", requestBody, deviceId).optLong("photo_version", 0);
                    if (photoVersion > 0) {
                        // The key uses the trimmed groupUid, e.g. " abc " stores under
                        // participant_photo_version_abc.
                        profileContext.getSharedPreferences("kto_gde", 0).edit().putLong("participant_photo_version_" + StringsKt.trim(groupUid).toString(), photoVersion).apply();
                    }
                    new Handler(Looper.getMainLooper()).post(new RunnableWrapper(provider, 2));
                    return;
                } catch (Exception error) {
                    Log.e("KTO_GDE", "PROFILE PHOTO UPLOAD ERROR: " + error.getMessage());
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(errorHandler, 14, error));
                    return;
                }
            default:
                Context appContext = (Context) context;
                Function1 callback1 = (Function1) firstArg;
                Function1 callback2 = (Function1) secondArg;
                try {
                    // Thrown rather than returned, so a missing registration reaches callback2
                    // through the catch block below.
                    if (StringsKt.isBlank(deviceId) || StringsKt.isBlank(groupUid)) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    JSONArray groupsJson = new JSONArray(ApiClient.httpGet("http://203.0.113.10:8000/groups", deviceId));
                    if (groupsJson.length() == 0) {
                        // An empty array sends callback1 a DeferredCallback built with groupUid
                        // and 1, and no member request is made.
                        new Handler(Looper.getMainLooper()).post(new DeferredCallback(callback1, groupUid, 1));
                        return;
                    }
                    ArrayList groups = new ArrayList();
                    int length = groupsJson.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject groupJson = groupsJson.getJSONObject(i);
                        // getString throws JSONException when group_uid is absent, failing the
                        // whole job; name and photo_version fall back to defaults.
                        String uid = groupJson.getString("group_uid");
                        uid.getClass();
                        String name = groupJson.optString("name", "Группа");
                        name.getClass();
                        groups.add(new ServerFamilyGroup(uid, name, groupJson.optLong("photo_version", 0)));
                    }
                    if (groups.isEmpty()) {
                        new Handler(Looper.getMainLooper()).post(new DeferredCallback(callback1, groupUid, 2));
                        return;
                    }
                    // Trims and upper-cases the key with Locale.ROOT, so the result does not
                    // depend on the device locale; a null activeGroup falls back to an empty
                    // string.
                    if (activeGroup == null || (activeGroupKey = StringsKt.trim(activeGroup).toString()) == null) {
                        activeGroupKey = null;
                    } else {
                        String upperCase = activeGroupKey.toUpperCase(Locale.ROOT);
                        upperCase.getClass();
                        activeGroupKey = upperCase;
                    }
                    if (activeGroupKey == null) {
                        activeGroupKey = "";
                    }
                    Object match;
                    Iterator it = groups.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        // Matching ignores case, e.g. a stored " ab12 " becomes AB12 and still
                        // matches a uid ab12; the first match in server order wins.
                        if (((ServerFamilyGroup) match).groupUid.equalsIgnoreCase(activeGroupKey)) {
                            break;
                        }
                    }
                    ServerFamilyGroup groupInfo = (ServerFamilyGroup) match;
                    // Falls back to the first group when the active one is not in the list
                    if (groupInfo == null) {
                        groupInfo = (ServerFamilyGroup) CollectionsKt.first(groups);
                    }
                    // Members are requested only for the chosen group, with groupInfo.groupUid
                    // placed in the path as it came from the server.
                    JSONArray membersJson = new JSONArray(ApiClient.httpGet("http://203.0.113.10:8000/group/" + groupInfo.groupUid + "/members", deviceId));
                    ArrayList members = new ArrayList();
                    int memberCount = membersJson.length();
                    for (int i = 0; i < memberCount; i++) {
                        JSONObject memberJson = membersJson.getJSONObject(i);
                        String memberUid = memberJson.getString("device_uid");
                        String memberName = memberJson.optString("name", "Участник");
                        memberUid.getClass();
                        memberName.getClass();
                        String joinedAt = memberJson.optString("joined_at", "");
                        joinedAt.getClass();
                        long photoVersion = memberJson.optLong("photo_version", 0);
                        Double latitude = memberJson.isNull("latitude") ? null : Double.valueOf(memberJson.optDouble("latitude"));
                        Double longitude = memberJson.isNull("longitude") ? null : Double.valueOf(memberJson.optDouble("longitude"));
                        int battery = 0;
                        if (!memberJson.isNull("battery")) {
                            // Battery is truncated to int, then clamped: 104.7 becomes 104, then
                            // 100; a JSON null leaves 0.
                            battery = RangesKt.coerceIn((int) memberJson.optDouble("battery", 0.0d), 0, 100);
                        }
                        int speedKmh = 0;
                        if (!memberJson.isNull("speed")) {
                            // Negative speeds count as 0; Math.rint rounds half to even, e.g. 10.2
                            // m/s gives 36.72, then 37, and results are capped at 400.
                            double speed = memberJson.optDouble("speed", 0.0d);
                            if (speed < 0.0d) {
                                speed = 0.0d;
                            }
                            // m/s to km/h
                            speedKmh = RangesKt.coerceIn((int) Math.rint(speed * 3.6d), 0, 400);
                        }
                        String recordedAt = memberJson.optString("recorded_at", "");
                        recordedAt.getClass();
                        String heartbeatRecordedAt = memberJson.optString("heartbeat_recorded_at", "");
                        heartbeatRecordedAt.getClass();
                        // Reads app_version, then the camelCase appVersion key, then falls back to
                        // an empty string.
                        String appVersion = memberJson.optString("app_version", memberJson.optString("appVersion", ""));
                        appVersion.getClass();
                        Boolean appActive = ApiClient.optBooleanOrNull("app_active", memberJson);
                        Boolean internetAvailable = ApiClient.optBooleanOrNull("internet_available", memberJson);
                        String networkType = memberJson.optString("network_type", "");
                        networkType.getClass();
                        Boolean locationEnabled = ApiClient.optBooleanOrNull("location_enabled", memberJson);
                        Boolean locationTransmitting = ApiClient.optBooleanOrNull("location_transmitting", memberJson);
                        Boolean fineLocationGranted = ApiClient.optBooleanOrNull("fine_location_granted", memberJson);
                        Boolean backgroundLocationGranted = ApiClient.optBooleanOrNull("background_location_granted", memberJson);
                        Boolean backgroundRestricted = ApiClient.optBooleanOrNull("background_restricted", memberJson);
                        Boolean charging = ApiClient.optBooleanOrNull("charging", memberJson);
                        // These Integer values stay null when the key is missing or JSON null, so
                        // absent data is kept apart from a real 0.
                        Integer lastLocationAgeSeconds = (!memberJson.has("last_location_age_seconds") || memberJson.isNull("last_location_age_seconds")) ? null : Integer.valueOf(memberJson.optInt("last_location_age_seconds", 0));
                        Integer batteryRemainingMinutes = (memberJson.has("battery_remaining_minutes") && !memberJson.isNull("battery_remaining_minutes")) ? Integer.valueOf(memberJson.optInt("battery_remaining_minutes", 0)) : null;
                        // A non-positive remaining time is also stored as null, e.g. 0 becomes
                        // null.
                        if (batteryRemainingMinutes == null || batteryRemainingMinutes.intValue() <= 0) {
                            batteryRemainingMinutes = null;
                        }
                        // A negative step count is raised to 0, while a missing one stays null.
                        Integer stepsToday = (!memberJson.has("steps_today") || memberJson.isNull("steps_today")) ? null : Integer.valueOf(Integer.valueOf(memberJson.optInt("steps_today", 0)) < 0 ? 0 : Integer.valueOf(memberJson.optInt("steps_today", 0)).intValue());
                        Boolean stepsAvailable = ApiClient.optBooleanOrNull("steps_available", memberJson);
                        // can_super_ring defaults to true when not reported.
                        boolean canSuperRing = ApiClient.optBooleanValue(memberJson, "can_super_ring", true);
                        members.add(new FamilyMemberResponse(memberUid, memberName, joinedAt, photoVersion, latitude, longitude, battery, speedKmh, recordedAt, heartbeatRecordedAt, appVersion, appActive, internetAvailable, networkType, locationEnabled, locationTransmitting, fineLocationGranted, backgroundLocationGranted, backgroundRestricted, charging, lastLocationAgeSeconds, batteryRemainingMinutes, stepsToday, stepsAvailable, canSuperRing));
                    }
                    MemberSortKey sortKey = new MemberSortKey(0, groupUid);
                    // Sorted with a MemberSortKey built from groupUid; the sorted list feeds the
                    // log, the snapshot and the photo entries.
                    List sortedMembers = CollectionsKt.sortedWith(members, sortKey);
                    Log.d("KTO_GDE", "GROUP V61 group=" + groupInfo.groupUid + " members=" + sortedMembers.size() + " " + CollectionsKt.joinToString(sortedMembers, ", ", "", "", -1, "...", new TextMappingFunction(1)));
                    GroupSnapshot groupSnapshot = new GroupSnapshot(groupInfo, sortedMembers, groups);
                    // The snapshot reaches callback1 before photos sync, and later exceptions
                    // still reach callback2, so both callbacks can fire in one run.
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(callback1, 11, groupSnapshot));
                    ArrayList photoEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedMembers, 10));
                    for (FamilyMemberResponse familyMemberResponse : (List<FamilyMemberResponse>) sortedMembers) {
                        String uid = familyMemberResponse.deviceUid;
                        // The member whose device uid equals the groupUid field gets a fixed label
                        // in place of its name.
                        photoEntries.add(new MemberEntry(uid, Intrinsics.areEqual(uid, groupUid) ? "Я" : familyMemberResponse.name, familyMemberResponse.photoVersion));
                    }
                    // syncMemberPhotos receives a second ResultDispatcher over the same snapshot,
                    // built with 10 instead of 11.
                    ApiClient.syncMemberPhotos(appContext, deviceId, photoEntries, groupUid, new ResultDispatcher(callback1, 10, groupSnapshot));
                    return;
                } catch (Exception error) {
                    Log.e("KTO_GDE", "GROUP V61 ERROR: " + error.getMessage());
                    // Network, JSON and registration errors all end here: the message is logged
                    // and callback2 gets an ErrorNotifier on the main thread.
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(callback2, error, 7));
                    return;
                }
        }
    }

    /**
     * taskType picks the job in run(), and the other arguments must match the types that job casts
     * to.
     */
    public GroupSyncTask(Object context, String deviceId, String groupUid, String activeGroup, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.deviceId = deviceId;
        this.groupUid = groupUid;
        this.activeGroup = activeGroup;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
