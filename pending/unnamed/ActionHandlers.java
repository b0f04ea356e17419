package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The one state field holds null, a Boolean or a String, depending on variant.
 */
public final class ActionHandlers implements Callback1 {
    public final Context context;
    public final n91 offlineMapsStatus;
    public final int variant;

    public ActionHandlers(Context context, n91 offlineMapsStatus, int variant) {
        this.variant = variant;
        this.context = context;
        this.offlineMapsStatus = offlineMapsStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        n91 mutableState = this.offlineMapsStatus;
        Context context = this.context;
        tf2 unit = tf2.a;
        switch (i) {
            case 0:
                String str = (String) obj;
                // Throws if the message is null. The state is cleared before the long Toast is
                // shown.
                str.getClass();
                mutableState.setValue(null);
                Toast.makeText(context, str, 1).show();
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                AtomicBoolean flag = OfflineMapsSettings.flag;
                context.getClass();
                // The choice is kept in the state and also written to shared preferences. apply()
                // saves without waiting for the write.
                context.getSharedPreferences("kto_gde", 0).edit().putBoolean("offline_maps_auto_use", booleanValue).apply();
                return unit;
            default:
                UpdateInfo updateInfo = (UpdateInfo) obj;
                updateInfo.getClass();
                String str2 = updateInfo.fileUrl;
                // The download starts only when a file is flagged and TextUtils2.z does not reject
                // the URL. Otherwise a message is placed in the state.
                if (updateInfo.hasFile && !TextUtils2.z(str2)) {
                    ApiClient.downloadUpdate(context, str2, updateInfo.version, new ChatListener(7, mutableState));
                    return unit;
                }
                mutableState.setValue("Файл обновления пока недоступен");
                return unit;
        }
    }
}
