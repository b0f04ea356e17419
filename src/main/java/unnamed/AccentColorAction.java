/*
 * A no-argument UI action whose branch is picked by mode, which the chosen constructor fixes. The
 * same five fields hold different objects per mode and are cast back in invoke. Branches request a
 * family member, drop a chat message locally, remove a member from a group, save the accent color,
 * connect a device by a four-digit code, or send text for a message. Mode 3 and the default branch
 * hand their work to a new Thread. Every path returns Unit.INSTANCE.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import ru.welbevio.app.AppAccentColorOption;

public final class AccentColorAction implements Function0 {
    /**
     * Constructors set mode to 1, 2, 4 or 3; the last constructor takes it as an argument.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * The one field every branch writes: a loading flag in mode 0, the message list in mode 2, a
     * pending value in mode 4, a color id in mode 1 and a status text in mode 3.
     */
    public final MutableState state;
    public final Object fourthArg;

    public AccentColorAction(
        AppAccentColorOption color,
        SharedPreferences prefs,
        Context context,
        MutableState state,
        MutableState saving
    ) {
        this.mode = 1;

        this.firstArg = color;
        this.secondArg = prefs;
        this.thirdArg = context;
        this.state = state;
        this.fourthArg = saving;
    }

    @Override
    public final Object invoke() {
        switch (mode) {

            case 0: {
                String text = (String) firstArg;
                DemoFamilyMember member = (DemoFamilyMember) secondArg;
                MutableState resultState = (MutableState) fourthArg;
                MutableState errorState = (MutableState) thirdArg;
                // Set to true before the request; the success and error callbacks both receive
                // state and the two result states.
                state.setValue(Boolean.TRUE);
                MapUtils.requestMember(
                        text,
                        member.deviceUid,
                        new StateCallback(state, resultState, errorState),
                        new ErrorCallback(5, state, resultState, errorState));
                return Unit.INSTANCE;
            }

            case 2: {
                FamilyChatMessage message = (FamilyChatMessage) firstArg;
                MutableState selected = (MutableState) fourthArg;
                MutableState dialogVisible = (MutableState) thirdArg;
                MutableState input = (MutableState) secondArg;
                // Builds a new list without every message whose id matches, so state receives a
                // new object rather than an in-place change. For example, ids [1,2,2,3] minus 2
                // give [1,3].
                List list = (List) state.getValue();
                ArrayList filtered = new ArrayList();
                for (Object el : ((Iterable) list)) {
                    if (((FamilyChatMessage) el).id != message.id) {
                        filtered.add(el);
                    }
                }
                state.setValue(filtered);
                selected.setValue(null);
                MapUtils.setFlag(dialogVisible, false);
                input.setValue("");

                return Unit.INSTANCE;
            }

            case 4: {
                Function3 actions = (Function3) firstArg;
                ServerFamilyGroup group = (ServerFamilyGroup) fourthArg;
                DemoFamilyMember member = (DemoFamilyMember) secondArg;
                SnapshotStateMap membersByGroup = (SnapshotStateMap) thirdArg;
                // The pending value is cleared and the delete is reported through actions before
                // the local list changes.
                state.setValue(null);
                actions.invoke(group, member, "delete");
                String groupUid = group.groupUid;
                // A group with no entry is treated as empty, and the put below then stores an
                // empty list for it.
                Object members = (List) membersByGroup.get(groupUid);
                if (members == null) {
                    members = EmptyList.INSTANCE;
                }
                Iterable list = (Iterable) members;
                ArrayList filtered = new ArrayList();
                for (Object el : list) {
                    // Members are matched by memberKey string, not by identity, so every entry
                    // with the same key is removed.
                    String elementKey = MapUtils.memberKey((DemoFamilyMember) el);
                    String memberKey = MapUtils.memberKey(member);
                    if (!elementKey.equals(memberKey)) {
                        filtered.add(el);
                    }
                }
                membersByGroup.put(groupUid, filtered);
                return Unit.INSTANCE;
            }

            case 1: {
                AppAccentColorOption color = (AppAccentColorOption) firstArg;
                SharedPreferences prefs = (SharedPreferences) secondArg;
                Context context = (Context) thirdArg;
                MutableState saving = (MutableState) fourthArg;
                // The same id goes to state and to the preference key app_accent_color_v1; apply
                // queues the write without waiting for it.
                state.setValue(color.getId());
                prefs.edit()
                    .putString("app_accent_color_v1", color.getId())
                    .apply();
                saving.setValue(Boolean.FALSE);

                // Only an Activity context is recreated; any other context skips this step.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.recreate();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                String text = (String) firstArg;
                MutableState codeState = (MutableState) fourthArg;
                MutableState connecting = (MutableState) thirdArg;
                Function2 onConnected = (Function2) secondArg;
                // A blank device id sets the "device not yet registered" message and nothing else
                // runs.
                if (StringsKt.isBlank(text)) {
                    state.setValue("Устройство ещё не зарегистрировано");
                } else {
                    // Only a code of exactly four digits is sent.
                    if (((String) codeState.getValue()).length() == 4) {
                        String entered = (String) codeState.getValue();
                        int i = 0;
                        // Counts leading digits, and the code passes only if the loop reaches the
                        // end. For example, "12a4" stops at 2 and gets the "enter 4 digits"
                        // message. Character.isDigit also accepts non-ASCII digits.
                        while (i < entered.length()) {
                            if (!Character.isDigit(entered.charAt(i))) {
                                break;
                            }
                            i++;
                        }
                        if (i >= entered.length()) {
                            // The connecting flag and the "Connecting..." status are set before
                            // the thread starts; onSuccess and onFailure both receive these
                            // states.
                            connecting.setValue(Boolean.TRUE);
                            state.setValue("Подключение...");
                            String code = (String) codeState.getValue();
                            StateCallback onSuccess = new StateCallback(onConnected, connecting, state, 6);

                            StateUpdater onFailure =
                                    new StateUpdater(1, connecting, state);

                            new Thread(
                                    new BackgroundTask(
                                            code,
                                            text,
                                            onSuccess,
                                            onFailure,
                                            1
                                    )).start();
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached for a wrong length or a non-digit character.
                    state.setValue("Введите 4 цифры");
                }
                return Unit.INSTANCE;
            }

            default: {
                String text = (String) firstArg;
                FamilyChatMessage message = (FamilyChatMessage) secondArg;
                MutableState fourth = (MutableState) fourthArg;
                MutableState third = (MutableState) thirdArg;
                // Reached for any mode outside 0 to 4, which only the last constructor can set;
                // the message id and text go to ApiRequestTask on a new Thread.
                int messageId = message.id;
                MessageCallback onSuccess = new MessageCallback(state, message, fourth);
                StateUpdater2 onFailure = new StateUpdater2(4, third);
                new Thread(
                        new ApiRequestTask(
                                messageId,
                                text,
                                onSuccess,
                                onFailure,
                                1
                        )).start();
                return Unit.INSTANCE;
            }
        }
    }

    public AccentColorAction(FamilyChatMessage message, MutableState messages, MutableState selected, MutableState dialogVisible, MutableState input) {
        this.mode = 2;
        this.state = messages;
        this.firstArg = message;
        this.fourthArg = selected;
        this.thirdArg = dialogVisible;
        this.secondArg = input;
    }

    public AccentColorAction(Function3 actions, ServerFamilyGroup group, DemoFamilyMember member, SnapshotStateMap membersByGroup, MutableState pending) {
        this.mode = 4;
        this.firstArg = actions;
        this.fourthArg = group;
        this.secondArg = member;
        this.thirdArg = membersByGroup;
        this.state = pending;
    }

    public AccentColorAction(String deviceId, MutableState status, MutableState code, MutableState connecting, Function2 onConnected) {
        this.mode = 3;
        this.firstArg = deviceId;
        this.state = status;
        this.fourthArg = code;
        this.thirdArg = connecting;
        this.secondArg = onConnected;
    }

    /**
     * Mode 0 reads target as a DemoFamilyMember; the default branch reads it as a
     * FamilyChatMessage.
     */
    public AccentColorAction(String text, Object target, MutableState status, MutableState result, MutableState error, int mode) {
        this.mode = mode;
        this.firstArg = text;
        this.secondArg = target;
        this.state = status;
        this.fourthArg = result;
        this.thirdArg = error;
    }
}
