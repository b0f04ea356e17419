/*
 * A Function1 that adds one to a shared Compose integer state each time it is invoked and then
 * returns Unit. The kind only decides how the argument is cast: to a Boolean for kind 1 and to a
 * Result for every other kind. Beyond that cast, the argument's value is never used.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterAction implements Function1 {
    public final int kind;
    public final MutableIntState counter;

    public CounterAction(MutableIntState c0, int i) {
        kind = i;
        counter = c0;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        MutableIntState counter = this.counter;
        switch (i) {
            case 0:
                Result result = (Result)obj;
                int value = counter.getIntValue();
                int val = value + 1;
                counter.setIntValue(val);
                return unit;
            case 1:
                // The cast throws ClassCastException if kind 1 receives anything other than a
                // Boolean or null.
                Boolean b = (Boolean)obj;
                int value0 = counter.getIntValue();
                int val0 = value0 + 1;
                counter.setIntValue(val0);
                return unit;
            default:
                Result result1 = (Result)obj;
                int value1 = counter.getIntValue();
                int val1 = value1 + 1;
                counter.setIntValue(val1);
                return unit;
        }
    }
}
