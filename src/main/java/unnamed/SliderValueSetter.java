package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * onValueChange of the photo editor's sliders (PointerBitmapContent mode 0): the new slider value
 * goes into its state. kind names the slider: 0 scale, 1 horizontal, 2 vertical.
 */
public final class SliderValueSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public SliderValueSetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
