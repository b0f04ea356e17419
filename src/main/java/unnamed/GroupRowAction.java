package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of the "online in all groups" list (GroupListContent 1). kind 0, a tap on the row: the
 * member becomes the opened one (opened) and a pending menu closes (menu). kind 1, a long press on
 * the avatar: the member's menu opens. groups is the list the row belongs to.
 */
public final class GroupRowAction implements Function0 {
    public final List groups;
    public final AllGroupsOnlineMember member;
    public final MutableState opened;
    public final MutableState menu;
    public final int kind;

    public GroupRowAction(List groups, AllGroupsOnlineMember member, MutableState opened, MutableState menu, int kind) {
        this.groups = groups;
        this.member = member;
        this.opened = opened;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.opened.setValue(this.member);
            this.menu.setValue(null);
        } else {
            this.menu.setValue(this.member);
        }
        return Unit.INSTANCE;
    }
}
