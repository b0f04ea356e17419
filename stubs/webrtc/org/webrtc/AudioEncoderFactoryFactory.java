// Stand-in for WebRTC's org.webrtc.AudioEncoderFactoryFactory.
package org.webrtc;

public interface AudioEncoderFactoryFactory {
}
