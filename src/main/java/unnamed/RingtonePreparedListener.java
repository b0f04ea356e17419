package unnamed;

import android.media.MediaPlayer;

/** Starts the incoming-call ringtone once it is prepared, unless it was stopped meanwhile. */
public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer player) {
        if (CallManager.ringtonePlayer == player) {
            player.start();
        }
    }
}
