/*
 * Lifecycle observer that either counts resumes in a Compose state or mirrors start and stop
 * events into a global foreground flag. Which of the two it does is fixed by the kind passed at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kinds 0 and 1 add 1 to a MutableState counter on each ON_RESUME. Any other kind sets
 * CoreUtils.appInForeground on ON_START and clears it on ON_STOP.
 */
public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int $kind;
    /**
     * Cast only in kinds 0 and 1, where it must be a MutableState holding a Number; other kinds
     * never read it.
     */
    public final Object $state;

    public LifecycleEventHandler(int kind, Object state) {
        this.$kind = kind;
        this.$state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.$kind) {
            case 0: {
                MutableState mutableState = (MutableState) this.$state;
                if (event == Lifecycle.Event.ON_RESUME) {
                    HashUtils.increment((Number) mutableState.getValue(), 1, mutableState);
                }
                break;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.$state;
                if (event == Lifecycle.Event.ON_RESUME) {
                    HashUtils.increment((Number) mutableState.getValue(), 1, mutableState);
                }
                break;
            }
            // Only ON_START and ON_STOP change the flag. After ON_START, an ON_PAUSE leaves it
            // true, so a paused but started app still counts as in the foreground.
            default: {
                if (event == Lifecycle.Event.ON_START) {
                    CoreUtils.appInForeground = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    CoreUtils.appInForeground = false;
                }
                break;
            }
        }
    }
}
