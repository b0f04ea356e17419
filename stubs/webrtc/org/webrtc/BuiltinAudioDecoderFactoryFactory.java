// Stand-in for WebRTC's org.webrtc.BuiltinAudioDecoderFactoryFactory (the built-in codecs).
package org.webrtc;

public class BuiltinAudioDecoderFactoryFactory implements AudioDecoderFactoryFactory {
}
