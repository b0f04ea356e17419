/*
 * Keeps a set of user settings in the SharedPreferences file kto_gde in step with a server copy.
 * pushSettings reads each setting, clamped to its allowed range, into a JSON object and posts it.
 * applySettings writes a received object back with the same ranges unless local changes are
 * pending. The dirty and initial-sync flags in the same file link the two directions, and
 * settingsWriting is raised around the commit of received values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.RangesKt;

public final class SettingsSync {
    public static final SettingsSync INSTANCE = new SettingsSync();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // True while applyRemoteSettings commits its changes.
    public static volatile boolean settingsWriting = false;
    public static SettingsSyncCallback callback;

    // Sends the portable settings to the server. The dirty flag is cleared before the values are
    // read, so a change made during the upload marks them again; a failed upload marks them again.
    public static void pushSettings(Context context, String str) throws JSONException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("kto_gde", 0);
        // commit() writes synchronously, so the flag is already cleared on disk before any value
        // below is read.
        sharedPreferences.edit().putBoolean("portable_settings_dirty_v1", false).commit();
        JSONObject json = new JSONObject();
        String string = sharedPreferences.getString("app_accent_color_v1", "blue");
        // The null check keeps the JSON value non-null; a missing key already yields the blue
        // default.
        json.put("app_accent_color_v1", string != null ? string : "blue");
        // Each int is clamped before sending, so an out-of-range stored value goes out as the
        // nearest bound; for example, a stored scale of 950 is sent as 800 and 300 as 400.
        json.put("location_arrow_interval_meters", RangesKt.coerceIn(sharedPreferences.getInt("location_arrow_interval_meters", 90), 40, 200));
        json.put("location_arrow_scale_percent", RangesKt.coerceIn(sharedPreferences.getInt("location_arrow_scale_percent", 600), 400, 800));
        json.put("track_opposite_gap_percent", RangesKt.coerceIn(sharedPreferences.getInt("track_opposite_gap_percent", 60), 20, 100));
        json.put("history_stop_minutes", RangesKt.coerceIn(sharedPreferences.getInt("history_stop_minutes", 5), 1, 60));
        json.put("history_stop_radius_meters", RangesKt.coerceIn(sharedPreferences.getInt("history_stop_radius_meters", 40), 10, 200));
        json.put("track_smoothing_enabled", sharedPreferences.getBoolean("track_smoothing_enabled", true));
        json.put("track_smoothing_strength_percent", RangesKt.coerceIn(sharedPreferences.getInt("track_smoothing_strength_percent", 60), 0, 80));
        json.put("track_smoothing_max_step_meters", RangesKt.coerceIn(sharedPreferences.getInt("track_smoothing_max_step_meters", 100), 20, 300));
        json.put("track_spike_filter_enabled", sharedPreferences.getBoolean("track_spike_filter_enabled", true));
        json.put("track_spike_min_arm_meters", RangesKt.coerceIn(sharedPreferences.getInt("track_spike_min_arm_meters", 60), 50, 1000));
        json.put("track_spike_return_max_meters", RangesKt.coerceIn(sharedPreferences.getInt("track_spike_return_max_meters", 70), 20, 500));
        json.put("track_spike_min_detour_meters", RangesKt.coerceIn(sharedPreferences.getInt("track_spike_min_detour_meters", 160), 100, 3000));
        try {
            ApiClient.postJson("http://203.0.113.10:8000/user-settings", json, str);
        } catch (Exception e) {
            sharedPreferences.edit().putBoolean("portable_settings_dirty_v1", true).apply();
            // The exception is rethrown after re-marking, so the initial-sync flag below is set
            // only after a successful post.
            throw e;
        }
        // Written with apply(), so the flag may reach disk after this method returns.
        context.getSharedPreferences("kto_gde", 0).edit().putBoolean("portable_settings_initial_sync_v1", true).apply();
    }

    // Returns true when the accent color changed. A change made on this device while the server
    // copy was on its way is kept (and sent by the sync that change started).
    public static boolean applySettings(Context context, JSONObject json) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("kto_gde", 0);
        // While local changes are pending, the whole server copy is ignored and false is returned,
        // even if its accent differs.
        if (sharedPreferences.getBoolean("portable_settings_dirty_v1", false)) {
            return false;
        }
        // The accent is read before editing, so the return value compares the old value with the
        // committed one.
        String string = sharedPreferences.getString("app_accent_color_v1", "blue");
        if (string == null) {
            string = "blue";
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each key is written only when present in the JSON; absent keys keep their local value.
        if (json.has("app_accent_color_v1")) editor.putString("app_accent_color_v1", json.optString("app_accent_color_v1", string));
        applyClampedInt(json, editor, sharedPreferences, "location_arrow_interval_meters", 40, 200);
        applyClampedInt(json, editor, sharedPreferences, "location_arrow_scale_percent", 400, 800);
        applyClampedInt(json, editor, sharedPreferences, "track_opposite_gap_percent", 20, 100);
        applyClampedInt(json, editor, sharedPreferences, "history_stop_minutes", 1, 60);
        applyClampedInt(json, editor, sharedPreferences, "history_stop_radius_meters", 10, 200);
        // Booleans are not clamped; optBoolean falls back to the local value when the JSON value
        // cannot be read as a boolean.
        if (json.has("track_smoothing_enabled")) editor.putBoolean("track_smoothing_enabled", json.optBoolean("track_smoothing_enabled", sharedPreferences.getBoolean("track_smoothing_enabled", true)));
        applyClampedInt(json, editor, sharedPreferences, "track_smoothing_strength_percent", 0, 80);
        applyClampedInt(json, editor, sharedPreferences, "track_smoothing_max_step_meters", 20, 300);
        if (json.has("track_spike_filter_enabled")) editor.putBoolean("track_spike_filter_enabled", json.optBoolean("track_spike_filter_enabled", sharedPreferences.getBoolean("track_spike_filter_enabled", true)));
        applyClampedInt(json, editor, sharedPreferences, "track_spike_min_arm_meters", 50, 1000);
        applyClampedInt(json, editor, sharedPreferences, "track_spike_return_max_meters", 20, 500);
        applyClampedInt(json, editor, sharedPreferences, "track_spike_min_detour_meters", 100, 3000);
        // The flag covers only the commit, not the filling of the editor, and is lowered on both
        // success and failure.
        settingsWriting = true;
        try {
            // One commit stores the received values, clears the dirty flag and marks the initial
            // sync together.
            editor.putBoolean("portable_settings_dirty_v1", false).putBoolean("portable_settings_initial_sync_v1", true).commit();
            settingsWriting = false;
            String accent = sharedPreferences.getString("app_accent_color_v1", "blue");
            // Example: local blue with JSON accent red returns true; JSON without the accent key
            // leaves blue and returns false.
            return !string.equals(accent != null ? accent : "blue");
        } catch (Throwable th) {
            settingsWriting = false;
            throw th;
        }
    }

    /**
     * Writes key str only if json has it, clamped to [i, i2]; a value that cannot be read as an
     * int falls back to the stored value, or i if none is stored, before clamping. Example: 250
     * for history_stop_radius_meters with range 10 to 200 is stored as 200.
     */
    public static final void applyClampedInt(JSONObject json, SharedPreferences.Editor editor, SharedPreferences sharedPreferences, String str, int i, int i2) {
        if (json.has(str)) {
            editor.putInt(str, RangesKt.coerceIn(json.optInt(str, sharedPreferences.getInt(str, i)), i, i2));
        }
    }
}
