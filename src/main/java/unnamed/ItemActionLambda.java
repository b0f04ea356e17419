package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row's action button: puts the row's item into the target state (e.g. the place to confirm deleting); kind names the call site. */
public final class ItemActionLambda implements Function0 {
    public final Object item;
    public final int kind;
    public final MutableState target;

    public ItemActionLambda(Object item, int kind, MutableState target) {
        this.item = item;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.setValue(this.item);
        return Unit.INSTANCE;
    }
}
