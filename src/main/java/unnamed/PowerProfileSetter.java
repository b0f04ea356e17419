/*
 * Action that applies a chosen level. It writes the level into a Compose state and into
 * SharedPreferences, clears a busy flag, and then acts by mode. Mode 0 stores a power profile
 * level and restarts the location tracking service. Any other mode stores a UI scale percent and
 * recreates the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.welbevio.app.LocationTrackingService;

public final class PowerProfileSetter implements Function0 {
    public final int mode;
    public final MutableState busyState;
    public final Context context;
    public final int level;
    public final SharedPreferences preferences;
    public final MutableState levelState;

    /**
     * i is the level to apply and i2 the mode; levelState receives the level, and busyState is set
     * to false after saving.
     */
    public PowerProfileSetter(int i, SharedPreferences sharedPreferences, Context context, MutableState mutableState, MutableState mutableState2, int i2) {
        this.mode = i2;
        this.level = i;
        this.preferences = sharedPreferences;
        this.context = context;
        this.levelState = mutableState;
        this.busyState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.levelState.setValue(Integer.valueOf(this.level));
                this.preferences.edit().putInt("power_profile_level", this.level).apply();
                this.busyState.setValue(Boolean.FALSE);
                // Restart the tracking service so it picks up the new profile
                try {
                    Intent intent = new Intent(this.context, (Class<?>) LocationTrackingService.class);
                    this.context.stopService(intent);
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(this.context, intent);
                    } else {
                        this.context.startService(intent);
                    }
                } catch (Exception e) {
                    // A failed restart is only logged, and the saved level and cleared busy flag
                    // stay as they are.
                    Log.e("KTO_GDE", "POWER PROFILE service restart error: " + e.getMessage());
                }
                return Unit.INSTANCE;
            default:
                this.levelState.setValue(Integer.valueOf(this.level));
                this.preferences.edit().putInt("ui_scale_percent", this.level).apply();
                this.busyState.setValue(Boolean.FALSE);
                Context context = this.context;
                // Only an Activity context is recreated to apply the new scale. With any other
                // context the value is saved, but nothing is rebuilt here.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.recreate();
                }
                return Unit.INSTANCE;
        }
    }
}
