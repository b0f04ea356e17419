/*
 * Boxes a width and height packed into one long, with the high 32 bits holding one float's bits
 * and the low 32 bits the other's. Static helpers read these halves straight from a raw long, and
 * the instance methods delegate to them for equality, hashing and text.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    // Smaller of the absolute width and height
    public static final float minDimension(long j) {
        // Masking with 0x7fffffff clears each half's sign bit, so a packed (-3.0, 2.0) gives
        // min(3.0, 2.0) = 2.0.
        return Math.min(Float.intBitsToFloat((int) (j >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    // True for the unspecified size or when either side is not positive
    public static final boolean isEmpty(long j) {
        // The first half comes from the shift by 32 and the second from the low-word mask; a NaN
        // half compares false with <= 0, so NaN alone does not make the size empty.
        return j == 9205357640488583168L | Float.intBitsToFloat((int) (j >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0F;
    }

    public static String describe(long j) {
        // Any value other than this sentinel is printed as both halves passed through
        // Value.format, so halves 4.0 and 2.5 give text of the form Size(4.0, 2.5).
        if (j != 9205357640488583168L) {
            return "Size(" + Value.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + Value.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            long other = ((PackedSize) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
