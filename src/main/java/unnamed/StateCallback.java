package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-value success callbacks of AccentColorAction, run on the main thread.
 * (busy, result, error): a Суперзвонок was sent (MapUtils.requestMember) — the busy flag goes off,
 * the result keeps the supercall id and the error text empties.
 * (onJoined, connecting, status, kind 6): the family was joined with its code (BackgroundTask
 * kind 1) — connecting goes off, the status empties and onJoined gets the group's uid and name.
 */
public final class StateCallback implements Function2 {
    public final int kind;
    public final Object first;
    public final MutableState second;
    public final MutableState third;

    public StateCallback(MutableState busy, MutableState result, MutableState error) {
        this.kind = 0;
        this.first = busy;
        this.second = result;
        this.third = error;
    }

    public StateCallback(Function2 onJoined, MutableState connecting, MutableState status, int kind) {
        this.kind = kind;
        this.first = onJoined;
        this.second = connecting;
        this.third = status;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        if (this.kind == 6) {
            this.second.setValue(Boolean.FALSE);
            this.third.setValue("");
            ((Function2) this.first).invoke(a, b);
            return Unit.INSTANCE;
        }
        ((MutableState) this.first).setValue(Boolean.FALSE);
        this.second.setValue(a);
        this.third.setValue("");
        return Unit.INSTANCE;
    }
}
