package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error-text callback of a background operation, picked by kind. Kind 20 (clearing the viewed-map
 * cache): the busy flag in first goes back to false and the text is shown in second.
 */
public final class ChatCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChatCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object message) {
        switch (this.kind) {
            case 20:
            default:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((MutableState) this.second).setValue((String) message);
                return Unit.INSTANCE;
        }
    }
}
