/*
 * Captures every argument of one call to the receiver's b method so the call can be replayed later
 * through f, which takes the composer from its first argument and ignores the second.
 */
package unnamed;

public final class ButtonContentComposable implements l80 {
    public final float firstSize;
    public final float secondSize;
    public final l02 receiver;
    public final y02 state;
    public final x61 modifier;
    public final boolean enabled;
    public final e02 style;
    public final l80 content;
    public final m80 extraContent;
    public final int changedFlags;

    public ButtonContentComposable(l02 receiver, y02 state, x61 modifier, boolean enabled, e02 style, l80 content, m80 extraContent, float firstSize, float secondSize, int changedFlags) {
        this.receiver = receiver;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.content = content;
        this.extraContent = extraContent;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object o, Object o1) {
        pp composer = (pp) o;
        // Bit 0 is set on the stored flags before mh0.H transforms them, so stored flags of 4
        // reach mh0.H as 5, and flags of 5 stay 5.
        int changed = mh0.H(this.changedFlags | 1);
        this.receiver.b(this.state, this.modifier, this.enabled, this.style, this.content, this.extraContent, this.firstSize, this.secondSize, composer, changed);
        // The replay yields tf2.a, not anything b produced.
        return tf2.a;
    }
}
