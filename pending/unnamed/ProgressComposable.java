/*
 * Holds the arguments of one ApiClient.numberLabel call and replays it from f, taking the composer
 * from the first argument and ignoring the second.
 */
package unnamed;

public final class ProgressComposable implements l80 {
    public final Integer value;
    public final x61 modifier;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressComposable(Integer value, x61 modifier, long color, int changedFlags, int defaultFlags) {
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object f(Object o, Object o1) {
        pp composer = (pp) o;
        x61 modifier = this.modifier;
        long color = this.color;
        int changedFlags = this.changedFlags;
        // The stored changed flags get bit 0 set before mh0.H, so 6 becomes 7; defaultFlags pass
        // through unchanged.
        ApiClient.numberLabel(this.value, modifier, color, composer, mh0.H(changedFlags | 1), this.defaultFlags);
        return tf2.a;
    }
}
