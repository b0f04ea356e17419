// Stand-in for WebRTC's org.webrtc.MediaConstraints (no constraints are set by the app).
package org.webrtc;

public class MediaConstraints {
}
