/*
 * Runs one fixed behaviour per integer kind, reading target and argument as the types that branch
 * expects. Most kinds hand an exception's message to a one-argument callback, substituting a fixed
 * fallback text when that message is null. Other kinds forward a value unchanged, chain two
 * runnables, read stored license fields into a LicenseState, or make a network call and post the
 * outcome to the main looper through ActionDispatch or ResultDispatcher. All three fields are
 * final and set once in the constructor, so a runner can be posted to a Handler and run later with
 * the same inputs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.offline.OfflineManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of several small callbacks, chosen by {@link #kind}, with a target and an argument.
 */
public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run. Each value from 0 to 28 except 24, 25 and 26 has its own case.
     * Every other value, including negatives, falls to the default branch, which expects a
     * Function1 target and an Exception argument.
     */
    public final int kind;
    /**
     * Receiver of the branch's result; its runtime type must match what the chosen kind casts it
     * to, such as Function1, Function2, Runnable or a token String, or run throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Payload for the branch, such as an Exception, a collection, a Context or a follow-up
     * callback; it is cast without any type check.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, kind, argument, which differs from the field order, so
     * callers must pass kind second.
     */
    public CallbackRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        // The fields are copied into locals once, so every branch reads the same values.
        int kind = this.kind;
        // These two fallback texts are shared: kinds 9 and 12 use deleteFailed, while kinds 8 and
        // 13 use editFailed.
        String deleteFailed = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435";
        String editFailed = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0438\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435";
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 28: {
                ((Function1)target).invoke((ArrayList)argument);
                return;
            }
            case 27: {
                Function1 updateCallback = (Function1)target;
                Function0 action = (Function0)argument;
                // The callback receives 100 before the follow-up action runs, so it sees that
                // value first.
                updateCallback.invoke(100);
                action.invoke();
                return;
            }
            case 23: {
                // Kind 23 returns at once and leaves target and argument untouched.
                return;
            }
            case 22: {
                // Runs both runnables in order, skipping any that is null.
                Runnable runnable = (Runnable)target;
                // A null in either slot is skipped without stopping the other, so target alone,
                // argument alone or both may run.
                Runnable nextRunnable = (Runnable)argument;
                if (runnable != null) {
                    runnable.run();
                }
                if (nextRunnable != null) {
                    nextRunnable.run();
                }
                return;
            }
            case 21: {
                List list = (List)target;
                String token = (String)argument;
                try {
                    // The request body has the shape {"participant_device_uids": [...]}, built
                    // from the list elements. Because JSONObject.put returns the same object,
                    // request and body are one object.
                    JSONObject body = new JSONObject();
                    JSONArray uids = new JSONArray(list);
                    JSONObject request = body.put("participant_device_uids", uids);
                    ApiClient.sendJson("http://203.0.113.10:8000/favorites", request, token);
                    return;
                }
                catch (Exception exception) {
                    // Failures are ignored.
                    return;
                }
            }
            case 20: {
                String token = (String)target;
                Function2 placementAction = (Function2)argument;
                try {
                    // This call runs on whatever thread executes this runner. The outcome then
                    // reaches placementAction through the main looper: ActionDispatch with kind 10
                    // on success, or ResultDispatcher with kind 9 and the exception on failure.
                    ApiClient.sendRequest("http://203.0.113.10:8000/groups", token);
                    new Handler(Looper.getMainLooper()).post(new ActionDispatch(10, placementAction));
                }
                catch (Exception exception) {
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(placementAction, 9, exception));
                }
                return;
            }
            case 19: {
                Function2 listener = (Function2)target;
                // A null exception message is replaced by a fixed text, so the listener never
                // receives null.
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0433\u0440\u0443\u043f\u043f\u0443";
                }
                // The first argument is always FALSE in this branch, marking failure next to the
                // message.
                listener.invoke(Boolean.FALSE, message);
                return;
            }
            case 18: {
                Function1 chatCallback = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043c\u0435\u0441\u0442\u043e";
                }
                chatCallback.invoke(message);
                return;
            }
            case 17: {
                Function1 statusUpdater = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0433\u0435\u043e\u0437\u043e\u043d\u0443";
                }
                statusUpdater.invoke(message);
                return;
            }
            case 16: {
                ((TaskFunction)target).invoke((SavedPlaceSummary)argument);
                return;
            }
            case 15: {
                Function1 placesListener = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0433\u0435\u043e\u0437\u043e\u043d\u0443";
                }
                placesListener.invoke(message);
                return;
            }
            case 14: {
                TextMappingFunction textMappingFunction = (TextMappingFunction)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440";
                }
                textMappingFunction.invoke(message);
                return;
            }
            case 13: {
                Function1 chatListener = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = editFailed;
                }
                chatListener.invoke(message);
                return;
            }
            case 12: {
                Function1 chatCallback = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = deleteFailed;
                }
                chatCallback.invoke(message);
                return;
            }
            case 11: {
                Function1 chatCallback = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0433\u0435\u043e\u0437\u043e\u043d\u044b";
                }
                chatCallback.invoke(message);
                return;
            }
            case 10: {
                ((Function1)target).invoke((List)argument);
                return;
            }
            case 9: {
                Function1 chatListener = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = deleteFailed;
                }
                chatListener.invoke(message);
                return;
            }
            case 8: {
                Function1 chatCallback = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = editFailed;
                }
                chatCallback.invoke(message);
                return;
            }
            case 7: {
                ((Function1)target).invoke((FamilyChatMessage)argument);
                return;
            }
            case 6: {
                Function1 chatCallback = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043f\u0440\u0430\u0432\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430";
                }
                chatCallback.invoke(message);
                return;
            }
            case 5: {
                ActionHandlers actionHandlers = (ActionHandlers)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u044e \u0433\u0440\u0443\u043f\u043f\u044b";
                }
                actionHandlers.invoke(message);
                return;
            }
            case 4: {
                SettingsTextHandler settingsTextHandler = (SettingsTextHandler)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f";
                }
                settingsTextHandler.invoke(message);
                return;
            }
            case 3: {
                // Checks the session token; a rejected token is reported on the main thread.
                String token = (String)target;
                Function0 placesCallback = (Function0)argument;
                try {
                    // The request is a GET with 7000 ms connect and read timeouts, and the token
                    // travels in the X-Auth-Token header.
                    URLConnection connection = new URL("https://app.example/auth/session").openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection)connection;
                    httpConnection.setRequestMethod("GET");
                    httpConnection.setConnectTimeout(7000);
                    httpConnection.setReadTimeout(7000);
                    httpConnection.setRequestProperty("X-Auth-Token", token);
                    // getResponseCode sends the request and blocks until a status arrives or a
                    // timeout throws.
                    int responseCode = httpConnection.getResponseCode();
                    // The connection is released before the status is checked, since only the
                    // status number is needed.
                    httpConnection.disconnect();
                    // Only 401 and 403 trigger the callback. Any other status, such as 200 or 500,
                    // posts nothing and leaves the session untouched.
                    if (responseCode == 401 || responseCode == 403) {
                        // The callback is wrapped in ActionDispatch with kind 21 and posted so it
                        // runs on the main thread.
                        new Handler(Looper.getMainLooper()).post(new ActionDispatch(21, placesCallback));
                    }
                }
                catch (Exception exception) {
                    // Failures are ignored.
                }
                return;
            }
            case 2: {
                Function1 chatCallback = (Function1)target;
                Exception exception = (Exception)argument;
                // The same fallback rule as the other error branches, written the other way round:
                // text starts as the fixed message and is overwritten only when the exception
                // carries a non-null message.
                String text = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u043a\u043e\u0434 \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u044f";
                String message = exception.getMessage();
                if (message != null) {
                    text = message;
                }
                chatCallback.invoke(text);
                return;
            }
            case 1: {
                Function1 statusUpdater = (Function1)target;
                Context context = (Context)argument;
                // Both values come from the "kto_gde" preferences file opened with mode 0, and
                // each defaults to "" when its key is absent.
                String status = context.getSharedPreferences("kto_gde", 0).getString("server_license_status_v1", "");
                String expiresAt = context.getSharedPreferences("kto_gde", 0).getString("server_license_expires_at_v1", "");
                // Null values become "", so LicenseState always receives non-null strings, with
                // false as its third argument. For example, a missing expiry key yields an
                // expiresAt of "".
                statusUpdater.invoke(new LicenseState(status == null ? "" : status, expiresAt != null ? expiresAt : "", false));
                return;
            }
            case 0: {
                ((Function1)target).invoke((Set)argument);
                return;
            }
            default: {
                // This branch also serves kinds 24, 25 and 26, which have no case of their own.
                Function1 statusUpdater = (Function1)target;
                String message = ((Exception)argument).getMessage();
                if (message == null) {
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u043a\u0430\u0440\u0442";
                }
                statusUpdater.invoke(message);
                return;
            }
        }
    }
}
