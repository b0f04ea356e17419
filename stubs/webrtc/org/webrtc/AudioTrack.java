// Stand-in for WebRTC's org.webrtc.AudioTrack: the microphone track of a call.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id);
        this.source = source;
    }
}
