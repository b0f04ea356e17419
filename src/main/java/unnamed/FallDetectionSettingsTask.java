/*
 * Loads, applies and saves fall-detection settings through one Runnable whose behavior depends on
 * kind. Kind 2 fetches the settings with a token and parses the candidate list. It then posts a
 * kind 0 task to the main looper, which writes the values into the Compose states and persists
 * them through MapUtils. Kind 1 sends the current state values as JSON and posts
 * ResetPrefsRunnable when the send succeeds. Failures in kinds 1 and 2 post an ErrorReporter
 * instead. The three constructors set kind and decide what payload and callback hold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class FallDetectionSettingsTask implements Runnable {
    public final int kind;
    /**
     * Holds the auth token string for kinds 1 and 2, and the parsed settings JSONObject for kind
     * 0.
     */
    public final Object payload;
    public final MutableState enabledState;
    public final MutableState recipientState;
    public final MutableState countdownState;
    public final MutableState groupsState;
    public final MutableState loadingState;
    public final SharedPreferences prefs;
    public final Context context;
    /**
     * Holds a Function0 called after a save for kind 1, the parsed candidate list for kind 0, and
     * the error MutableState for kind 2.
     */
    public final Object callback;

    /**
     * Builds a kind 1 save task. Run it only after the three setting states hold a Boolean, a
     * String and a Number, because the casts below depend on those types.
     */
    public FallDetectionSettingsTask(Function0 callback, MutableState enabledState, MutableState recipientState, MutableState countdownState,
                                       MutableState groupsState, MutableState loadingState, Context context, SharedPreferences prefs, String token) {
        this.kind = 1;
        this.payload = token;
        this.enabledState = enabledState;
        this.recipientState = recipientState;
        this.countdownState = countdownState;
        this.callback = callback;
        this.groupsState = groupsState;
        this.prefs = prefs;
        this.context = context;
        this.loadingState = loadingState;
    }

    @Override
    public final void run() {
        Exception exception;
        int kind = this.kind;
        MutableState loadingState = this.loadingState;
        Object callback = this.callback;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                JSONObject obj = (JSONObject) payload;
                List list = (List) callback;
                MutableState enabledState = this.enabledState;
                MutableState recipientState = this.recipientState;
                MutableState countdownState = this.countdownState;
                // A missing "enabled" key reads as false.
                this.enabledState.setValue(Boolean.valueOf(obj.optBoolean("enabled", false)));
                // A missing recipient reads as an empty string; getClass() throws
                // NullPointerException if the value is null.
                String recipientUid = obj.optString("recipient_device_uid", "");
                recipientUid.getClass();
                recipientState.setValue(recipientUid);
                // The countdown defaults to 30 and is clamped to 10..120, so 5 becomes 10 and 300
                // becomes 120.
                countdownState.setValue(RangesKt.coerceIn(obj.optInt("countdown_seconds", 30), 10, 120));
                this.groupsState.setValue(list);
                loadingState.setValue(Boolean.FALSE);
                // Persists only after all three states are set, so the saved values match what the
                // screen shows.
                MapUtils.saveFallSettings(this.context, this.prefs, enabledState, recipientState, countdownState);
                return;
            case 1:
                String token = (String) payload;
                try {
                    // A blank recipient is sent as JSON null rather than as an empty or whitespace
                    // string. For example, "  " becomes null and "abc" stays "abc".
                    JSONObject body = new JSONObject().put("enabled", ((Boolean) this.enabledState.getValue()).booleanValue()).put("recipient_device_uid", StringsKt.isBlank((String) this.recipientState.getValue()) ? JSONObject.NULL : (String) this.recipientState.getValue()).put("countdown_seconds", ((Number) this.countdownState.getValue()).intValue());
                    body.getClass();
                    // Sends the body with the token. Any failure throws into the catch below, so
                    // the success runnable is never posted.
                    MapUtils.sendJson("http://203.0.113.10:8000/fall-detection/settings", body, token);
                    Function0 onSaved = (Function0) callback;
                    MutableState groups = this.groupsState;
                    SharedPreferences sharedPreferences = this.prefs;
                    Context context = this.context;
                    MutableState enabled = this.enabledState;
                    MutableState recipient = this.recipientState;
                    MutableState countdown = this.countdownState;
                    // Posting to the main looper means the follow-up state and preference work
                    // runs on the main thread, whatever thread ran this task.
                    new Handler(Looper.getMainLooper()).post(new ResetPrefsRunnable(onSaved, groups, sharedPreferences, context, enabled, recipient, countdown));
                    return;
                } catch (Exception e) {
                    exception = e;
                    // Any exception, from JSON building or from sending, is reported with the
                    // groups state, the loading state and mode 1.
                    new Handler(Looper.getMainLooper()).post(new ErrorReporter(exception, this.groupsState, loadingState, 1));
                    return;
                }
            default:
                String authToken = (String) payload;
                try {
                    // Any fetch or parse failure jumps to the catch, so no partial settings are
                    // applied.
                    JSONObject settings = new JSONObject(MapUtils.fetchString("http://203.0.113.10:8000/fall-detection/settings", authToken));
                    List members = CollectionsKt.createListBuilder();
                    JSONArray candidates = settings.optJSONArray("candidates");
                    // A missing or non-array "candidates" value becomes an empty array, which
                    // gives an empty member list rather than an error.
                    if (candidates == null) {
                        candidates = new JSONArray();
                    }
                    int length = candidates.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject candidate = candidates.optJSONObject(i);
                        // Entries that are not objects are skipped, as are candidates whose
                        // trimmed device_uid is blank.
                        if (candidate != null) {
                            String deviceUid = candidate.optString("device_uid", "");
                            deviceUid.getClass();
                            String uid = StringsKt.trim((CharSequence) deviceUid).toString();
                            if (!StringsKt.isBlank(uid)) {
                                List groups = CollectionsKt.createListBuilder();
                                JSONArray groupArray = candidate.optJSONArray("groups");
                                if (groupArray != null) {
                                    int groupCount = groupArray.length();
                                    for (int j = 0; j < groupCount; j++) {
                                        JSONObject group = groupArray.optJSONObject(j);
                                        if (group != null) {
                                            String groupUid = group.optString("group_uid", "");
                                            groupUid.getClass();
                                            String uid2 = StringsKt.trim((CharSequence) groupUid).toString();
                                            // Groups with a blank trimmed uid are dropped.
                                            if (!StringsKt.isBlank(uid2)) {
                                                String groupName = group.optString("group_name", "Группа");
                                                groupName.getClass();
                                                String nameFallback = StringsKt.trim((CharSequence) groupName).toString();
                                                // A name that is blank after trimming falls back to
                                                // the default label, just as a missing key does.
                                                if (StringsKt.isBlank(nameFallback)) {
                                                    nameFallback = "Группа";
                                                }
                                                groups.add(new GroupEntry(uid2, nameFallback));
                                            }
                                        }
                                    }
                                }
                                List groupResults = CollectionsKt.build(groups);
                                String nameJson = candidate.optString("name", "Участник");
                                nameJson.getClass();
                                String nameFallback2 = StringsKt.trim((CharSequence) nameJson).toString();
                                // The member name follows the same rule: it is trimmed, and a
                                // blank or missing name becomes the default label.
                                if (StringsKt.isBlank(nameFallback2)) {
                                    nameFallback2 = "Участник";
                                }
                                // Each kept candidate becomes one item holding its uid, its name
                                // and its filtered groups, which may be an empty list.
                                members.add(new LabeledItem(uid, nameFallback2, groupResults));
                            }
                        }
                    }
                    List userResults = CollectionsKt.build(members);
                    // Hands the raw settings and the built member list to a kind 0 task on the
                    // main looper. The state, preference and context references pass through
                    // unchanged, so that task writes to the same states.
                    new Handler(Looper.getMainLooper()).post(new FallDetectionSettingsTask(settings, userResults, this.enabledState, this.recipientState, this.countdownState, this.groupsState, loadingState, this.prefs, this.context));
                    return;
                } catch (Exception e) {
                    exception = e;
                    // On failure, the loading state and the error state held in callback go to the
                    // reporter in mode 0.
                    new Handler(Looper.getMainLooper()).post(new ErrorReporter(exception, loadingState, (MutableState) callback, 0));
                    return;
                }
        }
    }

    /**
     * Builds a kind 2 fetch task; errorState is kept in callback and used only when the fetch
     * fails.
     */
    public FallDetectionSettingsTask(String token, MutableState enabledState, MutableState recipientState, MutableState countdownState, MutableState groupsState, MutableState loadingState, SharedPreferences prefs, Context context, MutableState errorState) {
        this.kind = 2;
        this.payload = token;
        this.enabledState = enabledState;
        this.recipientState = recipientState;
        this.countdownState = countdownState;
        this.groupsState = groupsState;
        this.loadingState = loadingState;
        this.prefs = prefs;
        this.context = context;
        this.callback = errorState;
    }

    /**
     * Builds the kind 0 apply task; the kind 2 branch creates it to carry parsed results to the
     * main thread.
     */
    public FallDetectionSettingsTask(JSONObject settings, List candidates, MutableState enabledState, MutableState recipientState, MutableState countdownState, MutableState groupsState, MutableState loadingState, SharedPreferences prefs, Context context) {
        this.kind = 0;
        this.payload = settings;
        this.callback = candidates;
        this.enabledState = enabledState;
        this.recipientState = recipientState;
        this.countdownState = countdownState;
        this.groupsState = groupsState;
        this.loadingState = loadingState;
        this.prefs = prefs;
        this.context = context;
    }
}
