package unnamed;

import java.util.List;

public final class GroupsOnlineSnapshot {
    public final List members;

    /**
     * The list is stored as given. Equality and hash follow its contents, so mutating it changes
     * both.
     */
    public GroupsOnlineSnapshot(List list) {
        this.members = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GroupsOnlineSnapshot) && this.members.equals(((GroupsOnlineSnapshot) obj).members);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    @Override
    public final String toString() {
        return "AllGroupsOnlineSnapshot(members=" + this.members + ")";
    }
}
