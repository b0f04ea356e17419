/*
 * A Runnable that clears a loading flag, writes state through MapUtils.saveState using the given
 * preferences and three states, then calls onDone.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ResetPrefsRunnable implements Runnable {

    public final Function0 onDone;

    public final MutableState loadingState;

    public final SharedPreferences prefs;

    public final Context context;

    public final MutableState pendingState;

    public final MutableState settingsState;

    public final MutableState eventState;

    public ResetPrefsRunnable(Function0 onDone, MutableState loadingState, SharedPreferences prefs, Context context, MutableState pendingState, MutableState settingsState, MutableState eventState) {
        this.onDone = onDone;
        this.loadingState = loadingState;
        this.prefs = prefs;
        this.context = context;
        this.pendingState = pendingState;
        this.settingsState = settingsState;
        this.eventState = eventState;
    }

    @Override
    public final void run() {
        // The loading flag is cleared first, so if saveState throws, loading is already false and
        // onDone is never called.
        loadingState.setValue(false);
        MapUtils.saveState(context, prefs, pendingState, settingsState, eventState);
        onDone.invoke();
    }
}
