/*
 * A no-argument action whose mode picks one of four jobs over a Context and three shared
 * MutableStates, and each mode uses the states differently. Mode 0 starts clearing the map ambient
 * cache and hands a mode 3 copy of this task to the cache callback, and mode 3 (the default
 * branch) records the cleared cache. Mode 1 resets traffic counters and baselines, and mode 2
 * toggles a flag and refreshes the per-route breakdown.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.offline.OfflineManager;

public final class MapCacheTask implements Function0 {
    public final int mode;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public MapCacheTask(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.context = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.thirdState;
        MutableState mutableState2 = this.secondState;
        MutableState mutableState3 = this.firstState;
        Context context = this.context;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Sets the first state to true for the duration of the clear; the mode 3 branch
                // sets it back to false.
                mutableState3.setValue(Boolean.TRUE);
                AtomicBoolean atomicBoolean = OfflineMapUtils.downloadInProgress;
                // This mode 3 copy shares the same three states, so its default branch updates
                // what this call started.
                MapCacheTask mapCacheTask = new MapCacheTask(this.context, this.firstState, this.secondState, this.thirdState, 3);
                // Receives an error message if clearing fails.
                ChatCallback chatCallback = new ChatCallback(20, mutableState3, mutableState);
                try {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    // OfflineManager is created from the application context, not from the given
                    // context.
                    OfflineManager iOfflineManager = OfflineManager.getInstance(applicationContext);
                    iOfflineManager.clearAmbientCache(new OfflineCacheCallback(iOfflineManager, mapCacheTask, chatCallback));
                }
                catch (Exception ex) {
                    String exception;
                    // Exceptions thrown while starting the clear are passed to the error callback.
                    // If the exception has no message, the fixed text below is used instead.
                    if (ex.getMessage() != null) {
                        exception = ex.getMessage();
                    }
                    else {
                        exception = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0447\u0438\u0441\u0442\u0438\u0442\u044c \u043a\u044d\u0448 \u043a\u0430\u0440\u0442";
                    }
                    chatCallback.invoke(exception);
                }
                return unit;
            case 1:
                TrafficStats.INSTANCE.getClass();
                // Zeroes the stored byte counters and records the reset time in milliseconds.
                context.getSharedPreferences("kto_gde_traffic", 0).edit().putLong("wifi_bytes", 0).putLong("mobile_bytes", 0).putLong("other_bytes", 0).putLong("started_at", System.currentTimeMillis()).apply();
                Context appContext = context.getApplicationContext();
                appContext.getClass();
                // Takes fresh baseline totals, so later counts start from this reset.
                TrafficStats.baseline = TrafficStats.readTotals(appContext);
                // Clears all stored per-feature traffic values.
                context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0).edit().clear().apply();
                Context appContext2 = context.getApplicationContext();
                appContext2.getClass();
                TrafficStats.baselineTotal = TrafficTracker.totalTrafficBytes(appContext2);
                mutableState3.setValue(null);
                // Must run before the next line, which reads the total from this fresh snapshot.
                mutableState2.setValue(TrafficStats.snapshot(context));
                mutableState.setValue(TrafficTracker.routeBreakdown(context, ((TrafficSnapshot)mutableState2.getValue()).totalBytes()));
                return unit;
            case 2:
                // Flips the boolean in the first state. The second state must already hold a
                // TrafficSnapshot, because its total is read when the flag turns on.
                mutableState3.setValue(!(Boolean)mutableState3.getValue());
                if ((Boolean)mutableState3.getValue()) {
                    mutableState.setValue(TrafficTracker.routeBreakdown(context, ((TrafficSnapshot)mutableState2.getValue()).totalBytes()));
                }
                return unit;
            default:
                mutableState3.setValue(Boolean.FALSE);
                // Stores the new cache size and a fixed status message once the clear has
                // finished.
                mutableState2.setValue(OfflineMapUtils.getMapCacheSize(context));
                mutableState.setValue("Кэш просмотренных карт очищен");
                return unit;
        }
    }
}
