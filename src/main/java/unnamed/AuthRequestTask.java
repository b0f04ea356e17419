/*
 * Performs a login or registration request as a Runnable and reports the outcome on the main
 * looper. run first builds a JSON body from the credentials, installation id and device, app and
 * locale details. It then adds the registration-only fields, posts the body with MapUtils.postJson
 * and saves the subscription fields in shared preferences. Finally it posts a GroupSyncTask
 * carrying the returned identifiers to successCallback. An exception in either stage becomes a
 * user-facing message that is logged under AUTH-102 and posted to errorCallback, and no success
 * call is made.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class AuthRequestTask implements Runnable {
    public final Context context;
    public final String login;
    public final String password;
    public final String displayName;
    public final String email;
    public final String installationId;
    public final String legacyDeviceToken;
    public final String legacyDeviceUid;
    public final boolean isRegistration;
    public final ActionInvoker successCallback;
    public final StateUpdater errorCallback;

    /**
     * Only stores its arguments; all the work happens in run.
     */
    public AuthRequestTask(boolean isRegistration, String displayName, Context context, String login, String password, String installationId, String legacyDeviceToken, String legacyDeviceUid, String email, ActionInvoker successCallback, StateUpdater errorCallback) {
        this.isRegistration = isRegistration;
        this.displayName = displayName;
        this.context = context;
        this.login = login;
        this.password = password;
        this.installationId = installationId;
        this.legacyDeviceToken = legacyDeviceToken;
        this.legacyDeviceUid = legacyDeviceUid;
        this.email = email;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        JSONObject request;
        String message;
        Context context = this.context;
        String login = this.login;
        String password = this.password;
        String installationId = this.installationId;
        String legacyToken = this.legacyDeviceToken;
        String legacyUid = this.legacyDeviceUid;
        String email = this.email;
        ActionInvoker successCallback = this.successCallback;
        try {
            request = new JSONObject();
            request.put("login", login);
            request.put("password", password);
            request.put("installation_id", installationId);
            // Build fields can be null, so each is replaced with an empty string and its JSON key
            // stays present.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) manufacturer = "";
            request.put("manufacturer", manufacturer);
            String model = Build.MODEL;
            if (model == null) model = "";
            request.put("model", model);
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion == null) osVersion = "";
            request.put("os_version", osVersion);
            request.put("api_level", Build.VERSION.SDK_INT);
            String versionName;
            // A failing package lookup or a null versionName sends an empty app_version instead of
            // aborting the request.
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (versionName == null) versionName = "";
            } catch (Exception ignored) {
                versionName = "";
            }
            request.put("app_version", versionName);
            // Locale is sent as a BCP 47 tag such as en-US and the timezone as its ID, for example
            // Europe/Berlin.
            request.put("locale", Locale.getDefault().toLanguageTag());
            request.put("timezone", TimeZone.getDefault().getID());
            // The legacy pair is sent only when both values are non-blank; if either is blank,
            // neither key is added.
            if (!StringsKt.isBlank(legacyToken) && !StringsKt.isBlank(legacyUid)) {
                request.put("legacy_device_token", legacyToken);
                request.put("legacy_device_uid", legacyUid);
            }
        } catch (Exception e) {
            String details = e.getMessage();
            if (details == null) details = "";
            // The HTTP status is found by a case-insensitive substring search in the exception
            // message, checked in the order 401, 409, 400. For example, a message containing "http
            // 401" maps to the wrong login or password text.
            if (StringsKt.contains(details, "HTTP 401", true)) {
                message = "Неверный логин или пароль";
            } else if (StringsKt.contains(details, "HTTP 409", true)) {
                message = "Такой логин уже занят";
            } else if (StringsKt.contains(details, "HTTP 400", true)) {
                message = "Проверьте введённые данные";
            } else {
                Throwable error = e;
                // With no status match, timeout and connection failures get the
                // check-your-internet text and all other errors get the generic retry text.
                message = (error instanceof SocketTimeoutException) || (error instanceof ConnectException) ? "Не удалось подключиться к серверу. Проверьте интернет и повторите попытку." : "Не удалось выполнить вход или регистрацию. Повторите попытку.";
            }
            TrafficTracker.KIND_2.logError(context, "AUTH-102", message, e.getClass().getName() + ": " + details);
            // The error callback is posted to the main looper, so it runs there whatever thread
            // executes run; the return skips the network stage.
            new Handler(Looper.getMainLooper()).post(new ResultDispatcher(this.errorCallback, 13, message));
            return;
        }
        try {
            // Name and email are added inside this try, so a failure here takes the same error
            // path as a network failure.
            String url = this.isRegistration ? "https://auth.example/auth/register" : "https://auth.example/auth/login";
            if (this.isRegistration) {
                request.put("name", this.displayName);
                // A blank email is sent as JSON null instead of an empty string.
                request.put("email", StringsKt.isBlank(email) ? JSONObject.NULL : email);
            }
            JSONObject response = MapUtils.postJson(url, request, null);
            // token, device_uid, user_id and auth_token are required. getString throws
            // JSONException when one is missing, and that ends in the generic error message.
            String token = response.getString("token");
            String deviceUid = response.getString("device_uid");
            String userId = response.getString("user_id");
            String authToken = response.getString("auth_token");
            // The name falls back to displayName when that is non-blank, else to login. For
            // example, a response without name and a blank displayName yield the login.
            String name = response.optString("name", !StringsKt.isBlank(this.displayName) ? this.displayName : login);
            String subscriptionStatus = response.optString("subscription_status", "");
            String subscriptionExpiresAt = response.optString("subscription_expires_at", "");
            SharedPreferences sharedPreferences = context.getSharedPreferences("kto_gde", 0);
            // Missing subscription fields are stored as empty strings, overwriting earlier values;
            // apply writes them asynchronously.
            sharedPreferences.edit().putString("server_license_status_v1", subscriptionStatus).putString("server_license_expires_at_v1", subscriptionExpiresAt).apply();
            // Success is posted only after the preferences edit has been queued.
            new Handler(Looper.getMainLooper()).post(new GroupSyncTask(successCallback, token, deviceUid, userId, authToken, name, 0));
        } catch (Exception e2) {
            // Uses the same message mapping, logging and main-looper delivery as the first stage.
            String details = e2.getMessage();
            if (details == null) details = "";
            if (StringsKt.contains(details, "HTTP 401", true)) {
                message = "Неверный логин или пароль";
            } else if (StringsKt.contains(details, "HTTP 409", true)) {
                message = "Такой логин уже занят";
            } else if (StringsKt.contains(details, "HTTP 400", true)) {
                message = "Проверьте введённые данные";
            } else {
                Throwable error = e2;
                message = (error instanceof SocketTimeoutException) || (error instanceof ConnectException) ? "Не удалось подключиться к серверу. Проверьте интернет и повторите попытку." : "Не удалось выполнить вход или регистрацию. Повторите попытку.";
            }
            TrafficTracker.KIND_2.logError(context, "AUTH-102", message, e2.getClass().getName() + ": " + details);
            new Handler(Looper.getMainLooper()).post(new ResultDispatcher(this.errorCallback, 13, message));
        }
    }
}
