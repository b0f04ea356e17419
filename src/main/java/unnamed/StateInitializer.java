/*
 * Click action that loads one chat message into three states: textState gets the message object,
 * editState gets its message text, and the third state is cleared to null. Both kind branches make
 * the same writes in the same order, so kind has no effect on the result.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateInitializer implements Function0 {
    public final int kind;
    public final FamilyChatMessage item;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;

    public StateInitializer(FamilyChatMessage familyChatMessage, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.item = familyChatMessage;
        this.stateF = mutableState;
        this.stateG = mutableState2;
        this.stateH = mutableState3;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.stateH;
        MutableState editState = this.stateG;
        MutableState textState = this.stateF;
        // invoke reads message.message after textState is set, so a null message throws
        // NullPointerException after textState has already changed and before the text is written.
        FamilyChatMessage message = this.item;
        switch (kind) {
            case 0:
                textState.setValue(message);
                editState.setValue(message.message);
                state.setValue(null);
                break;
            default:
                textState.setValue(message);
                editState.setValue(message.message);
                state.setValue(null);
                break;
        }
        return unit;
    }
}
