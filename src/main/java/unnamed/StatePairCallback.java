package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the "О приложении" update check (GET /app/latest, DeviceRegistrationCoroutine 1),
 * run on the main thread. Kind 1 (success): the LatestVersionInfo goes into the result state.
 * Kind 0 (failure): the error text is logged. Both end the busy state.
 */
public final class StatePairCallback implements Function1 {
    public final int kind;
    public final MutableState result;
    public final MutableState busy;

    public StatePairCallback(int kind, MutableState result, MutableState busy) {
        this.kind = kind;
        this.result = result;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 1) {
            this.result.setValue(value);
        } else {
            Log.e("KTO_GDE", "APP UPDATE CHECK ERROR: " + value);
        }
        this.busy.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
