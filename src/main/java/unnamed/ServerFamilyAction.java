package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The group menu of GroupListContent 2. kind 0, "Переименовать группу": the group becomes the
 * rename dialog's target and its name the dialog's text. kind 1, "Удалить группу": the group
 * becomes the delete confirmation's target and its "can't be deleted" note is reset. Both close the
 * menu (the state they share).
 */
public final class ServerFamilyAction implements Function0 {
    public final ServerFamilyGroup group;
    public final MutableState target;
    public final MutableState detail;
    public final MutableState menu;
    public final int kind;

    public ServerFamilyAction(ServerFamilyGroup group, MutableState target, MutableState detail, MutableState menu, int kind) {
        this.group = group;
        this.target = target;
        this.detail = detail;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.target.setValue(this.group);
        this.detail.setValue(this.kind == 0 ? this.group.name : Boolean.FALSE);
        this.menu.setValue(null);
        return Unit.INSTANCE;
    }
}
