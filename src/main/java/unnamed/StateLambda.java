package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onValueChange of the group photo editor's sliders (PointerBitmapContent, other modes): the new
 * slider value goes into its state. kind names the slider: 26 scale, 27 horizontal, 28 vertical.
 */
public final class StateLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
