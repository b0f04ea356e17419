package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

/**
 * Reacts to its first state update by posting a DelayedEmojiRunnable to the main looper after 500
 * ms.
 */
public final class EmojiInitCallback implements StateObserver {

    public final CallbackHolder callbackHolder;

    /**
     * Set on the first onUpdate and never cleared, so each instance posts at most once.
     */
    private boolean posted;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onUpdate(BaseScope scope) {
        if (this.posted) {
            return;
        }
        // API 28 and up gets an async main-looper handler, older versions a plain Handler.
        this.posted = true;
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                .postDelayed(new DelayedEmojiRunnable(1), 500L);
        // The callback registers itself after the delayed post is queued.
        this.callbackHolder.register(this);
    }
}
