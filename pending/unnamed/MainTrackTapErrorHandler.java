package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles a failed track load only while it is still the latest request; stale responses are
 * ignored.
 */
public final class MainTrackTapErrorHandler implements h80 {
    public final String trackId;
    public final long expectedRequestId;
    public final n91 requestIdState;
    public final n91 loadingCallbackState;
    public final n91 errorCallbackState;

    public MainTrackTapErrorHandler(String trackId, long expectedRequestId, n91 requestIdState, n91 loadingCallbackState, n91 errorCallbackState) {
        this.trackId = trackId;
        this.expectedRequestId = expectedRequestId;
        this.requestIdState = requestIdState;
        this.loadingCallbackState = loadingCallbackState;
        this.errorCallbackState = errorCallbackState;
    }

    @Override
    public final Object g(Object obj) {
        String error = (String) obj;
        ConcurrentHashMap sharedCache = MapUtils.a;
        // A newer request id means a newer tap owns the loading state, so nothing here touches it.
        if (this.expectedRequestId == ((Number) this.requestIdState.getValue()).longValue()) {
            h80 loadingCallback = (h80) this.loadingCallbackState.getValue();
            if (loadingCallback != null) {
                loadingCallback.g(Boolean.FALSE);
            }
            Log.e("KTO_GDE", "MAIN TRACK TAP LOAD ERROR: " + error);
            // Only a permission failure, by status text or the server message, reports the track
            // id to the error callback.
            if (StringUtils2.s(error, "HTTP 403", true) || StringUtils2.s(error, "Нет разрешения на просмотр истории перемещений", true)) {
                h80 errorCallback = (h80) this.errorCallbackState.getValue();
                if (errorCallback != null) {
                    errorCallback.g(this.trackId);
                }
            }
        }
        return tf2.a;
    }
}
