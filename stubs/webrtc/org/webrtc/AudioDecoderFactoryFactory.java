// Stand-in for WebRTC's org.webrtc.AudioDecoderFactoryFactory.
package org.webrtc;

public interface AudioDecoderFactoryFactory {
}
