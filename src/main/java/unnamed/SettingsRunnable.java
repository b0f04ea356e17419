package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Delayed reset posted on the main looper. It acts only if counterState still holds the value it
 * was posted with, so a newer start or send keeps its state. Kind 0 hides the progress indicator
 * (flagState = false); kinds 1 and 2 end a shown supercall status (code 0, device uid "").
 */
public final class SettingsRunnable implements Runnable {
    public final int expected;
    public final MutableState counterState;
    public final MutableState flagState;
    public final int kind;

    public SettingsRunnable(int expected, MutableState counterState, MutableState flagState, int kind) {
        this.expected = expected;
        this.counterState = counterState;
        this.flagState = flagState;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object current = counterState.getValue();
        if (!(current instanceof Number) || ((Number) current).intValue() != expected) {
            return;
        }
        if (kind == 0) {
            flagState.setValue(Boolean.FALSE);
        } else {
            counterState.setValue(0);
            flagState.setValue("");
        }
    }
}
