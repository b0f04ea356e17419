/*
 * Adapts a one-argument callback to work chosen by kind. Only kind 0 does anything: it takes a
 * Boolean and writes a list in which the entry at index carries that checked value. The other
 * constructor accepts any kind, but invoke then just returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Generic lambda callback adapter selected by the `kind` discriminator.
 */
public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object state;
    public final Object target;
    public final int index;

    /**
     * Fixes kind at 0, so the callback toggles the item at index inside the list held by target.
     */
    public ActionHandler(int index, CheckableItem state, MutableState target) {
        this.kind = 0;
        this.state = state;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CheckableItem item = (CheckableItem) this.state;
                MutableState mutableState = (MutableState) this.target;
                boolean checked = ((Boolean) obj).booleanValue();
                // Copies the current list into a new mutable list instead of editing the one held
                // by the state, then stores the copy as a new value. An index outside the list
                // makes set throw IndexOutOfBoundsException.
                ArrayList items = (ArrayList) CollectionsKt.toMutableList((Collection) mutableState.getValue());
                // Replaces the entry with a copy of the item that carries the new checked flag;
                // the other copy arguments are passed through unchanged.
                items.set(this.index, CheckableItem.copy(item, null, checked, 3));
                mutableState.setValue(items);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores any kind, but invoke only acts on kind 0.
     */
    public ActionHandler(int index, int kind, Object state, Object target) {
        this.kind = kind;
        this.state = state;
        this.index = index;
        this.target = target;
    }
}
