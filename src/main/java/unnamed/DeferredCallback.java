/*
 * Runnable that, when run, hands a captured string to a callback, either as is in mode 0 or
 * wrapped in a GroupSnapshot as its only member.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final Function1 callback;
    public final String value;

    @Override
    public final void run() {
        int mode = this.mode;
        String value = this.value;
        Function1 callback = this.callback;
        // Created on each run; only the wrapping branches use it, as the snapshot's third
        // argument.
        List empty = CollectionsKt.emptyList();
        switch (mode) {
            case 0:
                callback.invoke(value);
                return;
            // Every mode other than 0 builds the same snapshot: a null first argument, a
            // one-element list holding a FamilyMemberResponse of the value, and the empty list.
            case 1:
                callback.invoke(new GroupSnapshot(null, CollectionsKt.listOf(new FamilyMemberResponse(value)), empty));
                return;
            default:
                callback.invoke(new GroupSnapshot(null, CollectionsKt.listOf(new FamilyMemberResponse(value)), empty));
                return;
        }
    }

    public DeferredCallback(Function1 callback, String value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }
}
