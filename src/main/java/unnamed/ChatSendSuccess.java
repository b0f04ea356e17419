package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Background request whose result is handed to callbacks on the main thread. Kind 4 stops the
 * supercall with the given id (POST /supercall/{id}/stop with the device token): onDone runs on
 * success, onError gets the exception otherwise.
 */
public final class ChatSendSuccess implements Runnable {
    public final int kind;
    public final String token;
    public final int id;
    public final Function0 onDone;
    public final Function1 onError;

    public ChatSendSuccess(String token, int id, Function0 onDone, Function1 onError, int kind) {
        this.kind = kind;
        this.token = token;
        this.id = id;
        this.onDone = onDone;
        this.onError = onError;
    }

    // Kind 1, ChatRequestTask case 1 (direct-chat message edited): on the main thread, the
    // server's answer becomes the edited FamilyChatMessage handed to onEdited.
    public Function1 onEdited;
    public JSONObject answer;
    public String content;

    public ChatSendSuccess(Function1 onEdited, JSONObject answer, int id, String content) {
        this(null, id, null, null, 1);
        this.onEdited = onEdited;
        this.answer = answer;
        this.content = content;
    }

    @Override
    public final void run() {
        Handler main = new Handler(Looper.getMainLooper());
        if (kind == 1) {
            onEdited.invoke(new FamilyChatMessage(answer.optInt("id", id), answer.optString("sender_device_uid", ""),
                    answer.optString("sender_name", "Я"), answer.optString("message", content.trim()), answer.optString("created_at", "")));
            return;
        }
        switch (kind) {
            case 4:
            default:
                try {
                    ApiClient.post("http://203.0.113.10:8000/supercall/" + id + "/stop", new JSONObject(), token);
                    main.post(() -> onDone.invoke());
                } catch (Exception e) {
                    main.post(() -> onError.invoke(e));
                }
                return;
        }
    }
}
