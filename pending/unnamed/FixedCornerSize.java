/*
 * Corner size given as a fixed dp value. toPx converts it with the density and ignores shapeSize,
 * equality compares sizes through Dp.b, and hashing uses the raw float.
 */
package unnamed;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    @Override
    public float toPx(long shapeSize, Density2 density) {
        return density.toPx(this.size);
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FixedCornerSize) && Dp.b(this.size, ((FixedCornerSize) other).size);
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.size);
    }

    public String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
