package unnamed;

/** Phase of the audio call that CallManager.stateFlow publishes. */
public enum CallStateEnum {
    IDLE,
    CALLING,
    RINGING,
    CONNECTING,
    CONNECTED,
    ENDED,
    ERROR
}
