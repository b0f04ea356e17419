/*
 * An immutable value holding a sound's id, title, subtitle and raw resource id, with equals,
 * hashCode and toString built from all four fields. Two options are equal only when every field
 * matches, so equal options also hash alike.
 */
package unnamed;

public final class SoundOption {
    public final String id;
    public final String title;
    public final String subtitle;
    public final int rawResId;

    public SoundOption(String id, String title, String subtitle, int rawResId) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.rawResId = rawResId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SoundOption) && this.id.equals(((SoundOption) obj).id)) {
            SoundOption other = (SoundOption) obj;
            if (this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.rawResId == other.rawResId) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Expands to ((id*31 + title)*31 + subtitle)*31 + rawResId with wrapping int overflow, and
        // it throws NullPointerException if any string field is null.
        return Integer.hashCode(this.rawResId) + ((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder m = new StringBuilder("SuperCallSoundOption(id=").append(this.id).append(", title=").append(this.title).append(", subtitle=");
        m.append(this.subtitle);
        m.append(", rawResId=");
        m.append(this.rawResId);
        m.append(")");
        return m.toString();
    }
}
