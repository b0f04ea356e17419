/*
 * Runnable with two jobs chosen by variant. Variant 0 recreates the context when it is an
 * Activity. Variant 1 builds an install report (installation id, device build details, app
 * version, locale and time zone) as JSON, posts it with ApiClient.postJson and logs the outcome.
 * Any other variant throws IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class BackgroundTaskRunner implements Runnable {
    public final int variant;
    public final Context context;

    public BackgroundTaskRunner(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void run() {
        String str;
        int i = this.variant;
        Context context2 = this.context;
        switch (i) {
            case 0:
                Activity activity = null;
                // A context that is not an Activity, such as an application context, is ignored
                // without error.
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                }
                if (activity != null) {
                    activity.recreate();
                    return;
                }
                return;
            case 1:
                // The whole report sits inside one try, so a failure at any step, from the id
                // lookup to the post, ends as a warning log instead of propagating out of run().
                try {
                    String deviceId = ApiClient.getDeviceId(context2);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("installation_id", deviceId);
                    String str2 = Build.MANUFACTURER;
                    // Build fields can be null; each one falls back to an empty string, so every
                    // key is still present in the JSON.
                    if (str2 == null) {
                        str2 = "";
                    }
                    jSONObject.put("manufacturer", str2);
                    String str3 = Build.MODEL;
                    if (str3 == null) {
                        str3 = "";
                    }
                    jSONObject.put("model", str3);
                    String str4 = Build.VERSION.RELEASE;
                    jSONObject.put("os_version", str4 != null ? str4 : "");
                    jSONObject.put("api_level", Build.VERSION.SDK_INT);
                    // A missing package or a null versionName falls back to an empty version
                    // without failing the report.
                    try {
                        String str5 = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                        str = str5 == null ? "" : str5;
                    } catch (Exception unused) {
                        str = "";
                    }
                    jSONObject.put("app_version", str);
                    // The locale is sent as a BCP 47 language tag and the time zone by its ID.
                    jSONObject.put("locale", Locale.getDefault().toLanguageTag());
                    jSONObject.put("timezone", TimeZone.getDefault().getID());
                    ApiClient.postJson("https://tracker.example/app/install-event", jSONObject, null);
                    // Only the first eight characters of the id are logged; take returns the whole
                    // string if it is shorter.
                    Log.d("KTO_GDE", "TASK104 INSTALL EVENT OK id=".concat(StringsKt.take(deviceId, 8)));
                    return;
                } catch (Exception e) {
                    String message = e.getMessage();
                    // A null exception message becomes empty so that concat does not throw.
                    if (message == null) {
                        message = "";
                    }
                    Log.w("KTO_GDE", "TASK104 INSTALL EVENT FAILED: ".concat(message));
                    return;
                }
            default:
                throw new IllegalArgumentException("BackgroundTaskRunner variant " + i);
        }
    }
}
