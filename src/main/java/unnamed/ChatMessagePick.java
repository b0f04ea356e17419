package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A chat message's "Удалить" action (GroupListContent 0): the message becomes the target of the
 * delete confirmation and its action menu closes. kind names the call site.
 */
public final class ChatMessagePick implements Function0 {
    public final FamilyChatMessage message;
    public final MutableState target;
    public final MutableState menu;
    public final int kind;

    public ChatMessagePick(FamilyChatMessage message, MutableState target, MutableState menu, int kind) {
        this.message = message;
        this.target = target;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.target.setValue(this.message);
        this.menu.setValue(null);
        return Unit.INSTANCE;
    }
}
