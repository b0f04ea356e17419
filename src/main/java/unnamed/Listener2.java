package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument success callback; kind names the call site. Kind 16 (NotificationSetupCoroutine 1,
 * after BackgroundTask2 case 3 switched every notification setting on): the one-time
 * "notifications default on" step is marked done in prefs, so it does not run again.
 */
public final class Listener2 implements Function0 {
    public final int kind;
    public final SharedPreferences prefs;

    public Listener2(int kind, SharedPreferences prefs) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke() {
        this.prefs.edit().putBoolean("notifications_default_on_applied_v2", true).apply();
        return Unit.INSTANCE;
    }
}
