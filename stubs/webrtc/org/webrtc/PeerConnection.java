// Stand-in for WebRTC's org.webrtc.PeerConnection (the native WebRTC library cannot run here).
// Plain state: the tracks, the local and remote descriptions and the remote candidates. Offers
// and answers are generated SDP text handed to the observer at once; setting the local
// description gathers one host candidate; once both descriptions are set and a remote candidate
// has been added, the ICE state goes to CONNECTED. No media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the configuration unread and ignores the constraints of createOffer and createAnswer,
 * which shape the SDP in the real class.
 */
public class PeerConnection {
    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** The callbacks the app implements; the others of the real interface are left out. */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState state);
    }

    private static int sessionCounter;

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    /**
     * streamIds is dropped and msid always names stream call; the real class uses these ids.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    private String sdp() {
        int session;
        synchronized (PeerConnection.class) {
            session = ++sessionCounter;
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(session).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (RtpSender sender : senders) {
            sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=msid:call ").append(sender.track().id())
                    .append("\r\na=rtpmap:111 opus/48000/2\r\n");
        }
        return sdp.toString();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    /**
     * Never parses the SDP or reports onSetFailure, unlike the real class on malformed input; the
     * same holds for setRemoteDescription.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        sdpObserver.onSetSuccess();
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        updateIceState();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        sdpObserver.onSetSuccess();
        updateIceState();
    }

    /**
     * Takes candidates before a remote description is set; the real class returns false then.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (iceConnectionState == IceConnectionState.CLOSED) {
            return false;
        }
        remoteCandidates.add(candidate);
        updateIceState();
        return true;
    }

    private void updateIceState() {
        if (iceConnectionState == IceConnectionState.NEW && localDescription != null && remoteDescription != null) {
            iceConnectionState = IceConnectionState.CHECKING;
            observer.onIceConnectionChange(iceConnectionState);
        }
        if (iceConnectionState == IceConnectionState.CHECKING && !remoteCandidates.isEmpty()) {
            iceConnectionState = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(iceConnectionState);
        }
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public void close() {
        iceConnectionState = IceConnectionState.CLOSED;
    }

    public void dispose() {
        close();
        senders.clear();
        remoteCandidates.clear();
    }
}
