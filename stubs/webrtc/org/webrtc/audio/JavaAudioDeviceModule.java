// Stand-in for WebRTC's org.webrtc.audio.JavaAudioDeviceModule (microphone and speaker through
// Android audio, native in the real library): built for a context, released after the factory
// took it.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    private final Context context;
    private boolean released;

    private JavaAudioDeviceModule(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void release() {
        released = true;
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(context);
        }
    }
}
