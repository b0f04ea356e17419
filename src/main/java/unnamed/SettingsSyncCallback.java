package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * Called on the main thread when a portable-settings sync with the server has ended
 * (BackgroundTask2 case 22, started by PreferenceSyncTask): synced tells whether the server was
 * reached, themeChanged whether the applied server copy changed the accent colour. The settings
 * screen reads its values from the preferences again when its reload counter (state) moves, and a
 * new accent colour takes effect by recreating the activity.
 */
public final class SettingsSyncCallback {
    public final Context context;
    public final MutableState state;
    public final int kind;

    public SettingsSyncCallback(Context context, MutableState state, int kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    public final void onSynced(boolean themeChanged, boolean synced) {
        if (synced) {
            Object current = this.state.getValue();
            this.state.setValue(current instanceof Number ? ((Number) current).intValue() + 1 : 1);
        }
        if (themeChanged && this.context instanceof Activity) {
            ((Activity) this.context).recreate();
        }
    }
}
