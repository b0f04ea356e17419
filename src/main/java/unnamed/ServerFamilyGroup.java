/*
 * Immutable value for a group, holding an id, a name and a photo version. equals, hashCode and
 * toString all read the three fields.
 */
package unnamed;

public final class ServerFamilyGroup {

    public final String groupUid;
    public final String name;
    public final long photoVersion;

    public ServerFamilyGroup(String groupUid, String name, long photoVersion) {
        this.groupUid = groupUid;
        this.name = name;
        this.photoVersion = photoVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerFamilyGroup)) {
            return false;
        } else {
            ServerFamilyGroup group = (ServerFamilyGroup) other;
            // groupUid and name are dereferenced directly, so a null in either on this object
            // throws NullPointerException. photoVersion is compared last, by value.
            if (!this.groupUid.equals(group.groupUid)) {
                return false;
            } else if (!this.name.equals(group.name)) {
                return false;
            } else {
                return this.photoVersion == group.photoVersion;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes groupUid's hash times 31 with name through HashMixer.combine, then adds the
        // Long.hashCode of photoVersion.
        int combined = HashMixer.combine(this.groupUid.hashCode() * 31, 31, this.name);
        return Long.hashCode(this.photoVersion) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashUtils.startRecord("ServerFamilyGroup(groupUid=", this.groupUid, ", name=", this.name, ", photoVersion=");
        // startRecord supplies the prefix and the first two fields; the version and the closing
        // parenthesis are appended here.
        builder.append(this.photoVersion);
        builder.append(")");
        return builder.toString();
    }

}
