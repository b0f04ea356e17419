package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click on a saved geozone of the list: hands the place to onSelect, then closes the list (onDismiss); kind names the call site. */
public final class ItemCallbackLambda implements Function0 {
    public final Function1 onSelect;
    public final Object item;
    public final Function0 onDismiss;
    public final int kind;

    public ItemCallbackLambda(Function1 onSelect, Object item, Function0 onDismiss, int kind) {
        this.onSelect = onSelect;
        this.item = item;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
