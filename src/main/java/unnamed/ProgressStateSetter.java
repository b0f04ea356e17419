package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Progress of a background operation (a percent) into the state the screen shows it from. */
public final class ProgressStateSetter implements Function1 {
    public final MutableState progressState;

    public ProgressStateSetter(MutableState progressState) {
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object progress) {
        this.progressState.setValue(((Number) progress).intValue());
        return Unit.INSTANCE;
    }
}
