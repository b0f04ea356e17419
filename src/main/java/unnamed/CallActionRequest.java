package unnamed;

import org.json.JSONObject;

/**
 * Tells the server about the call from a background thread: action 0 rings the callee once the
 * caller's call exists (POST /audio-call/{id}/ring, CallManager.pingCallSession), action 1 rejects
 * the ringing call (POST /audio-call/{id}/reject). The device token is taken when the request is
 * made.
 */
public final class CallActionRequest implements Runnable {
    public final int callId;
    public final int action;
    public final String peerId;
    public final String token;

    public CallActionRequest(int callId, int action, String peerId) {
        this.callId = callId;
        this.action = action;
        this.peerId = peerId;
        this.token = AudioCallSession.token();
    }

    @Override
    public final void run() {
        String path = action == 1 ? "/reject" : "/ring";
        try {
            CallManager.postJson("http://203.0.113.10:8000/audio-call/" + callId + path, new JSONObject().put("peer_device_uid", peerId), token);
        } catch (Exception e) {
            android.util.Log.d("KTO_GDE", "AUDIO CALL " + path + " error: " + e.getMessage());
        }
    }
}
