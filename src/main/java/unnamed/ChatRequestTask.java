/*
 * Runs one blocking HTTP call inside run(), chosen by kind: loading direct chat messages newer
 * than an id, editing a direct or group chat message with PUT, or deleting a saved place with
 * DELETE. Each constructor fixes which values go into which fields, and run() casts the untyped
 * callback and listener fields to the types its branch expects. Results and errors are never
 * delivered directly. Each is wrapped in a small Runnable and posted to a Handler on the main
 * looper, so callbacks run on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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

public final class ChatRequestTask implements Runnable {
    // Selects the request run() performs: 0 loads direct chat messages, 1 edits a direct chat
    // message, 2 edits a group chat message, anything else deletes a saved place.
    public final int kind;
    /**
     * Message id for the chat branches. In the delete branch it is the saved place id and must be
     * positive.
     */
    public final int messageId;
    /**
     * Sent as the x-device-token header in kind 1 and the delete branch, and URL-encoded into the
     * path in kind 0. In kind 2 it holds the message text instead.
     */
    public final String deviceToken;
    /**
     * Holds the kind 1 message text, the kind 2 token header, the group uid query value when
     * deleting, and the second argument to MapUtils.httpGet in kind 0.
     */
    public final String content;
    /**
     * Success target. run() casts it to Function1 for kinds 0 to 2 and to Function0 for the delete
     * branch, outside the try, so a wrong type throws ClassCastException out of run().
     */
    public final Object callback;
    /**
     * Error target, cast to Function1 for the chat branches and to PlacesListener for the delete
     * branch.
     */
    public final Object listener;

    /**
     * Builds an edit of a direct chat message, fixed to kind 1.
     */
    public ChatRequestTask(
            int messageId,
            String deviceToken,
            String messageText,
            Function1 outerCallback,
            Function1 errorTarget
    ) {
        this.kind = 1;
        this.messageId = messageId;
        this.deviceToken = deviceToken;
        this.content = messageText;
        this.callback = outerCallback;
        this.listener = errorTarget;
    }

    /**
     * The kind comes from marker, so this constructor serves loading (0) and group edits (2). Kind
     * 2 reads deviceToken as the text and content as the token header.
     */
    public ChatRequestTask(
            String deviceToken,
            int messageId,
            String messageText,
            Object listCallback,
            Object errorTarget,
            int marker
    ) {
        this.kind = marker;
        this.deviceToken = deviceToken;
        this.messageId = messageId;
        this.content = messageText;
        this.callback = listCallback;
        this.listener = errorTarget;
    }

    /**
     * Builds a saved place deletion. Kind 3 is handled by the default branch of run().
     */
    public ChatRequestTask(
            String deviceToken,
            String baseUrl,
            int messageId,
            Function0 outerCallback,
            PlacesListener errorTarget
    ) {
        this.kind = 3;
        this.deviceToken = deviceToken;
        this.content = baseUrl;
        this.messageId = messageId;
        this.callback = outerCallback;
        this.listener = errorTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Function1 onLoaded = (Function1) callback;
                Function1 onError = (Function1) listener;
                try {
                    // The token is encoded because it becomes a path segment. With messageId 42
                    // the query is ?after_id=42&limit=500, asking for up to 500 messages after
                    // that id.
                    String encodedToken = URLEncoder.encode(deviceToken, "UTF-8");
                    String baseUrl = "http://203.0.113.10:8000/direct-chat/" + encodedToken + "/messages";
                    String fullUrl = baseUrl + "?after_id=" + messageId + "&limit=500";
                    String body = MapUtils.httpGet(fullUrl, content);

                    // Any parse failure, including a body that is not a JSON array, lands in the
                    // catch and reaches onError instead of onLoaded.
                    JSONArray jsonArray = new JSONArray(body);
                    ArrayList messages = new ArrayList();
                    int n = jsonArray.length();
                    for (int i = 0; i < n; i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        // Missing fields default to id 0, empty strings and a placeholder sender
                        // name, so a partial item still yields a message rather than an error.
                        FamilyChatMessage msg = new FamilyChatMessage(
                                item.optInt("id", 0),
                                Objects.requireNonNull(item.optString("sender_device_uid", "")),
                                Objects.requireNonNull(item.optString("sender_name", "Участник")),
                                Objects.requireNonNull(item.optString("message", "")),
                                Objects.requireNonNull(item.optString("created_at", ""))
                        );
                        messages.add(msg);
                    }
                    // The list is built completely on this thread and handed to the main thread in
                    // a single post.
                    new Handler(Looper.getMainLooper()).post(new ChatMessagesLoaded(onLoaded, messages, 1));
                } catch (Exception ex) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    ErrorNotifier notifier = new ErrorNotifier(onError, ex, 10);
                    handler.post(notifier);
                }
                break;
            }
            case 1: {
                Function1 updater = (Function1) callback;
                Function1 chatUi = (Function1) listener;
                // Declared outside the try so the finally block can disconnect it on both success
                // and failure.
                HttpURLConnection connection = null;
                try {
                    URL url = new URL("http://203.0.113.10:8000/direct-chat/messages/" + messageId);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("PUT");
                    // Connect and read each time out after 10 seconds. A timeout becomes an
                    // exception and goes to the error callback.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    connection.setRequestProperty("x-device-token", deviceToken);

                    JSONObject payload = new JSONObject();
                    // Only the payload is trimmed; ChatSendSuccess later receives the untrimmed
                    // content.
                    payload.put("message", StringsKt.trim((CharSequence) content).toString());
                    String bodyText = payload.toString();

                    // On a write failure the stream is closed with the error attached and the
                    // error is rethrown. On success it is closed before the response code is
                    // requested.
                    OutputStream out = connection.getOutputStream();
                    try {
                        byte[] outputBytes = bodyText.getBytes(Charsets.UTF_8);
                        out.write(outputBytes);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(out, e);
                        throw e;
                    }
                    out.close();

                    int status = connection.getResponseCode();
                    // Non-2xx responses are read from the error stream so the server's text can go
                    // into the exception.
                    InputStream stream = 200 <= status && status < 300
                            ? connection.getInputStream()
                            : connection.getErrorStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(stream, Charsets.UTF_8),
                            8192
                    );
                    String responseBody;
                    try {
                        responseBody = TextStreamsKt.readText(reader);
                    } catch (Throwable ex) {
                        CloseableKt.closeFinally(reader, ex);
                        throw ex;
                    }
                    reader.close();

                    // For example, status 404 with body not found becomes the message "HTTP 404:
                    // not found", posted to chatUi through CallbackRunner.
                    if (status < 200 || status >= 300) {
                        throw new Exception("HTTP " + status + ": " + responseBody);
                    }

                    // A 2xx body that is not a JSON object also ends in the error branch.
                    JSONObject obj = new JSONObject(responseBody);
                    Handler handler = new Handler(Looper.getMainLooper());
                    ChatSendSuccess success = new ChatSendSuccess(updater, obj, messageId, content);
                    handler.post(success);
                } catch (Exception err) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    CallbackRunner runner = new CallbackRunner(chatUi, 13, err);
                    handler.post(runner);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            case 2: {
                Function1 msgListener = (Function1) callback;
                Function1 onError = (Function1) listener;
                HttpURLConnection connection = null;
                try {
                    // Validation runs before any connection is opened, so blank text never reaches
                    // the server and connection stays null for finally.
                    String trimmed = StringsKt.trim((CharSequence) deviceToken).toString();
                    if (StringsKt.isBlank(trimmed)) {
                        throw new Exception("Введите сообщение");
                    }
                    URL url = new URL("http://203.0.113.10:8000/chat/messages/" + messageId);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    // Unlike kind 1, this branch also requests a JSON response through Accept.
                    connection.setRequestProperty("x-device-token", content);

                    JSONObject payload = new JSONObject();
                    payload.put("message", trimmed);
                    String json = payload.toString();

                    OutputStream out = connection.getOutputStream();
                    try {
                        byte[] outputBytes = json.getBytes(Charsets.UTF_8);
                        out.write(outputBytes);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(out, e);
                        throw e;
                    }
                    out.close();

                    int status = connection.getResponseCode();
                    InputStream stream = 200 <= status && status < 300
                            ? connection.getInputStream()
                            : connection.getErrorStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(stream, Charsets.UTF_8),
                            8192
                    );
                    String responseBody;
                    try {
                        responseBody = TextStreamsKt.readText(reader);
                    } catch (Throwable ex) {
                        CloseableKt.closeFinally(reader, ex);
                        throw ex;
                    }
                    reader.close();
                    if (status < 200 || status >= 300) {
                        throw new Exception("HTTP " + status + ": " + responseBody);
                    }

                    JSONObject obj = new JSONObject(responseBody);
                    // Fields missing from the reply fall back to request values: the edited id,
                    // the trimmed text and a self sender name.
                    FamilyChatMessage editedMessage = new FamilyChatMessage(
                            obj.optInt("id", messageId),
                            Objects.requireNonNull(obj.optString("sender_device_uid", "")),
                            Objects.requireNonNull(obj.optString("sender_name", "Я")),
                            Objects.requireNonNull(obj.optString("message", trimmed)),
                            Objects.requireNonNull(obj.optString("created_at", ""))
                    );
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    CallbackRunner runner1 = new CallbackRunner(msgListener, 7, editedMessage);
                    handler1.post(runner1);
                } catch (Exception ex) {
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    CallbackRunner runner2 = new CallbackRunner(onError, 8, ex);
                    handler2.post(runner2);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            default: {
                Function0 deleteListener = (Function0) callback;
                PlacesListener reloadCallback = (PlacesListener) listener;
                HttpURLConnection connection = null;
                try {
                    // All three checks run before the request, so an unusable token, group or id
                    // never produces a DELETE call.
                    if (StringsKt.isBlank(deviceToken)
                            || StringsKt.isBlank(content)
                            || messageId <= 0) {
                        throw new Exception("Не удалось определить геозону");
                    }
                    // The trimmed group uid is URL-encoded as a query value. For example, id 7
                    // with group "a b" gives saved-places/7?group_uid=a+b.
                    String encodedName = URLEncoder.encode(StringsKt.trim((CharSequence) content).toString(), "UTF-8");
                    String fullUrl = "http://203.0.113.10:8000/saved-places/" + messageId + "?group_uid=" + encodedName;
                    URL url = new URL(fullUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("DELETE");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("x-device-token", deviceToken);

                    int status = connection.getResponseCode();
                    InputStream stream = 200 <= status && status < 300
                            ? connection.getInputStream()
                            : connection.getErrorStream();
                    // The stream can be null, for example on an error without a body, so the text
                    // in the exception falls back to empty.
                    String responseBody = null;
                    if (stream != null) {
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(stream, Charsets.UTF_8),
                                8192
                        );
                        try {
                            responseBody = TextStreamsKt.readText(reader);
                        } catch (Throwable ex) {
                            CloseableKt.closeFinally(reader, ex);
                            throw ex;
                        }
                        reader.close();
                    }
                    String errorText = responseBody != null ? responseBody : "";
                    if (status < 200 || status >= 300) {
                        throw new Exception("HTTP " + status + ": " + errorText);
                    }

                    // A successful delete only signals deleteListener; the response body is read
                    // but not parsed.
                    Handler handler = new Handler(Looper.getMainLooper());
                    MainThreadTask coreTask = new MainThreadTask(19, deleteListener);
                    handler.post(coreTask);
                } catch (Exception ex) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    CallbackRunner runner = new CallbackRunner(reloadCallback, 15, ex);
                    handler.post(runner);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
        }
    }
}
