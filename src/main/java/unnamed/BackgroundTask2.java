/*
 * Runs one of many jobs chosen by taskId, each reading its three untyped arguments by casting them
 * to what that job needs, so a caller passing the wrong types gets a ClassCastException.
 * Worker-thread jobs call the app server with a device token: they load, rewrite or scan
 * notification data, permissions, privacy settings, license status, app version and the offline
 * map catalog, and they also log out, sync user settings and flush the location queue. Each
 * network job catches its failure and posts either a success or an error dispatcher to the main
 * looper. Other cases run on the main thread and only invoke a callback. Cases 7 and 22 post new
 * instances of this class (ids 14 and 23) to hand their results back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.offline.OfflineManager;

import ru.welbevio.app.LocationTrackingService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;
import kotlin.io.CloseableKt;
import java.util.List;

/**
 * Runs one of several background or main-thread tasks, selected by {@code taskId},
 * with up to three task-specific arguments.
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * Chooses the branch in run(). Ids with no case of their own, 23 among them, fall through to
     * default.
     */
    public final int taskId;
    /**
     * The meaning and type of each argument depend on taskId. For example, in case 2 this is the
     * LocationTrackingService, and in most network cases it is the device token.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The three arguments come first and taskId comes last. Cases 7 and 22 rely on this order when
     * they build their own follow-up tasks.
     */
    public BackgroundTask2(Object firstArg, Object secondArg, Object thirdArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // Cases that call the network block on I/O, so they must run off the main thread. Cases 9
        // and 11 to 15, plus default, only invoke callbacks and are the ones posted to the main
        // looper.
        switch (this.taskId) {
            case 2:
                // Flushes the queued location entries for the service. The second argument is the
                // token passed to the flush, and the third is a log prefix.
                LocationTrackingService service = (LocationTrackingService) this.firstArg;
                ExecutorService executorService = service.queueExecutor;
                AtomicBoolean atomicBoolean = service.queueFlushRunning;
                String str = (String) this.secondArg;
                String str2 = (String) this.thirdArg;
                int i2 = LocationTrackingService.serviceState;
                try {
                    try {
                        // Returns how many entries were sent. sentTotal only grows on a positive
                        // count, so a zero result leaves it unchanged.
                        int sent = LocationQueue.flush(service, str);
                        if (sent > 0) {
                            service.sentTotal += sent;
                        }
                        // Logs the sent count and the queue size left after the flush.
                        Log.d("LocationTrackingService", str2 + " QUEUE: отправлено=" + sent + ", осталось=" + LocationQueue.size(service));
                    } catch (Exception e2) {
                        // A failed flush is only logged. The finally block below still clears the
                        // flag and may reschedule.
                        Log.d("LocationTrackingService", str2 + " QUEUE skipped: " + e2.getMessage());
                    }
                } finally {
                    // Release the flush flag and reschedule while entries remain
                    atomicBoolean.set(false);
                    // The running flag is cleared before any rescheduling. A new flush is only
                    // queued while entries remain and the executor is still open, so a shut-down
                    // service stops the cycle.
                    if (LocationQueue.size(service) > 0 && !executorService.isShutdown()) {
                        service.scheduleQueueFlush(str, str2);
                    }
                }
                return;
            case 3:
                // Turns on every notification type for every target, keeping each target's
                // thresholds within their allowed ranges.
                String str3 = (String) this.firstArg;
                Function0 actionDispatch2 = (Function0) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                try {
                    // A null or blank token throws an exception whose message means "device not
                    // yet registered". The catch below sends that message to the error callback
                    // rather than making a request.
                    if ((str3 == null || StringsKt.isBlank(str3))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    // The response is expected to be a JSON array with one settings object per
                    // target device. Anything else throws and reaches the error callback.
                    JSONArray jSONArray = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/notification-settings", str3));
                    int i3 = 0;
                    int length2 = jSONArray.length();
                    while (i3 < length2) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i3);
                        // A fresh object is built for each target rather than editing the fetched
                        // one. Only the target uid, the six flags and the three thresholds are
                        // sent back.
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("target_device_uid", jSONObject.optString("target_device_uid", ""));
                        jSONObject2.put("low_battery_enabled", true);
                        jSONObject2.put("offline_enabled", true);
                        jSONObject2.put("online_enabled", true);
                        jSONObject2.put("location_missing_enabled", true);
                        jSONObject2.put("geofence_enter_enabled", true);
                        jSONObject2.put("geofence_exit_enabled", true);
                        // The battery threshold is clamped to 5..50. For example, 3 becomes 5, 80
                        // becomes 50, and a missing value becomes 20.
                        jSONObject2.put("low_battery_threshold", RangesKt.coerceIn(jSONObject.optInt("low_battery_threshold", 20), 5, 50));
                        int offlineAfter = jSONObject.optInt("offline_after_seconds", 300);
                        // Values below 120 seconds are raised to 120. For example, 90 becomes 120,
                        // 600 stays 600, and a missing value gives 300.
                        if (offlineAfter < 120) offlineAfter = 120;
                        jSONObject2.put("offline_after_seconds", offlineAfter);
                        int locationMissingAfter = jSONObject.optInt("location_missing_after_seconds", 180);
                        // Values below 60 seconds are raised to 60. A missing value gives 180.
                        if (locationMissingAfter < 60) locationMissingAfter = 60;
                        jSONObject2.put("location_missing_after_seconds", locationMissingAfter);
                        // Sends one POST per target. If one fails, the targets before it stay
                        // updated, the rest are skipped, and the error callback runs.
                        ApiClient.post("http://203.0.113.10:8000/notification-settings", jSONObject2, str3);
                        i3++;
                    }
                    // Success is reported on the main thread only after every target was posted.
                    new Handler(Looper.getMainLooper()).post(new ActionDispatch(9, actionDispatch2));
                    return;
                } catch (Exception ex) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(callback, 8, ex));
                    return;
                }
            case 4:
                // Finds the highest notification id on the server by paging through the list 100
                // at a time.
                String str4 = (String) this.firstArg;
                Function1 actionDispatcher = (Function1) this.secondArg;
                Function1 continuationStep = (Function1) this.thirdArg;
                try {
                    if ((str4 == null || StringsKt.isBlank(str4))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    // The result is held in a Ref so the same holder can be handed to the
                    // main-thread dispatcher. It stays 0 when the server has no notifications.
                    Ref.IntRef maxIdHolder = new Ref.IntRef();
                    int afterId = 0;
                    // Page through notifications to find the highest id
                    while (true) {
                        // Each request asks for ids after the highest one seen so far. For
                        // example, a full page of 100 items ending at id 250 leads to a request
                        // after 250. If that returns 30 items ending at 280, the result is 280 and
                        // the loop stops because the page is short.
                        JSONArray jSONArray2 = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/notifications?after_id=" + afterId + "&limit=100", str4));
                        if (jSONArray2.length() != 0) {
                            int length3 = jSONArray2.length();
                            int pageMaxId = afterId;
                            for (int i5 = 0; i5 < length3; i5++) {
                                // Items with no id count as 0, so they never raise the page
                                // maximum.
                                int optInt3 = jSONArray2.getJSONObject(i5).optInt("id", 0);
                                if (optInt3 > pageMaxId) {
                                    pageMaxId = optInt3;
                                }
                            }
                            // If no id on the page is above afterId, the cursor cannot advance.
                            // Stopping here prevents requesting the same page forever.
                            if (pageMaxId <= afterId) {
                                break;
                            }
                            maxIdHolder.element = Math.max(maxIdHolder.element, pageMaxId);
                            // A page with fewer than 100 items is taken as the last one, so no
                            // extra request is made.
                            if (jSONArray2.length() < 100) {
                                break;
                            }
                            afterId = pageMaxId;
                        } else {
                            break;
                        }
                    }
                    // Code 4 carries the holder of the maximum id. The error path below uses code
                    // 5.
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(actionDispatcher, 4, maxIdHolder));
                    return;
                } catch (Exception ex) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(continuationStep, 5, ex));
                    return;
                }
            case 5:
                // Loads every target's notification settings into ServerNotificationSetting
                // records for the settings screen.
                String str5 = (String) this.firstArg;
                GroupsLoadHandler groupsLoadHandler = (GroupsLoadHandler) this.secondArg;
                StateUpdater chatCallback = (StateUpdater) this.thirdArg;
                try {
                    if ((str5 == null || StringsKt.isBlank(str5))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    JSONArray jSONArray3 = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/notification-settings", str5));
                    ArrayList arrayList = new ArrayList();
                    int length4 = jSONArray3.length();
                    int index = 0;
                    while (index < length4) {
                        JSONObject jSONObject3 = jSONArray3.getJSONObject(index);
                        String targetUid = jSONObject3.optString("target_device_uid", "");
                        // The target name falls back to a default label meaning "participant".
                        String str6 = jSONObject3.optString("target_name", "Участник");
                        // Each target gets its own list builder, so group references never leak
                        // between targets.
                        List groupRefList = CollectionsKt.createListBuilder();
                        JSONArray jSONArray4 = jSONObject3.optJSONArray("groups");
                        if (jSONArray4 != null) {
                            int i6 = 0;
                            int groupCount = jSONArray4.length();
                            while (i6 < groupCount) {
                                // Entries in groups that are not objects are skipped without
                                // failing the whole load.
                                JSONObject optJSONObject = jSONArray4.optJSONObject(i6);
                                if (optJSONObject != null) {
                                    String optString2 = optJSONObject.optString("group_uid", "");
                                    String groupUid = StringsKt.trim((CharSequence) optString2).toString();
                                    // Groups whose uid is empty after trimming are dropped. A
                                    // group with a blank name is kept under the default label
                                    // meaning "group".
                                    if (!(groupUid == null || StringsKt.isBlank(groupUid))) {
                                        String optString3 = optJSONObject.optString("group_name", "Группа");
                                        String optString4 = StringsKt.trim((CharSequence) optString3).toString();
                                        if ((optString4 == null || StringsKt.isBlank(optString4))) {
                                            optString4 = "Группа";
                                        }
                                        groupRefList.add(new GroupRef(groupUid, optString4));
                                    }
                                }
                                i6++;
                            }
                        }
                        // The built list is fixed before it is stored in the record.
                        List frozenGroupRefList = CollectionsKt.build(groupRefList);
                        // A missing flag reads as false for battery, offline, online and
                        // missing-location alerts, but as true for both geofence alerts.
                        boolean readBoolean2 = ApiClient.readBoolean(jSONObject3, "low_battery_enabled", false);
                        boolean readBoolean3 = ApiClient.readBoolean(jSONObject3, "offline_enabled", false);
                        boolean readBoolean4 = ApiClient.readBoolean(jSONObject3, "online_enabled", false);
                        boolean readBoolean5 = ApiClient.readBoolean(jSONObject3, "location_missing_enabled", false);
                        boolean readBoolean6 = ApiClient.readBoolean(jSONObject3, "geofence_enter_enabled", true);
                        boolean readBoolean7 = ApiClient.readBoolean(jSONObject3, "geofence_exit_enabled", true);
                        // Uses the same ranges as the bulk update: battery clamped to 5..50,
                        // offline delay at least 120 seconds, missing-location delay at least 60
                        // seconds. Loaded values therefore match what an update would send.
                        int clamp = RangesKt.coerceIn(jSONObject3.optInt("low_battery_threshold", 20), 5, 50);
                        int offlineAfterRaw = jSONObject3.optInt("offline_after_seconds", 300);
                        int offlineAfter = offlineAfterRaw < 120 ? 120 : offlineAfterRaw;
                        int i7 = jSONObject3.optInt("location_missing_after_seconds", 180);
                        int locationMissingAfter = i7 < 60 ? 60 : i7;
                        arrayList.add(new ServerNotificationSetting(targetUid, str6, frozenGroupRefList, readBoolean2, readBoolean3, readBoolean4, readBoolean5, readBoolean6, readBoolean7, clamp, offlineAfter, locationMissingAfter));
                        index++;
                    }
                    // The finished list goes to the load handler with code 26. Any failure goes to
                    // the error path with code 27.
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(groupsLoadHandler, 26, arrayList));
                    return;
                } catch (Exception ex) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(chatCallback, 27, ex));
                    return;
                }
            case 6:
                // Loads the list of viewers and whether each one is allowed the super-call action.
                String str7 = (String) this.firstArg;
                TaskFunction taskFunction = (TaskFunction) this.secondArg;
                SettingsTextHandler settingsTextHandler = (SettingsTextHandler) this.thirdArg;
                try {
                    if ((str7 == null || StringsKt.isBlank(str7))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    JSONArray jSONArray5 = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/supercall/permissions", str7));
                    ArrayList arrayList2 = new ArrayList();
                    int length5 = jSONArray5.length();
                    int index6 = 0;
                    while (index6 < length5) {
                        JSONObject jSONObject4 = jSONArray5.getJSONObject(index6);
                        // optString with a non-null default never returns null, so requireNonNull
                        // here does not throw.
                        String viewerUid = Objects.requireNonNull(jSONObject4.optString("viewer_device_uid", ""));
                        String viewerName = Objects.requireNonNull(jSONObject4.optString("viewer_name", "Участник"));
                        // If the allowed field is missing, the viewer is treated as allowed.
                        arrayList2.add(new SupercallPermission(viewerUid, viewerName, ApiClient.readBoolean(jSONObject4, "allowed", true)));
                        index6++;
                    }
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(taskFunction, 20, arrayList2));
                    return;
                } catch (Exception ex) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(settingsTextHandler, 21, ex));
                    return;
                }
            case 7:
                // Fetches the account's license status, caches it in preferences, and reports it
                // on the main thread.
                String str8 = (String) this.firstArg;
                Context context = (Context) this.secondArg;
                StateUpdater2 stateUpdater2 = (StateUpdater2) this.thirdArg;
                try {
                    // This case has no blank-token check. A failed or rejected request goes to the
                    // catch below like any other error.
                    String fetch = ApiClient.fetch("https://app-server.example/auth/me", str8);
                    JSONObject jSONObject5 = new JSONObject(fetch);
                    // A missing status or expiry is stored and reported as an empty string.
                    String optString5 = jSONObject5.optString("subscription_status", "");
                    String optString6 = jSONObject5.optString("subscription_expires_at", "");
                    // apply() writes to disk in the background, so the values are stored even
                    // though the main-thread update below is posted right away.
                    context.getSharedPreferences("kto_gde", 0).edit().putString("server_license_status_v1", optString5).putString("server_license_expires_at_v1", optString6).apply();
                    // Posts case 14 of this class, which wraps the status and expiry in a
                    // LicenseState for the updater.
                    new Handler(Looper.getMainLooper()).post(new BackgroundTask2(stateUpdater2, optString5, optString6, 14));
                    return;
                } catch (Exception e3) {
                    // On any failure, the updater gets a CallbackRunner with the context instead
                    // of a LicenseState. Nothing in preferences is changed.
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(stateUpdater2, 1, context));
                    return;
                }
            case 8:
                // Loads the family privacy list, giving per-viewer visibility flags and group
                // memberships.
                String str9 = (String) this.firstArg;
                FilterAndMapFunction filterAndMapFunction = (FilterAndMapFunction) this.secondArg;
                StateUpdater chatCallback2 = (StateUpdater) this.thirdArg;
                try {
                    if ((str9 == null || StringsKt.isBlank(str9))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    JSONArray jSONArray6 = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/privacy/family", str9));
                    ArrayList arrayList3 = new ArrayList();
                    int length6 = jSONArray6.length();
                    int index8 = 0;
                    while (index8 < length6) {
                        JSONObject jSONObject6 = jSONArray6.getJSONObject(index8);
                        // Unlike the other fields, a missing viewer uid throws. One bad entry
                        // makes the whole list go to the error callback instead of being skipped.
                        String viewerUid = jSONObject6.getString("viewer_device_uid");
                        String str10 = jSONObject6.optString("viewer_name", "Участник");
                        List groupRefList2 = CollectionsKt.createListBuilder();
                        JSONArray jSONArray7 = jSONObject6.optJSONArray("groups");
                        if (jSONArray7 != null) {
                            int i8 = 0;
                            int length7 = jSONArray7.length();
                            while (i8 < length7) {
                                JSONObject optJSONObject2 = jSONArray7.optJSONObject(i8);
                                if (optJSONObject2 != null) {
                                    // Group parsing matches the notification-settings loader.
                                    // Non-object entries and blank uids are skipped, and blank
                                    // names get the default group label.
                                    String optString7 = optJSONObject2.optString("group_uid", "");
                                    String groupUid2 = StringsKt.trim((CharSequence) optString7).toString();
                                    if (!(groupUid2 == null || StringsKt.isBlank(groupUid2))) {
                                        String optString8 = optJSONObject2.optString("group_name", "Группа");
                                        String optString9 = StringsKt.trim((CharSequence) optString8).toString();
                                        if ((optString9 == null || StringsKt.isBlank(optString9))) {
                                            optString9 = "Группа";
                                        }
                                        groupRefList2.add(new GroupRef(groupUid2, optString9));
                                    }
                                }
                                i8++;
                            }
                        }
                        List frozenGroupRefList2 = CollectionsKt.build(groupRefList2);
                        // Each visibility permission reads as true when its field is missing.
                        boolean readBoolean9 = ApiClient.readBoolean(jSONObject6, "can_see_location", true);
                        boolean readBoolean10 = ApiClient.readBoolean(jSONObject6, "can_see_history", true);
                        boolean readBoolean11 = ApiClient.readBoolean(jSONObject6, "can_see_online", true);
                        boolean readBoolean12 = ApiClient.readBoolean(jSONObject6, "can_see_battery", true);
                        boolean readBoolean8 = ApiClient.readBoolean(jSONObject6, "can_super_ring", true);
                        arrayList3.add(new LabelledRecord(viewerUid, str10, frozenGroupRefList2, readBoolean9, readBoolean10, readBoolean11, readBoolean12, readBoolean8));
                        index8++;
                    }
                    // The list goes to the success function with code 15. Errors go with code 16.
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(filterAndMapFunction, 15, arrayList3));
                    return;
                } catch (Exception ex) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(chatCallback2, 16, ex));
                    return;
                }
            case 9:
                // Runs on the calling thread and passes the name from the JSON, or the given
                // fallback when there is no name key, to the callback.
                Function1 callback12 = (Function1) this.firstArg;
                JSONObject jSONObject7 = (JSONObject) this.secondArg;
                String str11 = (String) this.thirdArg;
                String name = jSONObject7.optString("name", str11);
                callback12.invoke(name);
                return;
            case 10:
                // Mirrors case 3 but turns every notification type off for every target.
                // Thresholds are still sent, clamped to the same ranges.
                String str12 = (String) this.firstArg;
                Function0 actionCallback = (Function0) this.secondArg;
                SettingsTextHandler settingsTextHandler2 = (SettingsTextHandler) this.thirdArg;
                try {
                    if ((str12 == null || StringsKt.isBlank(str12))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    JSONArray jSONArray8 = new JSONArray(ApiClient.fetch("http://203.0.113.10:8000/notification-settings", str12));
                    int i9 = 0;
                    int itemCount = jSONArray8.length();
                    while (i9 < itemCount) {
                        JSONObject jSONObject9 = jSONArray8.getJSONObject(i9);
                        JSONObject jSONObject10 = new JSONObject();
                        jSONObject10.put("target_device_uid", jSONObject9.optString("target_device_uid", ""));
                        jSONObject10.put("low_battery_enabled", false);
                        jSONObject10.put("offline_enabled", false);
                        jSONObject10.put("online_enabled", false);
                        jSONObject10.put("location_missing_enabled", false);
                        jSONObject10.put("geofence_enter_enabled", false);
                        jSONObject10.put("geofence_exit_enabled", false);
                        // The thresholds are kept even though all alerts are off, so turning
                        // alerts back on later keeps valid values.
                        jSONObject10.put("low_battery_threshold", RangesKt.coerceIn(jSONObject9.optInt("low_battery_threshold", 20), 5, 50));
                        int offlineAfter = jSONObject9.optInt("offline_after_seconds", 300);
                        if (offlineAfter < 120) offlineAfter = 120;
                        jSONObject10.put("offline_after_seconds", offlineAfter);
                        int locationMissingAfter = jSONObject9.optInt("location_missing_after_seconds", 180);
                        if (locationMissingAfter < 60) locationMissingAfter = 60;
                        jSONObject10.put("location_missing_after_seconds", locationMissingAfter);
                        // Sends one POST per target. A failure leaves the earlier targets disabled
                        // and skips the rest.
                        ApiClient.post("http://203.0.113.10:8000/notification-settings", jSONObject10, str12);
                        i9++;
                    }
                    // Success is signalled with code 15. Failure uses a CallbackRunner with code
                    // 4.
                    new Handler(Looper.getMainLooper()).post(new ActionDispatch(15, actionCallback));
                    return;
                } catch (Exception e4) {
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(settingsTextHandler2, 4, e4));
                    return;
                }
            case 11:
                // Passes the two strings straight to the two-argument handler.
                Function2 serverHandler = (Function2) this.firstArg;
                String str13 = (String) this.secondArg;
                String str14 = (String) this.thirdArg;
                serverHandler.invoke(str13, str14);
                return;
            case 12:
                // Turns a failed join-by-invite into a message for the user. The second argument
                // is error text searched for HTTP status codes.
                Function1 callback2 = (Function1) this.firstArg;
                String str15 = (String) this.secondArg;
                Throwable target2 = (Exception) this.thirdArg;
                String message12;
                // Plain substring checks in a fixed order: 429, then 410, 404 and 401. Text
                // containing both "404" and "429" gets the too-many-attempts message, and any text
                // containing "4290" also matches 429.
                if (StringsKt.contains(str15, "429", false)) {
                    message12 = "Слишком много неверных попыток. Попробуйте позже.";
                } else if (StringsKt.contains(str15, "410", false)) {
                    message12 = "Срок действия кода истёк. Попросите создать новый код.";
                } else if (StringsKt.contains(str15, "404", false)) {
                    message12 = "Неверный код приглашения";
                } else if (StringsKt.contains(str15, "401", false)) {
                    message12 = "Ошибка регистрации устройства";
                } else {
                    // If no code matches, the exception's own message is used. If that is null, a
                    // generic message meaning "could not join the family" is used.
                    message12 = target2.getMessage();
                    if (message12 == null) {
                        message12 = "Не удалось вступить в семью";
                    }
                }
                callback2.invoke(message12);
                return;
            case 13:
                // Starts installing a downloaded APK and reports each outcome to the callback as
                // text.
                Uri uri = (Uri) this.firstArg;
                Context context2 = (Context) this.secondArg;
                Function1 updateCallback = (Function1) this.thirdArg;
                // A null uri means the download produced no file. Only a message is shown.
                if (uri == null) {
                    updateCallback.invoke("APK скачан, но Android не вернул файл для установки.");
                    return;
                }
                try {
                    // On Android 8 (API 26) and above, the app needs the install-unknown-apps
                    // permission. Without it, the system settings page for this package is opened
                    // and the method returns without installing, so the user must tap update
                    // again.
                    if (Build.VERSION.SDK_INT >= 26 && !context2.getPackageManager().canRequestPackageInstalls()) {
                        updateCallback.invoke("Разрешите установку приложений из этого источника и нажмите «Обновить» ещё раз.");
                        context2.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context2.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // Lets the installer read the content uri, which it could not open otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context2.startActivity(intent);
                    updateCallback.invoke("APK загружен. Подтвердите установку новой версии в системном окне Android.");
                    return;
                } catch (Exception ex12) {
                    String installError = ex12.getMessage();
                    updateCallback.invoke("Не удалось открыть установку: " + (installError == null ? "неизвестная ошибка" : installError));
                    return;
                }
            case 14:
                // Main-thread follow-up from case 7, wrapping the fetched status and expiry in a
                // LicenseState with the flag set to true.
                StateUpdater2 eventsUpdater = (StateUpdater2) this.firstArg;
                String status = (String) this.secondArg;
                String expiresAt = (String) this.thirdArg;
                eventsUpdater.invoke(new LicenseState(Objects.requireNonNull(status), Objects.requireNonNull(expiresAt), true));
                return;
            case 15:
                // Passes an error message and a second string to the two-argument handler.
                Function2 securityHandler = (Function2) this.firstArg;
                String messageError = (String) this.secondArg;
                String str21 = (String) this.thirdArg;
                securityHandler.invoke(messageError, str21);
                return;
            case 16:
                // Logs out: tells the server when a token exists, then always clears the stored
                // credentials and posts BackgroundTaskRunner mode 0.
                String token = (String) this.firstArg;
                Context content0 = (Context) this.secondArg;
                Context mainContext = (Context) this.thirdArg;
                try {
                    // With no token, no request is made, but the local cleanup below still runs.
                    if (!(token == null || StringsKt.isBlank(token))) {
                        URLConnection openConnection = new URL("https://app-server.example/auth/logout").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) openConnection;
                        connection.setRequestMethod("POST");
                        // Uses 7-second connect and read timeouts so logout cannot hang for long
                        // on a dead network.
                        connection.setConnectTimeout(7000);
                        connection.setReadTimeout(7000);
                        connection.setDoOutput(true);
                        connection.setRequestProperty("X-Auth-Token", token);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // The body is an empty JSON object. Only the token header identifies
                            // the session.
                            byte[] bytes = "{}".getBytes(Charsets.UTF_8);
                            outputStream.write(bytes);
                        } catch (Throwable writeError) {
                            // Close the stream without losing the original error
                            CloseableKt.closeFinally(outputStream, writeError);
                            throw writeError;
                        }
                        outputStream.close();
                        try {
                            // Reading the response code completes the request. Its value and any
                            // failure are ignored, because logout goes on either way.
                            connection.getResponseCode();
                        } catch (Exception unused) {
                        }
                        connection.disconnect();
                    }
                    // Removes all three credential keys in one edit.
                    content0.getSharedPreferences("kto_gde", 0).edit().remove("auth_token").remove("user_id").remove("token").apply();
                    new Handler(Looper.getMainLooper()).post(new BackgroundTaskRunner(mainContext, 0));
                    return;
                } catch (Exception ignored) {
                    // Every exit path, including a failed request, clears the same keys and posts
                    // the same runner, so the user ends up signed out locally whatever the server
                    // does.
                    content0.getSharedPreferences("kto_gde", 0).edit().remove("auth_token").remove("user_id").remove("token").apply();
                    new Handler(Looper.getMainLooper()).post(new BackgroundTaskRunner(mainContext, 0));
                    return;
                } catch (Throwable th) {
                    content0.getSharedPreferences("kto_gde", 0).edit().remove("auth_token").remove("user_id").remove("token").apply();
                    new Handler(Looper.getMainLooper()).post(new BackgroundTaskRunner(mainContext, 0));
                    // Errors that are not Exceptions are thrown again, but only after the cleanup.
                    throw th;
                }
            case 17:
                // Fetches the latest app version details for the update check.
                String str22 = (String) this.firstArg;
                Function1 callback1 = (Function1) this.secondArg;
                Function1 callback13 = (Function1) this.thirdArg;
                try {
                    JSONObject jSONObject3 = new JSONObject(ApiClient.fetch("http://203.0.113.10:8000/app/latest", str22));
                    // Missing fields become 0, empty strings or false. With version code 0 the
                    // record still reaches the success callback.
                    LatestVersionInfo latestVersionInfo = new LatestVersionInfo(jSONObject3.optLong("version_code", 0L), Objects.requireNonNull(jSONObject3.optString("version_name", "")), Objects.requireNonNull(jSONObject3.optString("download_url", "")), jSONObject3.optBoolean("apk_available", false), Objects.requireNonNull(jSONObject3.optString("notes", "")));
                    new Handler(android.os.Looper.getMainLooper()).post(new ResultDispatcher(callback1, 7, latestVersionInfo));
                    return;
                } catch (Exception e5) {
                    // Failures reach callback13 through ErrorNotifier with code 3.
                    new Handler(android.os.Looper.getMainLooper()).post(new ErrorNotifier(callback13, e5, 3));
                    return;
                }
            case 21:
                // Downloads the offline map catalog without a token, parses it into regions, and
                // caches the raw JSON.
                Context context3 = (Context) this.firstArg;
                Function1 callback32 = (Function1) this.secondArg;
                Function1 callback23 = (Function1) this.thirdArg;
                try {
                    URLConnection openConnection2 = new URL("http://203.0.113.10:8000/offline-maps/catalog").openConnection();
                    HttpURLConnection connection2 = (HttpURLConnection) openConnection2;
                    connection2.setRequestMethod("GET");
                    connection2.setConnectTimeout(10000);
                    connection2.setReadTimeout(10000);
                    connection2.setRequestProperty("Accept", "application/json");
                    int responseCode = connection2.getResponseCode();
                    // Non-2xx replies are read from the error stream, so the body is consumed and
                    // the connection released before the status is checked.
                    InputStream inputLine = 200 <= responseCode && responseCode < 300 ? connection2.getInputStream() : connection2.getErrorStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputLine, Charsets.UTF_8), 8192);
                    String text;
                    try {
                        text = TextStreamsKt.readText(reader);
                    } catch (Throwable readError) {
                        // Close the reader without losing the original error
                        CloseableKt.closeFinally(reader, readError);
                        throw readError;
                    }
                    reader.close();
                    connection2.disconnect();
                    // The status is checked only after the reader is closed and the connection
                    // disconnected. A non-2xx reply then fails with "HTTP" and the code.
                    if (200 > responseCode || responseCode >= 300) {
                        throw new Exception("HTTP " + responseCode);
                    }
                    // Parsing runs before caching, so a body that fails to parse never overwrites
                    // the cached catalog.
                    ArrayList parseRegions2 = OfflineMapUtils.parseRegions(text);
                    context3.getSharedPreferences("kto_gde", 0).edit().putString("offline_maps_catalog_json", text).apply();
                    // Regions go to the success callback with code 28. Errors go to the error
                    // callback with code 29.
                    new Handler(android.os.Looper.getMainLooper()).post(new CallbackRunner(callback32, 28, parseRegions2));
                    return;
                } catch (Exception catalogError) {
                    new Handler(android.os.Looper.getMainLooper()).post(new CallbackRunner(callback23, 29, catalogError));
                    return;
                }
            case 22:
                // Syncs portable user settings with the server, then reports whether the sync
                // happened and whether the theme changed.
                Context context4 = (Context) this.firstArg;
                String token2 = (String) this.secondArg;
                SettingsSyncCallback syncCallback = (SettingsSyncCallback) this.thirdArg;
                SettingsSync settingsSync = SettingsSync.INSTANCE;
                // Both flags start false and are held in Refs so the main-thread follow-up can
                // read their final values.
                Ref.BooleanRef themeChanged = new Ref.BooleanRef();
                Ref.BooleanRef synced = new Ref.BooleanRef();
                // One sync at a time: one started meanwhile waits and then sees what this one left.
                synchronized (SettingsSync.INSTANCE) {
                try {
                    // Locally changed settings are pushed; otherwise the server copy is applied
                    if (context4.getSharedPreferences("kto_gde", 0).getBoolean("portable_settings_dirty_v1", false)) {
                        SettingsSync.pushSettings(context4, token2);
                        synced.element = true;
                    } else {
                        JSONObject settingsResponse = new JSONObject(ApiClient.fetch("http://203.0.113.10:8000/user-settings", token2));
                        // Set as soon as the fetch succeeds. If applying the settings then throws,
                        // synced is true while themeChanged stays false.
                        synced.element = true;
                        // When the server has no stored settings, the local ones are uploaded
                        // instead.
                        if (settingsResponse.optBoolean("exists", false)) {
                            JSONObject remoteSettings = settingsResponse.optJSONObject("settings");
                            // A reply with no settings object is applied as an empty object rather
                            // than failing.
                            themeChanged.element = SettingsSync.applySettings(context4, remoteSettings == null ? new JSONObject() : remoteSettings);
                        } else {
                            SettingsSync.pushSettings(context4, token2);
                        }
                    }
                    Log.d("KTO_GDE", "USER SETTINGS №103 sync OK themeChanged=" + themeChanged.element);
                } catch (Exception e6) {
                    // Failures are only logged. A failed push or fetch leaves synced false, which
                    // tells the callback to try again later.
                    Log.w("KTO_GDE", "USER SETTINGS №103 sync retry later: " + e6.getMessage());
                }
                }
                // Posted after the lock is released and on every path, so the callback always
                // hears the result, even after a failure.
                SettingsSync.mainHandler.post(new BackgroundTask2(syncCallback, themeChanged, synced, 23));
                return;
            default:
                // Reached by id 23 from case 22, and by any other id with no case. The
                // SettingsSyncCallback gets the final theme-changed and synced flags on the main
                // thread.
                SettingsSyncCallback callback14 = (SettingsSyncCallback) this.firstArg;
                Ref.BooleanRef themeChangedHolder = (Ref.BooleanRef) this.secondArg;
                Ref.BooleanRef syncedHolder = (Ref.BooleanRef) this.thirdArg;
                callback14.onSynced(themeChangedHolder.element, syncedHolder.element);
                return;
        }
    }
}
