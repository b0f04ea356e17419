/*
 * A no-argument callback whose mode, fixed at construction, picks the action. Mode 0 toggles the
 * Boolean in stateA and stores a fresh BatteryUsageTracker snapshot for the context in stateB. Any
 * other mode resets stateA to 0, empties stateB and shows a short toast saying the super call has
 * stopped. The caller observes both states, so it sees these writes.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.welbevio.app.BatteryUsageTracker;

public final class CallStopTask implements Function0 {
    public final Context context;
    public final MutableState stateA;
    public final MutableState stateB;
    public final int mode;

    public CallStopTask(Context context, MutableState stateA, MutableState stateB, int mode) {
        this.mode = mode;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    private final Object toggleAndReload() {
        MutableState toggled = stateA;
        // stateA must hold a Boolean in mode 0, or the cast fails.
        toggled.setValue(!((Boolean) toggled.getValue()).booleanValue());
        BatteryUsageTracker tracker = BatteryUsageTracker.INSTANCE;
        stateB.setValue(tracker.snapshot(context));
        return Unit.INSTANCE;
    }

    private final Object stopSuperCall() {
        stateA.setValue(0);
        stateB.setValue("");
        Toast.makeText(context, "Суперзвонок прекращён", 0).show();
        return Unit.INSTANCE;
    }

    private final Object stopSuperCallFallback() {
        stateA.setValue(0);
        stateB.setValue("");
        Toast.makeText(context, "Суперзвонок прекращён", 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: return toggleAndReload();
            case 1: return stopSuperCall();
            default: return stopSuperCallFallback();
        }
    }
}
