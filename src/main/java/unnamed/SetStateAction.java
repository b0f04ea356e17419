/*
 * Deferred write of a fixed value into a MutableState, used as a no-argument callback that returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {

    public final int index;
    public final Object value;
    public final MutableState state;

    /**
     * The parameter order is value, state, index, which differs from the field order.
     */
    public SetStateAction(Object value, MutableState state, int index) {
        this.index = index;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch, including any index above 2, runs the same setValue, so index does not
        // change the outcome.
        switch (this.index) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
