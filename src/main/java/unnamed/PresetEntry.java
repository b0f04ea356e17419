package unnamed;

import ru.welbevio.app.DemoFamilyMember;

/** A favourite participant picked from a group (GroupActionRunner case 0): the group and the member. */
public final class PresetEntry {
    public final ServerFamilyGroup group;
    public final DemoFamilyMember member;

    public PresetEntry(ServerFamilyGroup group, DemoFamilyMember member) {
        this.group = group;
        this.member = member;
    }
}
