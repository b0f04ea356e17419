package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CapturedInvoke implements Function2 {
    public final String name;
    public final boolean isClickable;
    public final Modifier options;
    public final Function0 action;

    public CapturedInvoke(int kind, Function0 action, Modifier options, String name, boolean isClickable) {
        this.name = name;
        this.isClickable = isClickable;
        this.options = options;
        this.action = action;
    }

    /**
     * b is ignored and a must be a pp. ClickableLabel receives the stored fields and flags
     * mh0.H(1).
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ApiClient.ClickableLabel(this.name, this.isClickable, this.options, this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
