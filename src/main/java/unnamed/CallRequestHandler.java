/*
 * Handles a request to call a family member. Both variants run the same logic and differ only in
 * the numbers passed to the helper callbacks. When the stored count is positive and the selected
 * value equals the member's deviceUid, ChatSendSuccess runs on a new thread with the phone and the
 * count. Otherwise a super call is sent if the member allows it, and if not, a toast says so.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.welbevio.app.DemoFamilyMember;

public final class CallRequestHandler implements Function1 {
    public final Context context;
    public final MutableState dailyLimit;
    public final String phone;
    public final MutableState selectedPhone;
    public final int variant;

    public CallRequestHandler(Context context, String phone, MutableState dailyLimit, MutableState selectedPhone, int variant) {
        this.variant = variant;
        this.context = context;
        this.phone = phone;
        this.dailyLimit = dailyLimit;
        this.selectedPhone = selectedPhone;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                DemoFamilyMember member = (DemoFamilyMember) obj;
                // getClass() makes a null member fail before any state is read.
                member.getClass();
                String str = member.deviceUid;
                MutableState mutableState = this.dailyLimit;
                int intValue = ((Number) mutableState.getValue()).intValue();
                MutableState mutableState2 = this.selectedPhone;
                Context context = this.context;
                // For example, a count of 3 with the selection equal to this member's deviceUid
                // takes the thread path. A count of 0, or a different selection, falls through to
                // the canSuperRing check.
                if (intValue > 0 && Intrinsics.areEqual((String) mutableState2.getValue(), str)) {
                    String str2 = this.phone;
                    // The count is read again from the state for the task. CallStopTask receives
                    // the context and both states, and CallErrorHandler receives the context.
                    new Thread(new ChatSendSuccess(str2, ((Number) mutableState.getValue()).intValue(), new CallStopTask(context, mutableState, mutableState2, 2), new CallErrorHandler(context, 9), 4)).start();
                    return Unit.INSTANCE;
                } else if (member.canSuperRing) {
                    String str3 = this.phone;
                    // sendSuperCall gets this handler's phone and the member's uid, with
                    // SuperCallSender (the member, context and both states) and CallErrorHandler
                    // passed as the two callbacks.
                    ApiClient.sendSuperCall(str3, str, new SuperCallSender(member, context, mutableState, mutableState2, 1), new CallErrorHandler(context, 10));
                    return Unit.INSTANCE;
                } else {
                    // Shows a long toast saying the named member has not allowed this user to send
                    // a Super call.
                    Toast.makeText(context, member.name + " не разрешил вам отправлять Суперзвонок", 1).show();
                    return Unit.INSTANCE;
                }
            }
            // Same flow as variant 0; only the numbers passed to CallStopTask (1),
            // CallErrorHandler (7 and 8) and SuperCallSender (0) differ.
            default: {
                DemoFamilyMember member2 = (DemoFamilyMember) obj;
                member2.getClass();
                String str4 = member2.deviceUid;
                MutableState mutableState3 = this.dailyLimit;
                int intValue2 = ((Number) mutableState3.getValue()).intValue();
                MutableState mutableState4 = this.selectedPhone;
                Context context2 = this.context;
                if (intValue2 > 0 && Intrinsics.areEqual((String) mutableState4.getValue(), str4)) {
                    String str5 = this.phone;
                    new Thread(new ChatSendSuccess(str5, ((Number) mutableState3.getValue()).intValue(), new CallStopTask(context2, mutableState3, mutableState4, 1), new CallErrorHandler(context2, 7), 4)).start();
                    return Unit.INSTANCE;
                } else if (member2.canSuperRing) {
                    String str6 = this.phone;
                    ApiClient.sendSuperCall(str6, str4, new SuperCallSender(member2, context2, mutableState3, mutableState4, 0), new CallErrorHandler(context2, 8));
                    return Unit.INSTANCE;
                } else {
                    Toast.makeText(context2, member2.name + " не разрешил вам отправлять Суперзвонок", 1).show();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
