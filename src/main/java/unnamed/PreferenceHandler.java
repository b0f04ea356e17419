/*
 * Pointer-input handler that, each time Compose invokes it for a pointer scope, runs
 * awaitEachGesture with the block of a new ReorderListSuspendLambda built from the captured state.
 * The class itself reads and writes none of that state. It only carries one shared set of
 * references to the captured lists, maps, states, preferences and key, so the block sees the same
 * objects on every gesture, and it hands back the coroutine result.
 */
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

public final class PreferenceHandler implements PointerInputEventHandler {
    /**
     * The fields hold references, not copies, so changes the gesture block makes through them are
     * seen by anything else holding the same objects.
     */
    public final ArrayList items;
    public final SnapshotStateMap firstTracker;
    public final SnapshotStateMap secondTracker;
    public final MutableFloatState firstHolder;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableIntState firstSession;
    public final MutableIntState secondSession;
    public final MutableState thirdState;
    public final MutableFloatState secondHolder;
    public final MutableState fourthState;
    /**
     * Handed to the block together with key; nothing here reads or writes the preferences.
     */
    public final SharedPreferences preferences;
    public final String key;
    public final MutableState fifthState;

    public PreferenceHandler(ArrayList items, SnapshotStateMap firstTracker, SnapshotStateMap secondTracker, MutableFloatState firstHolder, MutableState firstState, MutableState secondState, MutableIntState firstSession, MutableIntState secondSession, MutableState thirdState, MutableFloatState secondHolder, MutableState fourthState, SharedPreferences preferences, String key, MutableState fifthState) {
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
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        MutableState fifthState = this.fifthState;
        ArrayList items = this.items;
        SnapshotStateMap firstTracker = this.firstTracker;
        SnapshotStateMap secondTracker = this.secondTracker;
        MutableFloatState firstHolder = this.firstHolder;
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        MutableIntState firstSession = this.firstSession;
        MutableIntState secondSession = this.secondSession;
        MutableState thirdState = this.thirdState;
        MutableFloatState secondHolder = this.secondHolder;
        MutableState fourthState = this.fourthState;
        // A new lambda is created on every invoke. Argument order must match its constructor,
        // since several parameters share the types MutableState, SnapshotStateMap, MutableFloatState and MutableIntState.
        Object result = ForEachGestureKt.awaitEachGesture(scope, new ReorderListSuspendLambda(items, firstTracker, secondTracker, firstHolder, firstState, secondState, firstSession, secondSession, thirdState, secondHolder, fourthState, this.preferences, this.key, fifthState, null).getBlock(), continuation);
        // awaitEachGesture repeats the block for each gesture until the pointer-input coroutine is
        // cancelled. If it suspends, the COROUTINE_SUSPENDED marker must be returned as is so the
        // caller waits; otherwise the result is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
