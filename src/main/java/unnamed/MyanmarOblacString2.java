package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Text-field change handler: stores the new text and clears the error line; kind names the call site. */
public final class MyanmarOblacString2 implements Function1 {
    public final int kind;
    public final MutableState textState;
    public final MutableState errorState;

    public MyanmarOblacString2(int kind, MutableState textState, MutableState errorState) {
        this.kind = kind;
        this.textState = textState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object text) {
        this.textState.setValue((String) text);
        this.errorState.setValue("");
        return Unit.INSTANCE;
    }
}
