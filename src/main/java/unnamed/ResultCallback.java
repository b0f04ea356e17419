package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Success callback of a background request, run on the main thread. Kind 1 (a saved place,
 * CardActionLambda variant 0): the busy flag goes off, then the screen's own onSaved runs.
 */
public final class ResultCallback implements Function0 {
    public final int kind;
    public final Function0 onDone;
    public final MutableState busyState;

    public ResultCallback(Function0 onDone, MutableState busyState, int kind) {
        this.kind = kind;
        this.onDone = onDone;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke() {
        this.busyState.setValue(Boolean.FALSE);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
