package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One radius button of the geozone editor: selects its radius (metres); kind names the call site. */
public final class RadiusChoiceLambda implements Function0 {
    public final int radiusMeters;
    public final MutableState radiusState;
    public final int kind;

    public RadiusChoiceLambda(int radiusMeters, MutableState radiusState, int kind) {
        this.radiusMeters = radiusMeters;
        this.radiusState = radiusState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.radiusState.setValue(Integer.valueOf(this.radiusMeters));
        return Unit.INSTANCE;
    }
}
