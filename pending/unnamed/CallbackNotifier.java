/*
 * Runnable with two modes chosen by constructor. The list constructor sets kind 0 and snapshots
 * the callbacks; the target constructor sets kind 1. On run, kind 0 updates every copied entry,
 * and kind 1 passes flag to the target's dispatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final int flag;

    /**
     * Copies the list into a new ArrayList, so changes the caller makes to its own list after
     * construction do not reach run.
     */
    public CallbackNotifier(List initCallbacks, int initState, Throwable h) {
        this.kind = 0;
        ColorFactory.checkNotNull("initCallbacks cannot be null", initCallbacks);
        this.target = new ArrayList(initCallbacks);
        this.flag = initState;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                ArrayList arrayList = (ArrayList) target;
                int size = arrayList.size();
                // Only initState 1 sets each entry's state to true and gives it a
                // CallbackResult(true). Any other value sets each result to ListEncoder.idle and
                // leaves the state untouched.
                if (flag != 1) {
                    for (int i = 0; i < size; i++) {
                        ((CallbackEntry) arrayList.get(i)).result.value = ListEncoder.idle;
                    }
                    return;
                } else {
                    for (int i = 0; i < size; i++) {
                        CallbackEntry callbackEntry = (CallbackEntry) arrayList.get(i);
                        callbackEntry.state.setValue(true);
                        callbackEntry.result.value = new CallbackResult(true);
                    }
                    return;
                }
            default:
                ((CallbackTarget) target).dispatch(flag);
                return;
        }
    }

    public CallbackNotifier(CallbackTarget callbackTarget, int msg) {
        this.kind = 1;
        this.target = callbackTarget;
        this.flag = msg;
    }
}
