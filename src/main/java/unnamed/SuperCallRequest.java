package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.welbevio.app.DemoFamilyMember;

/**
 * Kind 13 (CallNotificationHandler, "super"): a Суперзвонок to the member was sent; the server's
 * (id, message) answer makes it the running call: its id and the member's uid are kept, so the next
 * "super" on that member stops it.
 */
public final class SuperCallRequest implements Function2 {
    public final DemoFamilyMember member;
    public final MutableState callId;
    public final MutableState targetUid;
    public final int kind;

    public SuperCallRequest(DemoFamilyMember member, MutableState callId, MutableState targetUid, int kind) {
        this.member = member;
        this.callId = callId;
        this.targetUid = targetUid;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object id, Object message) {
        this.callId.setValue(((Number) id).intValue());
        this.targetUid.setValue(this.member.deviceUid);
        return Unit.INSTANCE;
    }
}
