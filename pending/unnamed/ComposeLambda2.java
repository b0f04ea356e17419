package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every DropdownField argument so the call can be replayed later with the same inputs.
 */
public final class ComposeLambda2 implements Function2 {
    public final String $value;
    public final String $selected;
    public final List $options;
    public final boolean $enabled;
    public final Function0 $leadingIcon;
    public final Function0 $trailingIcon;
    public final Function1 $onChange;
    public final Function0 $onDismiss;

    /**
     * flags is accepted but never stored.
     */
    public ComposeLambda2(String value, String selected, List options, boolean enabled, Function0 leadingIcon, Function0 trailingIcon, Function1 onChange, Function0 onDismiss, int flags) {
        this.$value = value;
        this.$selected = selected;
        this.$options = options;
        this.$enabled = enabled;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$onChange = onChange;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The changed mask always comes from the fixed value 1. The incoming o1 is never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MapUtils.DropdownField(this.$value, this.$selected, this.$options, this.$enabled, this.$leadingIcon, this.$trailingIcon, this.$onChange, this.$onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
