/*
 * Wraps a member list as a value: equality, hash and text all come from the list, and the helper
 * methods count either all members or only those whose connected flag is set.
 */
package unnamed;

import java.util.List;

public final class GroupsOnlineSnapshot {
    public final List members;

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

    /** Members currently connected (the Kotlin AllGroupsOnlineSnapshot's computed members). */
    public final List<AllGroupsOnlineMember> getOnlineMembers() {
        List<AllGroupsOnlineMember> online = new java.util.ArrayList<>();
        // Every element must be an AllGroupsOnlineMember or the cast throws; a new list is built
        // on each call, so getOnlineCount scans all members every time.
        for (Object member : this.members) {
            if (((AllGroupsOnlineMember) member).connected) {
                online.add((AllGroupsOnlineMember) member);
            }
        }
        return online;
    }

    public final int getOnlineCount() {
        return getOnlineMembers().size();
    }

    public final int getTotalCount() {
        return this.members.size();
    }
}
