package unnamed;

import java.util.Objects;

/**
 * What the call screen shows: the phase, seconds in the call, the other member's name and number
 * (device uid), a status line, and the speaker and microphone switches.
 *
 * The 6-argument constructor and {@link #copy} take the decompiled default-argument mask as their
 * last argument: a set bit i means argument i is left out and takes its default (constructor:
 * IDLE, 0, "", "", "", false, false) or, for copy, keeps the source's value.
 */
public final class CallState {
    public final CallStateEnum state;
    public final int seconds;
    public final String peerName;
    public final String peerNumber;
    public final String message;
    public final boolean speakerOn;
    public final boolean micMuted;

    public CallState(CallStateEnum state, int seconds, String peerName, String peerNumber, String message, boolean speakerOn, boolean micMuted) {
        this.state = state;
        this.seconds = seconds;
        this.peerName = peerName;
        this.peerNumber = peerNumber;
        this.message = message;
        this.speakerOn = speakerOn;
        this.micMuted = micMuted;
    }

    public CallState(CallStateEnum state, int seconds, String peerName, String peerNumber, String message, int defaults) {
        this((defaults & 1) != 0 || state == null ? CallStateEnum.IDLE : state,
                (defaults & 2) != 0 ? 0 : seconds,
                (defaults & 4) != 0 || peerName == null ? "" : peerName,
                (defaults & 8) != 0 || peerNumber == null ? "" : peerNumber,
                (defaults & 16) != 0 || message == null ? "" : message,
                false, false);
    }

    /** A copy with the given phase and switches; mask bits 5 and 6 keep the source's switches. */
    public static CallState copy(CallState source, CallStateEnum state, boolean speakerOn, boolean micMuted, int defaults) {
        return new CallState((defaults & 1) != 0 ? source.state : state, source.seconds, source.peerName, source.peerNumber,
                source.message, (defaults & 32) != 0 ? source.speakerOn : speakerOn, (defaults & 64) != 0 ? source.micMuted : micMuted);
    }

    /** A copy with another phase and status line. */
    public CallState withState(CallStateEnum state, String message) {
        return new CallState(state, seconds, peerName, peerNumber, message, speakerOn, micMuted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallState)) return false;
        CallState other = (CallState) o;
        return state == other.state && seconds == other.seconds && peerName.equals(other.peerName) && peerNumber.equals(other.peerNumber)
                && message.equals(other.message) && speakerOn == other.speakerOn && micMuted == other.micMuted;
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, seconds, peerName, peerNumber, message, speakerOn, micMuted);
    }

    @Override
    public String toString() {
        return "CallState(state=" + state + ", seconds=" + seconds + ", peerName=" + peerName + ", peerNumber=" + peerNumber
                + ", message=" + message + ", speakerOn=" + speakerOn + ", micMuted=" + micMuted + ")";
    }
}
