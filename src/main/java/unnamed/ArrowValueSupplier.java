/*
 * Zero-argument Kotlin function that passes one fixed string to a one-argument callback and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArrowValueSupplier implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final String value;

    public ArrowValueSupplier(Function1 callback, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        Function1 callback = this.callback;
        // Both branches are identical, so mode does not change the result, and whatever the
        // callback returns is discarded.
        switch (mode) {
            case 0:
                callback.invoke(value);
                return unit;
            default:
                callback.invoke(value);
                return unit;
        }
    }
}
