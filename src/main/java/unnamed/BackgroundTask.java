package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.compose.runtime.MutableIntState;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.welbevio.app.DemoFamilyMember;

/**
 * Network request run on its own thread; kind picks the request (the call sites share this one
 * class, as R8 merged their lambdas). Results and errors are posted to the main thread.
 * <ul>
 * <li>TRACK_ACCESS (the four-argument form, GroupSyncWorker 1): which members of the group hide
 * their track from this device.</li>
 * <li>14 (FamilyGroupController 0): leave a group.</li>
 * <li>15 (GroupSyncWorker 4): download a group's photo when the server has a newer one.</li>
 * </ul>
 * Other call sites add their kind to the switch.
 */
public final class BackgroundTask implements Runnable {
    public static final int TRACK_ACCESS = -1;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this(first, second, third, null, null, kind);
    }

    /** GroupSyncWorker 1: (token, members, result callback, group uid). */
    public BackgroundTask(Object first, Object second, Object third, Object fourth) {
        this(first, second, third, fourth, null, TRACK_ACCESS);
    }

    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this(first, second, third, fourth, null, kind);
    }

    public BackgroundTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Handler main = new Handler(Looper.getMainLooper());
        switch (this.kind) {
            case TRACK_ACCESS: {
                // The members of the group whose answer from GET /group/{uid}/members says this
                // device may not see their track (can_see_history or can_see_location false).
                String token = (String) this.first;
                List members = (List) this.second;
                Function1 onResult = (Function1) this.third;
                String groupUid = (String) this.fourth;
                try {
                    if (token == null || token.trim().isEmpty() || groupUid == null || groupUid.trim().isEmpty()) {
                        return;
                    }
                    JSONArray array = new JSONArray(ApiClient.httpGet("http://203.0.113.10:8000/group/" + groupUid.trim().toUpperCase(Locale.ROOT) + "/members", token));
                    HashMap<String, Boolean> allowed = new HashMap<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject member = array.getJSONObject(i);
                        boolean history = ApiClient.optBooleanValue(member, "can_see_history", true);
                        boolean location = ApiClient.optBooleanValue(member, "can_see_location", true);
                        allowed.put(member.optString("device_uid", ""), history && location);
                    }
                    Set<String> denied = new LinkedHashSet<>();
                    for (Object item : members) {
                        String uid = item instanceof DemoFamilyMember ? ((DemoFamilyMember) item).deviceUid : String.valueOf(item);
                        if (Boolean.FALSE.equals(allowed.get(uid))) {
                            denied.add(uid);
                        }
                    }
                    main.post(new ResultDispatcher(onResult, 10, denied));
                } catch (Exception e) {
                    Log.e("KTO_GDE", "TRACK ACCESS PRELOAD ERROR: " + e.getMessage());
                }
                return;
            }
            case 14: {
                // Leave the group: POST /group/{UID}/leave; then onLeft runs, or onError gets the text.
                String token = (String) this.first;
                String groupUid = (String) this.second;
                Function0 onLeft = (Function0) this.third;
                Function1 onError = (Function1) this.fourth;
                try {
                    if (token == null || token.trim().isEmpty()) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    if (groupUid == null || groupUid.trim().isEmpty()) {
                        throw new Exception("Группа не выбрана");
                    }
                    ApiClient.postJson("http://203.0.113.10:8000/group/" + groupUid.trim().toUpperCase(Locale.ROOT) + "/leave", new JSONObject(), token);
                    main.post(new RunnableWrapper(onLeft, 14));
                } catch (Exception e) {
                    main.post(new ErrorNotifier(onError, e, 14));
                }
                return;
            }
            case 15: {
                // The group's photo: GET /group/{uid}/photo ({image_base64, photo_version}) when the
                // kept version is older; the revision counter then goes up on the main thread.
                Context context = (Context) this.first;
                String token = (String) this.second;
                ServerFamilyGroup group = (ServerFamilyGroup) this.third;
                MutableIntState revision = (MutableIntState) this.fourth;
                SharedPreferences prefs = context.getSharedPreferences("kto_gde", 0);
                String versionKey = ApiClient.groupPhotoVersionKey(group.groupUid);
                File file = MapUtils.groupImageFile(context, group.groupUid);
                if (prefs.getLong(versionKey, 0L) >= group.photoVersion && file.exists()) {
                    return;
                }
                try {
                    JSONObject answer = new JSONObject(ApiClient.httpGet("http://203.0.113.10:8000/group/" + URLEncoder.encode(group.groupUid, "UTF-8") + "/photo", token));
                    String image = answer.optString("image_base64", "");
                    if (image.isEmpty()) {
                        return;
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(Base64.decode(image, Base64.DEFAULT));
                    }
                    prefs.edit().putLong(versionKey, answer.optLong("photo_version", group.photoVersion)).apply();
                    main.post(() -> revision.setIntValue(revision.getIntValue() + 1));
                } catch (Exception e) {
                    Log.e("KTO_GDE", "GROUP PHOTO DOWNLOAD ERROR group=" + group.groupUid + ": " + e.getMessage());
                }
                return;
            }
            case 1: {
                // AccentColorAction 3: join a family with its 4-digit invite code, POST
                // /family/join {code} with the device token. Success hands the group's uid and name
                // to the StateCallback; a failure goes through BackgroundTask2 case 12, which turns
                // the HTTP status (429/410/404/401) into the user's message.
                String code = (String) this.first;
                String token = (String) this.second;
                Function2 onJoined = (Function2) this.third;
                Function1 onFailure = (Function1) this.fourth;
                try {
                    JSONObject group = MapUtils.postJson("http://203.0.113.10:8000/family/join", new JSONObject().put("code", code), token);
                    String groupUid = group.optString("group_uid", "");
                    String groupName = group.optString("name", "Группа");
                    main.post(() -> onJoined.invoke(groupUid, groupName));
                } catch (Exception e) {
                    main.post(new BackgroundTask2(onFailure, String.valueOf(e.getMessage()), e, 12));
                }
                return;
            }
            case 5: {
                // DeviceRegistrationCoroutine 0: the group chat's messages, GET
                // /chat/messages?group_uid=…&after_id=0&limit=500 with the device token, handed as a
                // list of FamilyChatMessage to onLoaded; a failure's text goes to onError.
                String groupUid = (String) this.first;
                String token = (String) this.second;
                Function1 onLoaded = (Function1) this.third;
                Function1 onError = (Function1) this.fourth;
                try {
                    JSONArray items = new JSONArray(MapUtils.httpGet("http://203.0.113.10:8000/chat/messages?group_uid="
                            + URLEncoder.encode(groupUid.trim().toUpperCase(Locale.ROOT), "UTF-8") + "&after_id=0&limit=500", token));
                    java.util.ArrayList messages = new java.util.ArrayList();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        messages.add(new FamilyChatMessage(item.optInt("id", 0), item.optString("sender_device_uid", ""),
                                item.optString("sender_name", "Участник"), item.optString("message", ""), item.optString("created_at", "")));
                    }
                    main.post(() -> onLoaded.invoke(messages));
                } catch (Exception e) {
                    main.post(new ErrorNotifier(onError, e, 5));
                }
                return;
            }
            default:
                throw new IllegalStateException("BackgroundTask kind " + this.kind + " has no request");
        }
    }
}
