/*
 * Runnable that performs one of several device-token requests against the app's HTTP server,
 * chosen by kind. The jobs are deleting a direct-chat or chat message, stopping a supercall,
 * fetching notifications once or page by page, and fetching the direct-chat inbox; kind 3 instead
 * builds a FamilyChatMessage from a JSON reply without any network call. target and payload are
 * stored as Object and cast in run to the types each kind expects, so the constructor used must
 * match the kind. Network branches do blocking I/O on the calling thread and hand results and
 * errors to the main looper through Handler posts, while kind 3 invokes its updater directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class ApiRequestTask implements Runnable {
    /**
     * Selects the branch in run: 0 paged notifications, 1 direct-chat delete, 2 chat delete, 3
     * local message build, 4 supercall stop, 5 single notification page, and any other value the
     * inbox fetch.
     */
    public final int kind;
    /**
     * Message id, invite id or after_id cursor, depending on kind; kind 3 uses it as the fallback
     * message id.
     */
    public final int id;
    /**
     * Device token for the requests; for kind 3 it is instead the text whose trimmed form is the
     * fallback message.
     */
    public final String token;
    public final Object target;
    public final Object payload;

    /**
     * Always kind 3: target is the updater that receives the built message, and payload is the
     * server's JSON reply.
     */
    public ApiRequestTask(StateUpdater target, JSONObject payload, int id, String token) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
        this.id = id;
        this.token = token;
    }

    /**
     * The kind passed here must agree with the runtime types run casts target and payload to; the
     * casts sit outside each try, so a mismatch makes run throw ClassCastException.
     */
    public ApiRequestTask(int id, String token, Function0 target, Function1 payload, int kind) {
        this.kind = kind;
        this.id = id;
        this.token = token;
        this.target = target;
        this.payload = payload;
    }

    public ApiRequestTask(String token, int id, Object target, Function1 payload, int kind) {
        this.kind = kind;
        this.token = token;
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NotificationCacheUpdater updater = (NotificationCacheUpdater) this.target;
                Function1 callback = (Function1) this.payload;
                String token = this.token;
                int afterId = this.id;
                // Delegates to handleNotifications1, which keeps requesting pages until the server
                // has nothing newer.
                handleNotifications1(updater, callback, token, afterId);
                break;
            }
            case 1: {
                Function0 deleter = (Function0) this.target;
                Function1 listener = (Function1) this.payload;
                String token = this.token;
                int messageId = this.id;

                try {
                    URLConnection conn = new URL("http://203.0.113.10:8000/direct-chat/messages/" + messageId).openConnection();
                    conn.getClass();
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    try {
                        connection.setRequestMethod("DELETE");
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.setRequestProperty("x-device-token", token);
                        int responseCode = connection.getResponseCode();
                        InputStream stream;
                        // A 2xx code reads the normal body and anything else reads the error body;
                        // a null stream, which getErrorStream returns when the server sent none,
                        // becomes an HTTP error carrying only the code.
                        if (200 <= responseCode && responseCode < 300) {
                            stream = connection.getInputStream();
                        } else {
                            stream = connection.getErrorStream();
                        }
                        if (stream == null) {
                            throw new Exception("HTTP " + responseCode);
                        }
                        InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
                        BufferedReader reader = new BufferedReader(inputStreamReader, 8192);

                        String body;
                        // On a read failure closeFinally closes the reader, attaching any close
                        // failure to the original, which is then rethrown; the success path closes
                        // the reader right after.
                        try {
                            body = TextStreamsKt.readText(reader);
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(reader, throwable);
                            throw throwable;
                        }

                        reader.close();
                        // The body is read even on failure so it can go into the exception
                        // message, for example "HTTP 404: " followed by the body.
                        if (200 > responseCode || responseCode >= 300) {
                            throw new Exception("HTTP " + responseCode + ": " + body);
                        }

                        // Both outcomes are reported on the main thread: success posts only the
                        // deleter, and any exception, including timeouts and malformed responses,
                        // goes to the listener.
                        new Handler(Looper.getMainLooper()).post(new ActionDispatch(17, deleter));
                    } finally {
                        // disconnect runs on both paths, after the success post is queued or
                        // before the catch posts the error.
                        connection.disconnect();
                    }
                } catch (Exception exception) {
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(listener, 9, exception));
                }
                break;
            }
            case 2: {
                AccentColorAction action = (AccentColorAction) this.target;
                StateUpdater updater = (StateUpdater) this.payload;
                String token = this.token;
                int messageId = this.id;

                // Same DELETE flow as kind 1 but against the chat messages path, with an Accept
                // header asking for JSON.
                try {
                    URLConnection conn = new URL("http://203.0.113.10:8000/chat/messages/" + messageId).openConnection();
                    conn.getClass();
                    HttpURLConnection connection = (HttpURLConnection) conn;
                    try {
                        connection.setRequestMethod("DELETE");
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.setRequestProperty("Accept", "application/json");
                        connection.setRequestProperty("x-device-token", token);
                        int code = connection.getResponseCode();
                        InputStream stream;
                        if (200 <= code && code < 300) {
                            stream = connection.getInputStream();
                        } else {
                            stream = connection.getErrorStream();
                        }

                        // Unlike kind 1, a missing stream throws NullPointerException here, which
                        // the catch below still reports to the updater.
                        stream.getClass();
                        InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
                        BufferedReader reader = new BufferedReader(inputStreamReader, 8192);

                        String body;
                        try {
                            body = TextStreamsKt.readText(reader);
                        } catch (Throwable throwable) {
                            CloseableKt.closeFinally(reader, throwable);
                            throw throwable;
                        }
                        reader.close();

                        if (!(200 <= code && code < 300)) {
                            throw new Exception("HTTP " + code + ": " + body);
                        }
                        new Handler(Looper.getMainLooper()).post(new ActionDispatch(18, action));
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception exception) {
                    new Handler(Looper.getMainLooper()).post(new CallbackRunner(updater, 12, exception));
                }
                break;
            }
            case 3: {
                StateUpdater updater2 = (StateUpdater) this.target;
                JSONObject jsonObject = (JSONObject) this.payload;

                // Each field falls back when missing: id to this task's id, sender uid and
                // creation time to empty, sender name to a fixed default, and text to the trimmed
                // token. Example: a reply without message and token "  hi " yields text "hi".
                int serverId = jsonObject.optInt("id", id);

                String senderDeviceUid = jsonObject.optString("sender_device_uid", "");
                senderDeviceUid = Objects.requireNonNull(senderDeviceUid);

                String senderName = jsonObject.optString("sender_name", "Я");
                senderName = Objects.requireNonNull(senderName);

                String msgText = jsonObject.optString("message", StringsKt.trim((CharSequence) token).toString());
                msgText = Objects.requireNonNull(msgText);

                String createdAt = jsonObject.optString("created_at", "");
                createdAt = Objects.requireNonNull(createdAt);

                FamilyChatMessage newMessage = new FamilyChatMessage(
                        serverId,
                        senderDeviceUid,
                        senderName,
                        msgText,
                        createdAt
                );

                // Invoked on the thread running this task, not posted to the main looper.
                updater2.invoke(newMessage);

                break;
            }
            case 4: {
                String token = this.token;
                int closedInviteId = this.id;
                Function0 callback = (Function0) this.target;
                Function1 errorCallback = (Function1) this.payload;
                try {
                    // A null or blank token, or an id of zero or below, is rejected before any
                    // request and reaches the error callback the same way a request failure does.
                    if ((token == null || StringsKt.isBlank(token)) || closedInviteId <= 0) {
                        throw new Exception("Суперзвонок уже не активен");
                    }
                    // Posts an empty JSON object to the supercall stop path for the invite id; the
                    // call's return value is not used.
                    ImageConstructor.postJson("http://203.0.113.10:8000/supercall/" + closedInviteId + "/stop", new JSONObject(), token);
                    new Handler(Looper.getMainLooper()).post(new RunnableWrapper(callback, 6));
                } catch (Exception exception) {
                    new Handler(Looper.getMainLooper()).post(new ErrorNotifier(errorCallback, exception, 2));
                }
                break;
            }
            case 5: {
                Function1 listener = (Function1) this.target;
                TextMappingFunction errorHandler = (TextMappingFunction) this.payload;
                String token = this.token;
                int afterId = this.id;
                try {
                    // 1) Проверяем токен
                    if ((token == null || StringsKt.isBlank(token))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    // 2) Подготовка параметров
                    int lastId = (afterId < 0) ? 0 : afterId;
                    int limitReq = RangesKt.coerceIn(100, 1, 100);
                    String urlStr = "http://203.0.113.10:8000/notifications?after_id=" + lastId + "&limit=" + limitReq;
                    // 3) Выполняем запрос и парсим JSON
                    String rawJson = ImageConstructor.fetchText(urlStr, token);
                    // Only this one page is read, unlike handleNotifications1; a non-array reply
                    // or a non-object element throws JSONException and goes to the error handler.
                    JSONArray arr = new JSONArray(rawJson);
                    ArrayList<NotificationRecord> notifications = new ArrayList<>();
                    int arrLen = arr.length();
                    for (int i = 0; i < arrLen; i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // Missing fields get defaults: id 0, empty creation time, read time and
                        // target uid, and fixed placeholder title, target name and event type.
                        String createdAt = obj.optString("created_at", "");
                        int id = obj.optInt("id", 0);
                        String title = Objects.requireNonNull(obj.optString("title", "Событие"));
                        String readAt = obj.optString("read_at", "");
                        String targetDeviceUid = obj.optString("target_device_uid", "");
                        String targetName = obj.optString("target_name", "Участник");
                        String eventType = obj.optString("event_type", "event");
                        String message = Objects.requireNonNull(obj.optString("message", ""));
                        NotificationRecord record = new NotificationRecord(
                                id,
                                Objects.requireNonNull(targetDeviceUid),
                                Objects.requireNonNull(targetName),
                                Objects.requireNonNull(eventType),
                                title,
                                message,
                                Objects.requireNonNull(createdAt),
                                Objects.requireNonNull(readAt)
                        );
                        notifications.add(record);
                    }
                    // 4) Успех → доставляем на главный поток
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(listener, 12, notifications));
                } catch (Exception exception) {
                    // 5) Ошибка → уведомляем errorHandler на главном потоке
                    new Handler(Looper.getMainLooper()).post(new ErrorCallback(errorHandler, exception, 1));
                }
                break;
            }
            default: {
                Function1 actionHandler = (Function1) this.target;
                TextMappingFunction mapping = (TextMappingFunction) this.payload;
                String token = this.token;
                int afterId = this.id;
                try {
                    if ((token == null || StringsKt.isBlank(token))) {
                        throw new Exception("Устройство ещё не зарегистрировано");
                    }
                    // Unlike kind 5, afterId is sent unclamped, so a negative id reaches the
                    // server as is.
                    int limitReq = 100;
                    String urlStr = "http://203.0.113.10:8000/direct-chat/inbox?after_id=" + afterId + "&limit=" + limitReq;
                    String rawJson = ImageConstructor.fetchText(urlStr, token);
                    JSONArray arr = new JSONArray(rawJson);
                    ArrayList<FamilyChatMessage> msgs = new ArrayList<>();
                    int arrLen = arr.length();
                    for (int i = 0; i < arrLen; i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        // Missing fields default to id 0, an empty uid, text and time, and a
                        // placeholder sender name.
                        FamilyChatMessage msg = new FamilyChatMessage(
                                obj.optInt("id", 0),
                                Objects.requireNonNull(obj.optString("sender_device_uid", "")),
                                Objects.requireNonNull(obj.optString("sender_name", "Участник")),
                                Objects.requireNonNull(obj.optString("message", "")),
                                Objects.requireNonNull(obj.optString("created_at", ""))
                        );
                        msgs.add(msg);
                    }
                    // Успех → на главный поток
                    new Handler(Looper.getMainLooper()).post(new ResultDispatcher(actionHandler, 3, msgs));
                } catch (Exception exception) {
                    // Ошибка → на главный поток
                    new Handler(Looper.getMainLooper()).post(new ErrorCallback(mapping, exception, 0));
                }
                break;
            }
        }
    }

    /**
     * Pages through the notifications endpoint in batches of 100, starting after afterId
     * (negatives become 0) and collecting every record. The whole list is posted to callback with
     * code 22 only after the last page. Any failure, even partway through, drops the collected
     * records and posts the exception to errorCallback with code 23.
     */
    private static final void handleNotifications1(
            NotificationCacheUpdater callback,
            Function1 errorCallback,
            String token,
            int afterId
    ) {
        try {
            if ((token == null || StringsKt.isBlank(token))) {
                throw new Exception("Устройство ещё не зарегистрировано");
            }

            // подготовим стартовый after_id и лимит
            int lastId = afterId < 0 ? 0 : afterId;
            int limit  = 100;

            ArrayList<NotificationRecord> result = new ArrayList<>();

            // цикл подгрузки всех серверных записей пачками
            while (true) {
                String url = "http://203.0.113.10:8000/notifications"
                        + "?after_id=" + lastId
                        + "&limit=" + limit;
                String json = ImageConstructor.fetchText(url, token);

                JSONArray arr = new JSONArray(json);
                if (arr.length() == 0) {
                    // нет больше новых — выходим
                    break;
                }

                // прибавляем новые записи в result
                int batchMaxId = afterId;
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // обновляем batchMaxId, если пришло большее id
                    int notifId = obj.optInt("id", 0);
                    if (notifId > batchMaxId) {
                        batchMaxId = notifId;
                    }

                    // парсим поля
                    String eventType       =  obj.optString("event_type");
                    eventType = Objects.requireNonNull(eventType);
                    String title           = obj.optString("title");
                    title = Objects.requireNonNull(title);
                    String message         =  obj.optString("message");
                    message = Objects.requireNonNull(message);
                    String createdAt       = obj.optString("created_at");
                    createdAt = Objects.requireNonNull(createdAt);
                    String targetDeviceUid = obj.optString("target_device_uid");
                    targetDeviceUid = Objects.requireNonNull(targetDeviceUid);
                    String targetName      =  obj.optString("target_name");
                    targetName = Objects.requireNonNull(targetName);
                    String readAt          =  obj.optString("read_at", "");
                    readAt = Objects.requireNonNull(readAt);

                    result.add(new NotificationRecord(
                            notifId,
                            targetDeviceUid,
                            targetName,
                            eventType,
                            title,
                            message,
                            createdAt,
                            readAt
                    ));
                }

                // если новых id нет или пачка неполная — выходим
                if (batchMaxId <= lastId || arr.length() < limit) {
                    break;
                }
                // иначе подгружаем следующий батч, начиная с batchMaxId
                lastId = batchMaxId;
            }

            // Posted to the main looper, so callback runs there rather than on this task's thread.
            new Handler(Looper.getMainLooper()).post(new ResultDispatcher(callback, 22, result));

        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(
                    new ResultDispatcher(errorCallback, 23, e)
            );
        }
    }

}
