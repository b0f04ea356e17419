package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 17 (CallNotificationHandler, "super" on a member with a Суперзвонок running): the server
 * stopped it, so the running call's id and target uid are cleared.
 */
public final class SuperCallAction implements Function0 {
    public final int kind;
    public final MutableState callId;
    public final MutableState targetUid;

    public SuperCallAction(int kind, MutableState callId, MutableState targetUid) {
        this.kind = kind;
        this.callId = callId;
        this.targetUid = targetUid;
    }

    @Override
    public final Object invoke() {
        this.callId.setValue(0);
        this.targetUid.setValue("");
        return Unit.INSTANCE;
    }
}
