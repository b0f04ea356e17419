/*
 * Error callback for a main-track load that a tap started. It receives the error text and ignores
 * it unless its stored request id still equals the current id in requestIdState. When the ids
 * match, it clears the loading flag, logs the error and, for a permission denial, hands trackId to
 * the error callback. Both callbacks are read from their states at call time, so the latest ones
 * are used.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MainTrackTapErrorHandler implements Function1 {
    public final String trackId;
    public final long expectedRequestId;
    public final MutableState requestIdState;
    public final MutableState loadingCallbackState;
    public final MutableState errorCallbackState;

    public MainTrackTapErrorHandler(String trackId, long expectedRequestId, MutableState requestIdState, MutableState loadingCallbackState, MutableState errorCallbackState) {
        this.trackId = trackId;
        this.expectedRequestId = expectedRequestId;
        this.requestIdState = requestIdState;
        this.loadingCallbackState = loadingCallbackState;
        this.errorCallbackState = errorCallbackState;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        ConcurrentHashMap sharedCache = MapUtils.cache;
        // Differing ids mean a newer request has taken over. For example, an expected id of 5
        // against a current 6 skips everything, including the log.
        if (this.expectedRequestId == ((Number) this.requestIdState.getValue()).longValue()) {
            Function1 loadingCallback = (Function1) this.loadingCallbackState.getValue();
            if (loadingCallback != null) {
                // The loading callback receives false; a null callback is skipped.
                loadingCallback.invoke(Boolean.FALSE);
            }
            Log.e("KTO_GDE", "MAIN TRACK TAP LOAD ERROR: " + error);
            // A permission failure is recognised by a case-insensitive match on HTTP 403 or on the
            // server's no-permission-to-view-movement-history text. Other errors are only logged.
            if (StringsKt.contains(error, "HTTP 403", true) || StringsKt.contains(error, "Нет разрешения на просмотр истории перемещений", true)) {
                Function1 errorCallback = (Function1) this.errorCallbackState.getValue();
                if (errorCallback != null) {
                    errorCallback.invoke(this.trackId);
                }
            }
        }
        // Returns Unit in every case, including a stale request.
        return Unit.INSTANCE;
    }
}
