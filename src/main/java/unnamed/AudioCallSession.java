/*
 * Runs one audio call at a time through static state shared by every method: a single
 * PeerConnection, its microphone track and source, a one-second status poll, and one daemon
 * signalling thread that performs every server request in submission order. startOutgoing or
 * answerIncoming builds the connection, and the SDP callbacks hand the network work to that
 * thread. sendOffer and sendAnswer then flush ICE candidates queued before the call id was known
 * and start polling. pollOnce applies the callee's answer once, ends the call on rejection, end or
 * ring timeout, and feeds remote candidates to the connection. createPeerConnection calls close
 * first, so each new call drops the previous connection.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * The WebRTC side of CallManager's audio call: one PeerConnection with the microphone track, and
 * the signalling through the server.
 *
 * Outgoing: the offer goes to POST /audio-call/ {target_device_uid, sdp}, which answers with the
 * call's id and token; CallManager.pingCallSession then rings the callee (or ends the call when the
 * caller has given up meanwhile). Incoming (the waiting
 * device, IncomingCallWatcher, holds the ringing call's id): the offer is read from
 * GET /audio-call/{id} and the answer goes to POST /audio-call/{id}/accept {sdp}. Local ICE
 * candidates go to POST /audio-call/{id}/ice (held in CallManager.pendingSignals until the call
 * id is known); remote ones come from CallManager.fetchRemoteCandidates. While the call lasts,
 * GET /audio-call/{id} is polled every second for its status ("ringing", "active" with
 * answer_sdp, "rejected", "ended"). An outgoing call nobody answers ends after 60 s. Requests
 * carry the device token.
 */
public final class AudioCallSession {
    private static final String API = "http://203.0.113.10:8000/audio-call/";
    private static final long RING_TIMEOUT_MS = 60_000L;

