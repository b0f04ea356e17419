/*
 * Immutable value holding one chat message: a numeric id, the sender's device uid and name, the
 * text, and the creation time as a string. It provides field-wise equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class FamilyChatMessage {
    public final int id;
    public final String senderDeviceUid;
    public final String senderName;
    public final String message;
    public final String createdAt;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FamilyChatMessage)) return false;
        FamilyChatMessage other = (FamilyChatMessage) obj;
        // Equal only when the id and all four strings match. A null string field in this instance
        // throws NullPointerException, while a null field in other just gives false.
        return this.id == other.id && this.senderDeviceUid.equals(other.senderDeviceUid) && this.senderName.equals(other.senderName) && this.message.equals(other.message) && this.createdAt.equals(other.createdAt);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, folded as ((((id*31 + uid)*31 + name)*31 + message)*31)
        // + createdAt, so equal messages hash equally; a null field throws.
        return this.createdAt.hashCode() + (((Integer.hashCode(this.id) * 31 + this.senderDeviceUid.hashCode()) * 31 + this.senderName.hashCode()) * 31 + this.message.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "FamilyChatMessage(id=" + this.id + ", senderDeviceUid=" + this.senderDeviceUid + ", senderName=" + this.senderName + ", message=" + this.message + ", createdAt=" + this.createdAt + ")";
    }

    public FamilyChatMessage(int i, String senderDeviceUid, String senderName, String message, String createdAt) {
        this.id = i;
        this.senderDeviceUid = senderDeviceUid;
        this.senderName = senderName;
        this.message = message;
        this.createdAt = createdAt;
    }
}
