package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressComposable implements Function2 {
    public final Integer value;
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressComposable(Integer value, Modifier modifier, long color, int changedFlags, int defaultFlags) {
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Modifier modifier = this.modifier;
        long color = this.color;
        int changedFlags = this.changedFlags;
        // Forces bit 0 of changedFlags before conversion, so 4 becomes 5. defaultFlags passes
        // through unchanged, and value may be null.
        ApiClient.numberLabel(this.value, modifier, color, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
