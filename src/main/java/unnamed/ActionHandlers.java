/*
 * Callback with three modes chosen by variant, all writing to the same MutableState. Mode 0 clears
 * the state and shows the given message as a long toast. Mode 1 stores a boolean in the state and
 * saves it to shared preferences. Any other mode starts an update download when one is available,
 * and otherwise puts an "update file not yet available" message into the state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionHandlers implements Function1 {
    public final Context context;
    public final MutableState offlineMapsStatus;
    public final int variant;

    public ActionHandlers(Context context, MutableState offlineMapsStatus, int variant) {
        this.variant = variant;
        this.context = context;
        this.offlineMapsStatus = offlineMapsStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        MutableState mutableState = this.offlineMapsStatus;
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                // getClass() throws on a null message before the state is cleared.
                str.getClass();
                mutableState.setValue(null);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, str, 1).show();
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                AtomicBoolean flag = OfflineMapUtils.downloadInProgress;
                context.getClass();
                // apply() writes the preference asynchronously, after the state already holds the
                // new value.
                context.getSharedPreferences("kto_gde", 0).edit().putBoolean("offline_maps_auto_use", booleanValue).apply();
                return unit;
            default:
                LatestVersionInfo updateInfo = (LatestVersionInfo) obj;
                updateInfo.getClass();
                String str2 = updateInfo.downloadUrl;
                // A download starts only when the APK is flagged available and the URL is not
                // blank. For example, a blank URL with apkAvailable true still falls through to
                // the message.
                if (updateInfo.apkAvailable && !StringsKt.isBlank(str2)) {
                    // The same state is handed to the StateUpdater2 given to the download call.
                    ApiClient.downloadUpdate(context, str2, updateInfo.versionName, new StateUpdater2(4, mutableState));
                    return unit;
                }
                mutableState.setValue("Файл обновления пока недоступен");
                return unit;
        }
    }
}
