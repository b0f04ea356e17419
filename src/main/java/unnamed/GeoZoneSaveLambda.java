package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Save buttons of the saved-places sheet, picked by kind.
 * Kind 5 saves an edited chat message: PUT /direct-chat/messages/{id} with the trimmed text, then
 * the message list shows the new text and editing ends (the error line gets the failure text).
 * Kind 3 saves the geozone: POST /saved-places with the name, the place's position, radius, group
 * and source device (the existing place's id when it is already saved); on success the sheet is
 * closed (the checked flag is cleared), on failure the error goes to the name state's error.
 */
public final class GeoZoneSaveLambda implements Function0 {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /** Kind 5: token, the message being edited, busy flag, text input, message list, error text, editing state. */
    public GeoZoneSaveLambda(String token, FamilyChatMessage message, MutableState busy, MutableState input, MutableState messages, MutableState error, MutableState editing, int kind) {
        this.kind = kind;
        this.a = token;
        this.b = message;
        this.c = busy;
        this.d = input;
        this.e = messages;
        this.f = error;
        this.g = editing;
    }

    /** Kind 3: name input, checked flag, busy flag, existing place id, the place, its group, device token. */
    public GeoZoneSaveLambda(MutableState nameInput, MutableState checked, MutableState busy, MutableIntState existingId, SavedPlaceSummary place, ServerFamilyGroup group, String token) {
        this.kind = 3;
        this.a = nameInput;
        this.b = checked;
        this.c = busy;
        this.d = existingId;
        this.e = place;
        this.f = group;
        this.g = token;
    }

    @Override
    public final Object invoke() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (this.kind == 3) {
            final MutableState nameInput = (MutableState) this.a;
            final MutableState checked = (MutableState) this.b;
            final MutableState busy = (MutableState) this.c;
            final MutableIntState existingId = (MutableIntState) this.d;
            final SavedPlaceSummary place = (SavedPlaceSummary) this.e;
            final ServerFamilyGroup group = (ServerFamilyGroup) this.f;
            final String token = (String) this.g;
            final String name = StringsKt.trim((CharSequence) nameInput.getValue()).toString();
            if (name.isEmpty()) {
                return Unit.INSTANCE;
            }
            busy.setValue(Boolean.TRUE);
            new Thread(() -> {
                try {
                    JSONObject payload = new JSONObject();
                    payload.put("name", name);
                    payload.put("latitude", place.latitude);
                    payload.put("longitude", place.longitude);
                    payload.put("radius_meters", place.radiusMeters);
                    payload.put("group_uid", group != null ? group.groupUid : place.groupUid);
                    if (!StringsKt.isBlank(place.sourceDeviceUid)) {
                        payload.put("source_device_uid", place.sourceDeviceUid);
                    }
                    if (existingId.getIntValue() > 0) {
                        payload.put("existing_place_id", existingId.getIntValue());
                    }
                    MapUtils.postJson("http://203.0.113.10:8000/saved-places", payload, token);
                    main.post(() -> {
                        busy.setValue(Boolean.FALSE);
                        checked.setValue(Boolean.FALSE);
                    });
                } catch (Exception error) {
                    Log.e("KTO_GDE", "GEOZONE SAVE ERROR: " + error.getMessage());
                    main.post(() -> busy.setValue(Boolean.FALSE));
                }
            }).start();
            return Unit.INSTANCE;
        }
        final String token = (String) this.a;
        final FamilyChatMessage message = (FamilyChatMessage) this.b;
        final MutableState busy = (MutableState) this.c;
        final MutableState input = (MutableState) this.d;
        final MutableState messages = (MutableState) this.e;
        final MutableState error = (MutableState) this.f;
        final MutableState editing = (MutableState) this.g;
        final String text = StringsKt.trim((CharSequence) input.getValue()).toString();
        if (text.isEmpty() || MapUtils.readFlag(busy)) {
            return Unit.INSTANCE;
        }
        busy.setValue(Boolean.TRUE);
        error.setValue("");
        new Thread(() -> {
            try {
                JSONObject payload = new JSONObject();
                payload.put("message", text);
                ApiClient.request("PUT", "http://203.0.113.10:8000/direct-chat/messages/" + message.id, payload, token);
                main.post(() -> {
                    List updated = new ArrayList();
                    for (Object item : (List) messages.getValue()) {
                        FamilyChatMessage old = (FamilyChatMessage) item;
                        updated.add(old.id == message.id ? new FamilyChatMessage(old.id, old.senderDeviceUid, old.senderName, text, old.createdAt) : old);
                    }
                    messages.setValue(updated);
                    editing.setValue(null);
                    busy.setValue(Boolean.FALSE);
                });
            } catch (Exception failure) {
                final String reason = failure.getMessage() != null ? failure.getMessage() : "Не удалось изменить сообщение";
                main.post(() -> {
                    error.setValue(reason);
                    busy.setValue(Boolean.FALSE);
                });
            }
        }).start();
        return Unit.INSTANCE;
    }
}
