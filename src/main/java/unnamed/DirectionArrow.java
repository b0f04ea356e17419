/*
 * Immutable pairing of a MapLibre Point with a bearing in degrees, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

import org.maplibre.geojson.Point;

public final class DirectionArrow {
    public final Point point;
    public final double bearingDegrees;

    public DirectionArrow(Point point, double bearingDegrees) {
        this.point = point;
        this.bearingDegrees = bearingDegrees;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DirectionArrow)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches how
        // Double.hashCode treats them.
        return this.point.equals(((DirectionArrow)other).point) && Double.compare(this.bearingDegrees, ((DirectionArrow)other).bearingDegrees) == 0;
    }

    @Override
    public final int hashCode() {
        int pointHash = this.point.hashCode();
        // The point's hash times 31 plus the bearing's hash, the usual two-field combination.
        return Double.hashCode(this.bearingDegrees) + pointHash * 0x1F;
    }

    @Override
    public final String toString() {
        return "DirectionArrow(point=" + this.point + ", bearingDegrees=" + this.bearingDegrees + ")";
    }
}
