/*
 * Float record tied to a long passed to the e42 base. copyAt clones the value under a new long,
 * and copyFrom takes the value from another instance.
 */
package unnamed;

public final class TimedFloatKeyframe extends e42 {
    public float value;

    @Override
    public final e42 copyAt(long j) {
        return new TimedFloatKeyframe(this.value, j);
    }

    @Override
    public final void copyFrom(e42 other) {
        // The cast throws ClassCastException unless other is this same type, and a null other
        // throws at getClass().
        TimedFloatKeyframe record = (TimedFloatKeyframe) other;
        record.getClass();
        this.value = record.value;
    }

    public TimedFloatKeyframe(float f, long j) {
        super(j);
        this.value = f;
    }
}
