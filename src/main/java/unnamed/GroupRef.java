package unnamed;

/** A group a record belongs to, as the server lists it: its uid and display name. */
public final class GroupRef {
    public final String groupUid;
    public final String groupName;

    public GroupRef(String groupUid, String groupName) {
        this.groupUid = groupUid;
        this.groupName = groupName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupRef)) return false;
        GroupRef o = (GroupRef) other;
        return groupUid.equals(o.groupUid) && groupName.equals(o.groupName);
    }

    @Override
    public int hashCode() {
        return groupUid.hashCode() * 31 + groupName.hashCode();
    }

    @Override
    public String toString() {
        return "GroupRef(groupUid=" + groupUid + ", groupName=" + groupName + ")";
    }
}
