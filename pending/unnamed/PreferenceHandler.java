package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

/**
 * Pointer handler that starts a reorder coroutine over the captured items, trackers, holders,
 * states, sessions and the preference key.
 */
public final class PreferenceHandler implements PointerInputEventHandler {
    public final ArrayList items;
    public final i22 firstTracker;
    public final i22 secondTracker;
    public final yg1 firstHolder;
    public final n91 firstState;
    public final n91 secondState;
    public final GroupSession firstSession;
    public final GroupSession secondSession;
    public final n91 thirdState;
    public final yg1 secondHolder;
    public final n91 fourthState;
    public final SharedPreferences preferences;
    public final String key;
    public final n91 fifthState;

    public PreferenceHandler(ArrayList items, i22 firstTracker, i22 secondTracker, yg1 firstHolder, n91 firstState, n91 secondState, GroupSession firstSession, GroupSession secondSession, n91 thirdState, yg1 secondHolder, n91 fourthState, SharedPreferences preferences, String key, n91 fifthState) {
        this.items = items;
        this.firstTracker = firstTracker;
        this.secondTracker = secondTracker;
        this.firstHolder = firstHolder;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstSession = firstSession;
        this.secondSession = secondSession;
        this.thirdState = thirdState;
        this.secondHolder = secondHolder;
        this.fourthState = fourthState;
        this.preferences = preferences;
        this.key = key;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(wk1 scope, cs continuation) {
        n91 fifthState = this.fifthState;
        ArrayList items = this.items;
        i22 firstTracker = this.firstTracker;
        i22 secondTracker = this.secondTracker;
        yg1 firstHolder = this.firstHolder;
        n91 firstState = this.firstState;
        n91 secondState = this.secondState;
        GroupSession firstSession = this.firstSession;
        GroupSession secondSession = this.secondSession;
        n91 thirdState = this.thirdState;
        yg1 secondHolder = this.secondHolder;
        n91 fourthState = this.fourthState;
        // A new lambda is created on every invoke. Argument order must match its constructor,
        // since several parameters share the types n91, i22, yg1 and GroupSession.
        Object result = nh0.i(scope, new ReorderListSuspendLambda(items, firstTracker, secondTracker, firstHolder, firstState, secondState, firstSession, secondSession, thirdState, secondHolder, fourthState, this.preferences, this.key, fifthState, null), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other
        // completion result is replaced by unit.
        return result == pt.COROUTINE_SUSPENDED ? result : tf2.a;
    }
}
