package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action shared by several call sites; kind picks the call site.
 * Kind 10 (GroupListContent 1, a tap on a member's avatar in the "online in all groups" list): a
 * pending menu closes and the member goes to the screen's open-member callback.
 * Other call sites add their kind to the switch.
 */
public final class PlacesCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PlacesCallback(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10: {
                MutableState menu = (MutableState) this.first;
                Function1 onOpen = (Function1) this.second;
                menu.setValue(null);
                onOpen.invoke(this.fourth);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PlacesCallback kind " + this.kind + " has no action");
        }
    }
}
