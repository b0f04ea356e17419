package unnamed;

import org.json.JSONObject;

/**
 * Tells the server about the call from a background thread: action 0 pings the call session
 * (POST /audio-call/{id}/ping), action 1 rejects the call (POST /audio-call/{id}/reject). The
 * call's token is taken when the request is made, before the call state is reset.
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
        String path = action == 1 ? "/reject" : "/ping";
        try {
            CallManager.postJson("http://203.0.113.10:8000/audio-call/" + callId + path, new JSONObject().put("peer_device_uid", peerId), token);
        } catch (Exception e) {
            android.util.Log.d("KTO_GDE", "AUDIO CALL " + path + " error: " + e.getMessage());
        }
    }
}
