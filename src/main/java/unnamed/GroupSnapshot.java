package unnamed;

import java.util.List;

/**
 * Result of loading the groups (GroupSyncTask): the active group (null when only a placeholder
 * member list is known), its members (FamilyMemberResponse, sorted) and every group of this device.
 */
public final class GroupSnapshot {
    public final ServerFamilyGroup activeGroup;
    public final List details;
    public final List groups;

    public GroupSnapshot(ServerFamilyGroup activeGroup, List details, List groups) {
        this.activeGroup = activeGroup;
        this.details = details;
        this.groups = groups;
    }

    /** The members (the name the Kotlin callers use). */
    public List getMembers() {
        return this.details;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupSnapshot)) {
            return false;
        }
        GroupSnapshot snapshot = (GroupSnapshot) other;
        return java.util.Objects.equals(activeGroup, snapshot.activeGroup) && details.equals(snapshot.details) && groups.equals(snapshot.groups);
    }

    @Override
    public int hashCode() {
        return ((activeGroup == null ? 0 : activeGroup.hashCode()) * 31 + details.hashCode()) * 31 + groups.hashCode();
    }

    @Override
    public String toString() {
        return "ServerFamilySnapshot(activeGroup=" + activeGroup + ", members=" + details + ", groups=" + groups + ")";
    }
}
