/*
 * Ends an audio call on the server off the main thread: run posts the peer device uid and the
 * reason as JSON to the call's end endpoint, using the token captured at construction.
 */
package unnamed;

import org.json.JSONObject;

/** Ends the call on the server from a background thread: POST /audio-call/{id}/end with the reason. */
public final class CallEndRequest implements Runnable {
    public final int callId;
    public final String peerId;
    public final String reason;
    public final String token;

    public CallEndRequest(int callId, String peerId, String reason) {
        this.callId = callId;
        this.peerId = peerId;
        this.reason = reason;
        this.token = AudioCallSession.token();
    }

    @Override
    public final void run() {
        try {
            CallManager.postJson("http://203.0.113.10:8000/audio-call/" + callId + "/end",
                    new JSONObject().put("peer_device_uid", peerId).put("reason", reason), token);
        } catch (Exception e) {
            // Failures are logged, not rethrown, so run returns normally even when the server was
            // not reached.
            android.util.Log.d("KTO_GDE", "AUDIO CALL end error: " + e.getMessage());
        }
    }
}
