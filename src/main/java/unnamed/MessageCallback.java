package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Success callbacks of the chat message requests, run on the main thread.
 * (messages, message, selected): the direct-chat message was deleted on the server
 * (ApiRequestTask kind 1 → AccentColorAction default): it leaves the list and the selection clears.
 * (messages, selected, busy, status, kind 0): the group-chat message was edited (ChatRequestTask
 * case 2 → AsyncTaskRunnable default): the edited message replaces the one with its id, the
 * selection clears, the busy flag goes off and the status text empties.
 */
public final class MessageCallback implements Function0, Function1 {
    public final int kind;
    public final MutableState messages;
    public final Object second;
    public final MutableState third;
    public final MutableState fourth;

    public MessageCallback(MutableState messages, FamilyChatMessage message, MutableState selected) {
        this.kind = -1;
        this.messages = messages;
        this.second = message;
        this.third = selected;
        this.fourth = null;
    }

    public MessageCallback(MutableState messages, MutableState selected, MutableState busy, MutableState status, int kind) {
        this.kind = kind;
        this.messages = messages;
        this.second = selected;
        this.third = busy;
        this.fourth = status;
    }

    /** Deleted: every message with the deleted id leaves the list. */
    @Override
    public final Object invoke() {
        FamilyChatMessage deleted = (FamilyChatMessage) this.second;
        ArrayList kept = new ArrayList();
        for (Object item : (List) this.messages.getValue()) {
            if (((FamilyChatMessage) item).id != deleted.id) {
                kept.add(item);
            }
        }
        this.messages.setValue(kept);
        this.third.setValue(null);
        return Unit.INSTANCE;
    }

    /** Edited: the server's copy replaces every message with its id. */
    @Override
    public final Object invoke(Object edited) {
        FamilyChatMessage message = (FamilyChatMessage) edited;
        ArrayList replaced = new ArrayList();
        for (Object item : (List) this.messages.getValue()) {
            replaced.add(((FamilyChatMessage) item).id == message.id ? message : item);
        }
        this.messages.setValue(replaced);
        ((MutableState) this.second).setValue(null);
        this.third.setValue(Boolean.FALSE);
        this.fourth.setValue("");
        return Unit.INSTANCE;
    }
}
