/*
 * Action that resets or reads one Compose state, with the action chosen by mode. Modes 0, 4, 7, 8
 * and 10 set null; modes 1 and 5 set an empty string; and modes 2, 3 and 9 set false. Mode 6
 * passes the state to ApiClient.setFlag with true. Any mode outside 0 to 10 returns the current
 * value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public ResetStateAction(int i, MutableState mutableState) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 6:
                // This is the only reset that goes through ApiClient.setFlag, not setValue
                // directly.
                ApiClient.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                // Only this branch returns something other than Unit. It gives the state's value
                // and throws IllegalStateException when that value is null, so a caller always
                // gets a non-null result.
                Object value = this.state.getValue();
                if (value == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return value;
        }
    }
}
