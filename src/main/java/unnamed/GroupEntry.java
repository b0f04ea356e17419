package unnamed;

/** A group of a fall-alert recipient candidate: its uid and display name. */
public final class GroupEntry {
    public final String uid;
    public final String name;

    public GroupEntry(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public String toString() {
        return "GroupEntry(uid=" + uid + ", name=" + name + ")";
    }
}
