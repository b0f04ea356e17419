package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Listener for the newest history sample (latitude, longitude, 5-minute average speed in km/h,
 * recorded at) that only logs it; kind names the call site.
 */
public final class Reporter implements Function4 {
    public final int kind;

    public Reporter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object latitude, Object longitude, Object averageSpeedKmh, Object recordedAt) {
        Log.d("KTO_GDE", "HISTORY LATEST lat=" + latitude + " lon=" + longitude + " avg5min=" + averageSpeedKmh + " at=" + recordedAt);
        return Unit.INSTANCE;
    }
}