    /**
     * One thread runs every request, so requests go out in the order they were queued. Daemon
     * threads do not hold the process open.
     */
    private static final ScheduledExecutorService signaling = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "KTO-AudioCall");
        thread.setDaemon(true);
        return thread;
    });
    private static PeerConnection peerConnection;
    private static AudioSource audioSource;
    private static AudioTrack audioTrack;
    private static ScheduledFuture<?> poll;
    /**
     * Set once a remote description has been applied. It gates feeding remote candidates and the
     * ring timeout, and it is reset for each new connection and by close.
     */
    private static boolean remoteDescriptionSet;
    /**
     * Start of the ring timeout clock. It is taken when the connection is created, not when the
     * offer reaches the server.
     */
    private static long startedAt;

    private AudioCallSession() {
    }

    /** The signed-in device's token, which the call requests carry. */
    static String token() {
        Context context = CallManager.appContext;
        // Returns "" rather than null when there is no context or no saved token.
        String token = context == null ? null : context.getSharedPreferences("kto_gde", 0).getString("token", "");
        return token == null ? "" : token;
    }

    /**
     * Used where only failure matters. A failed set or create is logged and the call goes on.
     */
    private static final SdpObserver IGNORE = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription description) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            Log.d("KTO_GDE", "AUDIO CALL sdp create failed: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.d("KTO_GDE", "AUDIO CALL sdp set failed: " + error);
        }
    };

    private static final PeerConnection.Observer OBSERVER = new PeerConnection.Observer() {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            int callId;
            // The check and the queueing share the lock that flushPendingSignals takes. A
            // candidate gathered before the server assigned a call id is therefore either queued
            // before the flush or sees the id set, and is never stranded.
            synchronized (CallManager.pendingSignals) {
                callId = CallManager.callId;
                if (callId <= 0) {
                    CallManager.pendingSignals.add(candidate);
                }
            }
            if (callId > 0) {
                // The HTTP send runs on the signalling thread, so the WebRTC callback thread never
                // waits on the network.
                signaling.execute(() -> sendCandidate(callId, candidate));
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            CallState current = (CallState) CallManager.stateFlow.getValue();
            // CONNECTED or COMPLETED marks the call connected. FAILED ends it. Other ICE states,
            // such as CHECKING or DISCONNECTED, leave the call state unchanged.
            if (state == PeerConnection.IceConnectionState.CONNECTED || state == PeerConnection.IceConnectionState.COMPLETED) {
                CallManager.stopDialTone();
                CallManager.publishState(current.withState(CallStateEnum.CONNECTED, ""));
            } else if (state == PeerConnection.IceConnectionState.FAILED) {
                CallManager.endCall("connection_failed");
            }
        }
    };

    private static boolean createPeerConnection() {
        PeerConnectionFactory factory = CallManager.factory;
        if (factory == null) {
            return false;
        }
        // Disposes the previous call's connection, track and source and stops its poll before the
        // statics are overwritten.
        close();
        // The empty server list gives the connection no STUN or TURN servers.
        PeerConnection connection = factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), OBSERVER);
        if (connection == null) {
            return false;
        }
        audioSource = factory.createAudioSource(new MediaConstraints());
        // setMicMuted enables and disables this track.
        audioTrack = factory.createAudioTrack("audio0", audioSource);
        connection.addTrack(audioTrack, Collections.singletonList("call0"));
        peerConnection = connection;
        remoteDescriptionSet = false;
        startedAt = System.currentTimeMillis();
        return true;
    }

    /** Starts an outgoing call to CallManager.peerId; false when no connection could be made. */
    public static boolean startOutgoing(Context context) {
        // Returns true as soon as offer creation is requested. Later failures reach the user only
        // through CallManager.failCall.
        if (!createPeerConnection()) {
            return false;
        }
        // The callbacks use this call's connection even if the static field is replaced meanwhile.
        final PeerConnection connection = peerConnection;
        connection.createOffer(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription offer) {
                connection.setLocalDescription(IGNORE, offer);
                signaling.execute(() -> sendOffer(offer));
            }

            @Override
            public void onSetSuccess() {
            }

            @Override
            public void onCreateFailure(String error) {
                CallManager.failCall("Не удалось создать аудиосоединение");
            }

            @Override
            public void onSetFailure(String error) {
            }
        }, new MediaConstraints());
        return true;
    }

    /** Answers the ringing call CallManager.callId; false when no connection could be made. */
    public static boolean answerIncoming(Context context) {
        if (!createPeerConnection()) {
            return false;
        }
        // Captured now, because the fetch runs later on the signalling thread.
        final int callId = CallManager.callId;
        final PeerConnection connection = peerConnection;
        signaling.execute(() -> {
            try {
                JSONObject call = new JSONObject(CallManager.fetchJson(API + callId, token()));
                String offer = call.optString("offer_sdp", "");
                // A call without an offer fails the same way as a network error.
                if (offer.isEmpty()) {
                    throw new Exception("no offer");
                }
                connection.setRemoteDescription(IGNORE, new SessionDescription(SessionDescription.Type.OFFER, offer));
                // Set before any poll starts. pollOnce therefore never applies this device's own
                // answer_sdp as a remote answer, skips the ring timeout, and feeds candidates
                // immediately.
                remoteDescriptionSet = true;
                connection.createAnswer(new SdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription answer) {
                        connection.setLocalDescription(IGNORE, answer);
                        signaling.execute(() -> sendAnswer(callId, answer));
                    }

                    @Override
                    public void onSetSuccess() {
                    }

                    @Override
                    public void onCreateFailure(String error) {
                        CallManager.failCall("Не удалось создать аудиосоединение");
                    }

                    @Override
                    public void onSetFailure(String error) {
                    }
                }, new MediaConstraints());
            } catch (Exception e) {
                Log.d("KTO_GDE", "AUDIO CALL answer error: " + e.getMessage());
                CallManager.failCall("Не удалось создать аудиосоединение");
            }
        });
        return true;
    }

    private static void sendOffer(SessionDescription offer) {
        try {
            JSONObject body = new JSONObject().put("target_device_uid", CallManager.peerId).put("sdp", offer.description);
            // A missing or non-positive id fails the call.
            JSONObject answer = new JSONObject(ApiClient.post(API, body, token()));
            int callId = answer.optInt("id", 0);
            if (callId <= 0) {
                throw new Exception("no call id");
            }
            CallManager.callToken = answer.optString("call_token", "");
            // The id is stored before the flush. onIceCandidate running after the flush then sends
            // directly instead of queueing into a list nobody drains.
            CallManager.callId = callId;
            flushPendingSignals(callId);
            // Ringing happens only after the server knows the call, and polling starts after that.
            CallManager.pingCallSession();
            startPolling(callId);
        } catch (Exception e) {
            Log.d("KTO_GDE", "AUDIO CALL offer error: " + e.getMessage());
            CallManager.failCall("Не удалось создать аудиосоединение");
        }
    }

    private static void sendAnswer(int callId, SessionDescription answer) {
        try {
            // A failed accept fails the call, and no polling starts.
            CallManager.postJson(API + callId + "/accept", new JSONObject().put("sdp", answer.description), token());
            flushPendingSignals(callId);
            startPolling(callId);
        } catch (Exception e) {
            Log.d("KTO_GDE", "AUDIO CALL answer send error: " + e.getMessage());
            CallManager.failCall("Не удалось создать аудиосоединение");
        }
    }

    private static void sendCandidate(int callId, IceCandidate candidate) {
        try {
            JSONObject body = new JSONObject().put("candidate", candidate.sdp)
                    .put("sdp_mid", candidate.sdpMid == null ? JSONObject.NULL : candidate.sdpMid)
                    .put("sdp_mline_index", candidate.sdpMLineIndex);
            CallManager.postJson(API + callId + "/ice", body, token());
        } catch (Exception e) {
            // A failed send is only logged, and that candidate is not retried.
            Log.d("KTO_GDE", "AUDIO CALL ice send error: " + e.getMessage());
        }
    }

    private static void flushPendingSignals(int callId) {
        List<Object> pending;
        synchronized (CallManager.pendingSignals) {
            // Copies and clears under the lock, then sends outside it, so HTTP never holds the
            // lock. Entries that are not IceCandidate are dropped.
            pending = new ArrayList<>(CallManager.pendingSignals);
            CallManager.pendingSignals.clear();
        }
        for (Object signal : pending) {
            if (signal instanceof IceCandidate) {
                sendCandidate(callId, (IceCandidate) signal);
            }
        }
    }

    private static synchronized void startPolling(int callId) {
        if (poll != null) {
            // At most one poll runs. Fixed delay waits one second after each poll finishes, so
            // slow requests never overlap.
            poll.cancel(false);
        }
        poll = signaling.scheduleWithFixedDelay(() -> pollOnce(callId), 1, 1, TimeUnit.SECONDS);
    }

    private static void pollOnce(int callId) {
        PeerConnection connection = peerConnection;
        // The poll stops itself once another call has taken over the id or the connection is
        // closed.
        if (CallManager.callId != callId || connection == null) {
            stopPolling();
            return;
        }
        try {
            JSONObject call = new JSONObject(CallManager.fetchJson(API + callId, token()));
            String status = call.optString("status", "");
            if ("rejected".equals(status)) {
                // A rejected or ended call resets CallManager with an ENDED state and the matching
                // text.
                CallManager.resetCall(new CallState(CallStateEnum.ENDED, 0, CallManager.peerName, CallManager.peerNumber, "Звонок отклонён", 98));
                return;
            }
            if ("ended".equals(status)) {
                CallManager.resetCall(new CallState(CallStateEnum.ENDED, 0, CallManager.peerName, CallManager.peerNumber, "Звонок завершён", 98));
                return;
            }
            String answer = call.optString("answer_sdp", "");
            // The answer is applied once. Later polls that return the same answer_sdp skip this
            // block.
            if (!remoteDescriptionSet && !answer.isEmpty()) {
                connection.setRemoteDescription(IGNORE, new SessionDescription(SessionDescription.Type.ANSWER, answer));
                remoteDescriptionSet = true;
                CallManager.stopDialTone();
                CallManager.publishState(((CallState) CallManager.stateFlow.getValue()).withState(CallStateEnum.CONNECTING, ""));
            }
            // Only the caller gets here while still unanswered. With startedAt at 0 and no answer,
            // the poll at 61 s ends the call as "no_answer".
            if (!remoteDescriptionSet && System.currentTimeMillis() - startedAt > RING_TIMEOUT_MS) {
                CallManager.endCall("no_answer");
                return;
            }
            // CallManager.fetchRemoteCandidates fills CallManager.iceCandidates, which this poll
            // drains. Candidates collect until a remote description exists, because WebRTC cannot
            // add a candidate before one.
            CallManager.fetchRemoteCandidates(callId, token());
            if (remoteDescriptionSet) {
                List<Object> candidates;
                synchronized (CallManager.iceCandidates) {
                    candidates = new ArrayList<>(CallManager.iceCandidates);
                    CallManager.iceCandidates.clear();
                }
                for (Object candidate : candidates) {
                    connection.addIceCandidate((IceCandidate) candidate);
                }
            }
        } catch (Exception e) {
            // Errors are logged and the next poll retries.
            Log.d("KTO_GDE", "AUDIO CALL poll error: " + e.getMessage());
        }
    }

    private static synchronized void stopPolling() {
        if (poll != null) {
            poll.cancel(false);
            poll = null;
        }
    }

    /**
     * The call screen's speaker switch (ActionButtonContent 8 shows it): the call's audio goes to
     * the loudspeaker or back to the earpiece, and the state keeps the switch.
     */
    public static void setSpeaker(boolean on) {
        Context context = CallManager.appContext;
        if (context != null) {
            try {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Communication mode is set before routing in both branches.
                audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
                if (Build.VERSION.SDK_INT >= 31) {
                    // On API 31 and later, routing is first cleared. When on, the first built-in
                    // speaker is chosen. When off, nothing is chosen and the cleared routing
                    // stays.
                    audio.clearCommunicationDevice();
                    for (AudioDeviceInfo device : on ? audio.getAvailableCommunicationDevices() : new ArrayList<AudioDeviceInfo>()) {
                        if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                            audio.setCommunicationDevice(device);
                            break;
                        }
                    }
                } else {
                    // Older APIs use the speakerphone flag instead.
                    audio.setSpeakerphoneOn(on);
                }
            } catch (Exception e) {
                Log.d("KTO_GDE", "AUDIO CALL speaker error: " + e.getMessage());
            }
        }
        // The state is published even when there is no context or routing threw, so the switch
        // always shows the requested value.
        CallManager.publishState(CallState.copy((CallState) CallManager.stateFlow.getValue(), null, on, false, 1 | 64));
    }

    /** The call screen's microphone switch (ActionButtonContent 9): the microphone track is muted or not. */
    public static void setMicMuted(boolean muted) {
        AudioTrack track = audioTrack;
        if (track != null) {
            // Muting disables the track instead of removing it, so unmuting needs no
            // renegotiation.
            track.setEnabled(!muted);
        }
        // Without a track, only the state changes.
        CallManager.publishState(CallState.copy((CallState) CallManager.stateFlow.getValue(), null, false, muted, 1 | 32));
    }

    /** Closes the connection and its microphone track (the call is over). */
    public static void close() {
        // Polling stops first, so no scheduled poll keeps using the connection being closed.
        stopPolling();
        PeerConnection connection = peerConnection;
        // The field is cleared before closing, so a poll already running sees null and stops
        // itself.
        peerConnection = null;
        remoteDescriptionSet = false;
        if (connection != null) {
            connection.close();
            connection.dispose();
        }
        if (audioTrack != null) {
            // The track is disposed before the source it was created from.
            audioTrack.dispose();
            audioTrack = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
    }
}
