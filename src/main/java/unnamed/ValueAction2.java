/*
 * Function0 that writes its stored int into a MutableState and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueAction2 implements Function0 {
    public final int mode;
    public final int value;
    public final Object target;

    public ValueAction2(int value, MutableState target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Object target = this.target;
        // Modes 0 and 1 and any other value all perform the same setValue with the boxed int, so
        // mode does not change the outcome.
        switch(mode) {
            case 0:
                ((MutableState)target).setValue(value);
                return unit;
            case 1:
            default:
                ((MutableState)target).setValue(value);
                return unit;
        }
    }
}
