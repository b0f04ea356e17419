/*
 * Wraps a float measured in dp, with NaN meaning unspecified. toString prints NaN as
 * "Dp.Unspecified" and any other value with a ".dp" suffix, equality uses Float.compare, and
 * ordering treats NaN as tied with everything.
 */
package unnamed;

public final class DpValue implements Comparable {

    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    /**
     * If either operand is NaN the result is 0. Otherwise Float.compare orders them, so
     * compareDp(2f, 3f) is negative.
     */
    public static int compareDp(float a, float b) {
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            return Float.compare(a, b);
        }
        return 0;
    }

    public static final boolean dpEquals(float a, float b) {
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        return Float.compare(a, b) == 0;
    }

    public static String toDpString(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }

    @Override
    public final int compareTo(Object other) {
        float otherValue = ((DpValue) other).value;
        return compareDp(this.value, otherValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DpValue) {
            float otherValue = ((DpValue) other).value;
            if (Float.compare(this.value, otherValue) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return toDpString(value);
    }

}
