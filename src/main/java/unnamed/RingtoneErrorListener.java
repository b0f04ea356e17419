package unnamed;

import android.media.MediaPlayer;

/** A ringtone that fails to play is released; the call itself goes on. */
public final class RingtoneErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        CallManager.stopRingtone();
        return true;
    }
}
