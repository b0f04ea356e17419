/*
 * Packages the arguments of MapUtils.showToolbar so the call can run as a two-argument function.
 * invoke casts the first argument to a Composer, ignores the int value of the second, and passes
 * the stored title, subtitle, back flag and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final boolean $canBack;
    public final Function0 $action;
    public final int $changed;
    public final int $changed1;

    public ToolbarLambda(String str, String str2, boolean z, Function0 function0, int i, int i2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$canBack = z;
        this.$action = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced on in the first changed word before updateChangedFlags, while the second
        // word is passed exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        MapUtils.showToolbar(this.$title, this.$subtitle, this.$canBack, this.$action, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
