/*
 * Wraps one fixed long value, which getValue returns unchanged on every call.
 */
package unnamed;

public final class ConstantLong implements LongProvider {
    public final long value;

    public ConstantLong(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
