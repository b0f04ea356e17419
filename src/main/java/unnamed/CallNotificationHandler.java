/*
 * Handles an action chosen on a member of a family group. invoke takes the group, the member and
 * an action string, makes the group active in both shared Compose state and SharedPreferences,
 * stores the member's name, then branches on the action. Delete and super start background work or
 * show a toast, while map, chat, audio and video update their own slots and the shared title
 * state; any other string takes a fallback path that sets the group title, clears the groups flag
 * and sets the member-settings title.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class CallNotificationHandler implements Function3 {
    /**
     * The seventeen MutableState fields are shared with the caller; this class mostly writes them,
     * reading back directly only mapCounter, superCallCount and superAllowedUid.
     */
    public final MutableState activeGroupUid;
    public final MutableState activeGroupName;
    public final MutableState senderName;
    public final MutableState messageState;
    public final MutableState chatPeerUid;
    public final MutableState chatPeerName;
    public final MutableState mapLastTime;
    public final MutableState mapCounter;
    public final MutableState titleState;
    public final MutableState chatCounter;
    public final MutableState chatSenderUid;
    public final MutableState chatSenderName;
    public final MutableState superCallCount;
    public final MutableState superAllowedUid;
    public final MutableState groupsTitle;
    public final MutableState groupsFlag;
    public final MutableState photoTarget;
    public final String currentUserId;
    public final Context context;
    public final SharedPreferences prefs;

    /**
     * Every state argument has the same type, so fields are bound purely by position: swapping two
     * arguments at a call site compiles but sends values to the wrong state.
     */
    public CallNotificationHandler(SharedPreferences prefs, String str, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17) {
        this.prefs = prefs;
        this.currentUserId = str;
        this.context = context;
        this.activeGroupUid = mutableState;
        this.activeGroupName = mutableState2;
        this.senderName = mutableState3;
        this.messageState = mutableState4;
        this.chatPeerUid = mutableState5;
        this.chatPeerName = mutableState6;
        this.mapLastTime = mutableState7;
        this.mapCounter = mutableState8;
        this.titleState = mutableState9;
        this.chatCounter = mutableState10;
        this.chatSenderUid = mutableState11;
        this.chatSenderName = mutableState12;
        this.superCallCount = mutableState13;
        this.superAllowedUid = mutableState14;
        this.groupsTitle = mutableState15;
        this.groupsFlag = mutableState16;
        this.photoTarget = mutableState17;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ServerFamilyGroup group = (ServerFamilyGroup) p0;
        DemoFamilyMember activeDeviceUid = (DemoFamilyMember) p1;
        String action = (String) p2;
        // The getClass calls serve as null checks: a null group, member or action throws
        // NullPointerException before any state or preference is written.
        group.getClass();
        activeDeviceUid.getClass();
        String activeDeviceUidStr = activeDeviceUid.deviceUid;
        action.getClass();
        // Despite the local name, this holds the group's uid; it becomes the active group and is
        // sent with the delete request.
        String targetDeviceUid = group.groupUid;
        this.activeGroupUid.setValue(targetDeviceUid);
        String groupName = group.name;
        this.activeGroupName.setValue(groupName);
        SharedPreferences prefs = this.prefs;
        prefs.edit().putString("active_group_uid", targetDeviceUid).putString("active_group_name", groupName).apply();
        String senderName = activeDeviceUid.name;
        this.senderName.setValue(senderName);
        int hashCode = action.hashCode();
        String currentUserId = this.currentUserId;
        Context context = this.context;
        MutableState mutableState = this.titleState;
        boolean z = false;
        // Recognised actions leave the block early; anything else opens the member settings.
        handled:
        {
            // The hash only narrows the candidates; each case still checks equals, and a hash
            // match with another string takes the fallback path like any unknown action.
            switch (hashCode) {
                case -1335458389:
                    if (action.equals("delete")) {
                        // Delete runs NetworkTask on a fresh thread with the current user, group
                        // uid and member uid, plus one callback tied to messageState and one tied
                        // to the context.
                        FlagResetAction flagResetAction = new FlagResetAction(21, this.messageState);
                        ContextAction contextAction = new ContextAction(context, 1);
                        new Thread(new NetworkTask(currentUserId, targetDeviceUid, activeDeviceUidStr, flagResetAction, contextAction, 9)).start();
                        break handled;
                    } else {
                        break;
                    }
                case 107868:
                    if (action.equals("map")) {
                        this.chatPeerUid.setValue(activeDeviceUidStr);
                        this.chatPeerName.setValue(senderName);
                        // Map records the member as chat peer, stores the current time through
                        // MapUtils and increments mapCounter on every call, for example 4 becomes
                        // 5, even when the same member is chosen again.
                        long now = MapUtils.toTimestamp(System.currentTimeMillis());
                        MapUtils.setTimestamp(this.mapLastTime, now);
                        MutableState mutableState2 = this.mapCounter;
                        mutableState2.setValue(((Number) mutableState2.getValue()).intValue() + 1);
                        mutableState.setValue("Карта");
                        break handled;
                    } else {
                        break;
                    }
                case 3052376:
                    if (action.equals("chat")) {
                        // MapUtils.markChatRead gets the chat counter, the preferences and the
                        // member uid before the chat sender fields are set.
                        MapUtils.markChatRead(this.chatCounter, prefs, activeDeviceUidStr);
                        this.chatSenderUid.setValue(activeDeviceUidStr);
                        this.chatSenderName.setValue(senderName);
                        mutableState.setValue("Личный чат");
                        break handled;
                    } else {
                        break;
                    }
                case 93166550:
                    if (action.equals("audio")) {
                        // The missed-call key is built from the member uid, so uid "u1" clears
                        // "missed_audio_call_from_u1"; the video branch uses the same pattern.
                        prefs.edit().remove("missed_audio_call_from_" + activeDeviceUidStr).apply();
                        mutableState.setValue("Позвонить");
                        break handled;
                    } else {
                        break;
                    }
                case 109801339:
                    if (action.equals("super")) {
                        MutableState mutableState3 = this.superCallCount;
                        int countValue = ((Number) mutableState3.getValue()).intValue();
                        MutableState mutableState4 = this.superAllowedUid;
                        // z becomes true only when superCallCount is above zero and
                        // superAllowedUid equals this member's uid; with a count of 0 the member's
                        // canSuperRing flag alone decides.
                        if (countValue > 0 && Intrinsics.areEqual((String) mutableState4.getValue(), activeDeviceUidStr)) {
                            z = true;
                        }
                        if (z || activeDeviceUid.canSuperRing) {
                            if (z) {
                                // With z set, ApiRequestTask runs on a new thread with the current
                                // count; otherwise MapUtils.requestSuperCall is asked for a super
                                // call to this member.
                                int intValue2 = ((Number) mutableState3.getValue()).intValue();
                                SuperCallAction superCallAction = new SuperCallAction(17, mutableState3, mutableState4);
                                ContextAction contextAction2 = new ContextAction(context, 2);
                                new Thread(new ApiRequestTask(currentUserId, intValue2, superCallAction, contextAction2, 4)).start();
                            } else {
                                MapUtils.requestSuperCall(currentUserId, activeDeviceUidStr, new SuperCallRequest(activeDeviceUid, mutableState3, mutableState4, 13), new ContextAction(context, 3));
                            }
                        } else {
                            // Neither condition holds, so a long toast says this member has not
                            // allowed super calls, and no state changes.
                            Toast.makeText(context, senderName + " не разрешил вам отправлять Суперзвонок", 1).show();
                        }
                        break handled;
                    } else {
                        break;
                    }
                case 112202875:
                    if (action.equals("video")) {
                        prefs.edit().remove("missed_video_call_from_" + activeDeviceUidStr).apply();
                        mutableState.setValue("Видеозвонок");
                        break handled;
                    } else {
                        break;
                    }
            }
            // Fallback for photo and every unrecognised action: sets the groups title and clears
            // groupsFlag through MapUtils.
            this.groupsTitle.setValue("Группы");
            MapUtils.setFlag(this.groupsFlag, false);
            // Only photo also records the member uid as the photo target before the
            // member-settings title is set.
            if (action.equals("photo")) {
                this.photoTarget.setValue(activeDeviceUidStr);
            }
            mutableState.setValue("Настройки участника");
        }
        return Unit.INSTANCE;
    }
}
