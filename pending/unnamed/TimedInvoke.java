package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedInvoke implements Function2 {
    public final Function2 inner;
    public final String key;
    public final long timeoutMillis;
    public final Modifier scope;
    public final String label;

    public TimedInvoke(Function2 inner, String key, long timeoutMillis, Modifier scope, String label, int kind) {
        this.inner = inner;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;
        this.label = label;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3079);
        ApiClient.LabeledContent(this.inner, this.key, this.timeoutMillis, this.scope, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
