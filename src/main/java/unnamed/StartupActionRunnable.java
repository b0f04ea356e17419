/*
 * A one-argument callback whose mode is fixed by the constructor that built it. Its generic Object
 * fields hold different types per mode and are cast back inside invoke. Mode 0 takes a title
 * string and updates the title and related states, resetting several of them for one particular
 * title. Mode 1 takes an Offset, cancels the Job stored in mapTypeState and locates the chosen
 * member in a list. It then updates the selection states and launches a SelectionLoadTask, storing
 * its Job so the next call can cancel it.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// mode 0 handles a tab selection, mode 1 handles an item selection
public final class StartupActionRunnable implements Function1 {
    public final int mode;
    /**
     * The six Object fields change meaning by mode. In mode 0 they hold a counter state, the first
     * and second event states, the previous-title state, a Context and SharedPreferences. In mode
     * 1 they hold a key string, a member list, a ServerFamilyGroup, a CoroutineScope, a float
     * state and a DemoFamilyMember.
     */
    public final Object mapTypeKey;
    public final Object sheetItems;
    public final Object item;
    public final Object parentRoot;
    public final MutableState mapTypeState;
    public final MutableState selectionState;
    public final Object ctx;
    public final Object prefs;
    public final MutableIntState positionState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState titleState;

    /**
     * Mode 0 constructor. Its parameter order differs from the mode 1 constructor, so match call
     * sites by type.
     */
    public StartupActionRunnable(MutableIntState positionState, MutableState mapTypeState,
            MutableState selectionState, MutableState loadingState,
            MutableState errorState, MutableState titleState,
            MutableState mapTypeKey, Context ctx, SharedPreferences prefs,
            MutableState sheetItems, MutableState item, MutableState parentRoot) {
        this.mode = 0;
        this.positionState = positionState;
        this.mapTypeState = mapTypeState;
        this.selectionState = selectionState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.titleState = titleState;
        this.mapTypeKey = mapTypeKey;
        this.ctx = ctx;
        this.prefs = prefs;
        this.sheetItems = sheetItems;
        this.item = item;
        this.parentRoot = parentRoot;
    }

    /**
     * Mode 1 constructor. mapTypeState must hold a Job or null, since invoke casts its value to
     * Job.
     */
    public StartupActionRunnable(String mapTypeKey, ArrayList sheetItems,
            ServerFamilyGroup item, CoroutineScope parentRoot,
            MutableState mapTypeState, MutableState selectionState,
            MutableFloatState ctx, DemoFamilyMember prefs,
            MutableIntState positionState, MutableState loadingState,
            MutableState errorState, MutableState titleState) {
        this.mode = 1;
        this.mapTypeKey = mapTypeKey;
        this.sheetItems = sheetItems;
        this.item = item;
        this.parentRoot = parentRoot;
        this.mapTypeState = mapTypeState;
        this.selectionState = selectionState;
        this.ctx = ctx;
        this.prefs = prefs;
        this.positionState = positionState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts below assume the constructor that set mode. An argument of the other mode's
        // type throws ClassCastException.
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        int index = 0;
        Object prefs = this.prefs;
        Object ctx = this.ctx;
        MutableState mapTypeState = this.mapTypeState;
        Object parentRoot = this.parentRoot;
        Object item = this.item;
        Object sheetItems = this.sheetItems;
        Object mapTypeKey = this.mapTypeKey;
        switch (mode) {
            case 0: {
                MutableState counterState = (MutableState) mapTypeKey;
                Context context = (Context) ctx;
                SharedPreferences preferences = (SharedPreferences) prefs;
                MutableState firstEventsState = (MutableState) sheetItems;
                MutableState secondEventsState = (MutableState) item;
                MutableState previousTitleState = (MutableState) parentRoot;
                String title = (String) obj;
                title.getClass();
                // The title is compared with three fixed literals. A match on the first triggers a
                // reset and skips the title bookkeeping in the else branch.
                boolean equals = title.equals("\u041a\u0430\u0440\u0442\u0430");
                MutableState titleState = this.titleState;
                if (equals) {
                    // The reset sets position 0, mapTypeState null and selection 0. It puts a
                    // one-letter literal in loadingState, stamps errorState with the normalized
                    // current time, and sets the title to that same first literal.
                    positionState.setIntValue(0);
                    mapTypeState.setValue(null);
                    Integer zero = 0;
                    selectionState.setValue(zero);
                    loadingState.setValue("\u042f");
                    long time = MapUtils.normalizeTimestamp(System.currentTimeMillis());
                    MapUtils.setTimestamp(errorState, time);
                    titleState.setValue("\u041a\u0430\u0440\u0442\u0430");
                    // Passes the counter's current number and 1 to HashUtils.adjustCounter with
                    // the state. This runs on every reset, including when the title already was
                    // the first literal.
                    HashUtils.adjustCounter((Number) counterState.getValue(), 1, counterState);
                } else {
                    // The second literal makes MapUtils.loadEvents fill both event states before
                    // the title is stored.
                    if (title.equals("\u0421\u043e\u0431\u044b\u0442\u0438\u044f")) {
                        MapUtils.loadEvents(context, preferences, firstEventsState, secondEventsState);
                    }
                    // The current title is saved as previous only when switching into the third
                    // literal from some other title. Selecting it twice keeps the earlier saved
                    // title instead of overwriting it with the third literal itself.
                    if (title.equals("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438")
                            && !Intrinsics.areEqual((String) titleState.getValue(),
                            "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438")) {
                        previousTitleState.setValue((String) titleState.getValue());
                    }
                    // Every title other than the first literal, including unrecognized ones, ends
                    // up in titleState.
                    titleState.setValue(title);
                }
                return result;
            }
            default: {
                String key = (String) mapTypeKey;
                ArrayList list = (ArrayList) sheetItems;
                ServerFamilyGroup group = (ServerFamilyGroup) item;
                CoroutineScope scope = (CoroutineScope) parentRoot;
                MutableFloatState floatState = (MutableFloatState) ctx;
                DemoFamilyMember member = (DemoFamilyMember) prefs;
                Offset packedOffset = (Offset) obj;
                ConcurrentHashMap cache = MapUtils.cache;
                // Cancel the previously started job
                Job job = (Job) mapTypeState.getValue();
                // The previous load is asked to stop before the new one starts, so two
                // SelectionLoadTasks do not run side by side.
                if (job != null) {
                    job.cancel(null);
                }
                MutableState selectionState = this.selectionState;
                selectionState.setValue(key);
                // The float state restarts at 0 for the new selection.
                floatState.setFloatValue(0.0F);
                int size = list.size();
                int i = 0;
                // A linear search by MapUtils.keyOf, where index counts misses and stops at the
                // first match. Example: with list [A, B, C] and a member matching B, A misses
                // (index 1) and B matches, so index is 1. No match, or an empty list, gives -1.
                while (true) {
                    if (i >= size) {
                        index = -1;
                        break;
                    }
                    Object next = list.get(i);
                    i++;
                    if (MapUtils.keyOf((DemoFamilyMember) next).equals(MapUtils.keyOf(member))) {
                        break;
                    }
                    index++;
                }
                MutableIntState positionState = this.positionState;
                positionState.setIntValue(index);
                // loadingState gets the group's name, and errorState is reset to false before the
                // task starts.
                String label = group.name;
                MutableState loadingState = this.loadingState;
                loadingState.setValue(label);
                Boolean b = Boolean.FALSE;
                MutableState errorState = this.errorState;
                errorState.setValue(b);
                // Launches on the given scope with the empty context and default start. The
                // returned Job goes into mapTypeState, which is what the next invocation cancels.
                // The task receives the same states this method has just set.
                mapTypeState.setValue(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionLoadTask(key, group, member, errorState, selectionState, floatState, positionState, loadingState, this.titleState, null)));
                return result;
            }
        }
    }
}
