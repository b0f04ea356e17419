/*
 * Holds a shared AtomicInteger starting at 0 and a helper that uses then to append a
 * FlagModifierElement, built from the given function and flag, to a modifier scope.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlowUtils {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final ModifierScope applyFlag(ModifierScope modifierScope, boolean flag, Function1 function1) {
        return modifierScope.then(new FlagModifierElement(function1, flag));
    }
}
