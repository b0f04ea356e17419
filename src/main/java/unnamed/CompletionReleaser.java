/*
 * Completion listener that releases the finished player. It then clears the shared state only if
 * the state still points at that player, so a newer player stored meanwhile is kept.
 */
package unnamed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class CompletionReleaser implements MediaPlayer.OnCompletionListener {
    public final MutableState playerState;

    public CompletionReleaser(MutableState playerState) {
        this.playerState = playerState;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            // Release failures are ignored so that the state is still checked and cleared.
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
        MutableState mutableState = this.playerState;
        // Identity comparison, so only this exact player instance is cleared.
        if (mutableState.getValue() == mediaPlayer) {
            mutableState.setValue(null);
        }
    }
}
