/*
 * Captures the arguments for one content row so they can be replayed later. The constructor stores
 * twelve values, and f, given a composer and an Integer changed value, forwards them all to
 * ApiClient.contentRow together with the composer and the adjusted flags.
 */
package unnamed;

public final class ContentParamsLambda implements l80 {
    public final String title;
    public final String subtitle;
    public final boolean showIcon;
    public final int maxLines;
    public final float width;
    public final float height;
    public final boolean isLoading;
    public final boolean isChecked;
    public final Action leadingIcon;
    public final Action trailingIcon;
    public final int flags;
    public final int modifierFlags;

    public ContentParamsLambda(String title, String subtitle, boolean showIcon, int maxLines, float width, float height, boolean isLoading, boolean isChecked, Action leadingIcon, Action trailingIcon, int flags, int modifierFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.showIcon = showIcon;
        this.maxLines = maxLines;
        this.width = width;
        this.height = height;
        this.isLoading = isLoading;
        this.isChecked = isChecked;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        pp composer = (pp) composerObj;
        ((Integer) changedObj).getClass();
        // ORs bit 1 into the stored flags before AudioSettings.mergeFlags. The field itself is
        // never changed, so every call starts from the same value.
        int updatedFlags = AudioSettings.mergeFlags(this.flags | 1);
        ApiClient.contentRow(this.title, this.subtitle, this.showIcon, this.maxLines, this.width, this.height, this.isLoading, this.isChecked, this.leadingIcon, this.trailingIcon, composer, updatedFlags, this.modifierFlags);
        // Returns the shared tf2.a value whatever contentRow did.
        return tf2.a;
    }
}
