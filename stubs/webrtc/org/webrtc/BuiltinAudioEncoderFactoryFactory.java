// Stand-in for WebRTC's org.webrtc.BuiltinAudioEncoderFactoryFactory (the built-in codecs).
package org.webrtc;

public class BuiltinAudioEncoderFactoryFactory implements AudioEncoderFactoryFactory {
}
