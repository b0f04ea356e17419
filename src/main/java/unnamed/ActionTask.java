/*
 * Click handler whose kind picks one action and whose single state holds a different type per
 * kind: a message string for 0, the text to copy for 1, the map cache size for 2, a battery
 * snapshot for 3, a number for 4, and a Boolean for 5 and the default. The caller must pair each
 * kind with a state of the matching type, or the casts and reads below fail.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import ru.welbevio.app.BatteryUsageTracker;

public final class ActionTask implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ActionTask(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Context context = this.context;
        switch (kind) {
            // Starting the activity can throw when no app handles the intent. The exception is
            // caught and state receives a fixed message instead.
            case 0:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://product.example")));
                } catch (Exception e) {
                    state.setValue("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u0430\u0439\u0442 product.example");
                }
                break;
            case 1:
                // Blank or whitespace-only text is not copied. Otherwise the state string goes to
                // the clipboard as plain text under a fixed label.
                if (!StringsKt.isBlank((String) state.getValue())) {
                    Object systemService = context.getSystemService("clipboard");
                    systemService.getClass();
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("\u041a\u043e\u0434 \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u044f", (String) state.getValue()));
                    break;
                }
                break;
            case 2:
                state.setValue(OfflineMapUtils.getMapCacheSize(context));
                break;
            case 3:
                // restart the battery usage measurement from now
                context.getApplicationContext().getSharedPreferences("kto_gde_battery_usage_v1", 0).edit().clear()
                        .putLong("started_at", System.currentTimeMillis()).apply();
                // Reset runs before snapshot so the stored state shows the fresh measurement, not
                // the old one.
                BatteryUsageTracker.INSTANCE.reset(context);
                state.setValue(BatteryUsageTracker.INSTANCE.snapshot(context));
                break;
            case 4:
                // clearing the error journal is best effort
                try {
                    context.getApplicationContext().getSharedPreferences("kto_gde_error_journal_v1", 0).edit()
                            .remove("entries_json").remove("pending_crash_code").apply();
                } catch (Exception e) {
                }
                // The counter is bumped by one whether or not clearing succeeded.
                HashUtils.adjustCounter((Number) state.getValue(), 1, state);
                break;
            case 5:
                // State is set to false before the settings screen is opened. If starting that
                // intent throws, the error is logged and MapUtils.openSettingsFallback is tried.
                state.setValue(false);
                try {
                    context.startActivity(MapUtils.createSettingsIntent(context));
                } catch (Exception e2) {
                    Log.e("KTO_GDE", "BACKGROUND HELP settings: " + e2.getMessage());
                    MapUtils.openSettingsFallback(context);
                }
                break;
            default:
                // Any other kind sets state to false and opens the help page through MapUtils.
                state.setValue(false);
                MapUtils.openHelpPage(context);
                break;
        }
        return unit;
    }
}
