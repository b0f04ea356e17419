package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error callback of a periodic background request: only logs the error text; kind names the loop. */
public final class IndexedCallback implements Function1 {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        Log.w("KTO_GDE", "BACKGROUND LOOP " + this.kind + " ERROR: " + error);
        return Unit.INSTANCE;
    }
}
