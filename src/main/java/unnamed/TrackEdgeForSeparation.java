/*
 * Immutable value for one track edge: its segment and edge indices, its two endpoint points, its
 * midpoint coordinates and its bearing.
 */
package unnamed;

import org.maplibre.geojson.Point;

public final class TrackEdgeForSeparation {
  public final int segmentIndex;
  public final int edgeIndex;
  public final Point from;
  public final Point to;
  public final double midpointX;
  public final double midpointY;
  public final double bearing;

  public TrackEdgeForSeparation(int segmentIndex, int edgeIndex, Point from, Point to, double midpointX, double midpointY, double bearing) {
    this.segmentIndex = segmentIndex;
    this.edgeIndex = edgeIndex;
    this.from = from;
    this.to = to;
    this.midpointX = midpointX;
    this.midpointY = midpointY;
    this.bearing = bearing;
  }

  /**
   * Compares all seven fields. Doubles go through Double.compare, so NaN equals NaN while 0.0 and
   * -0.0 differ, and points are compared with their own equals.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TrackEdgeForSeparation) {
        TrackEdgeForSeparation edge = (TrackEdgeForSeparation) other;
        if (this.segmentIndex == edge.segmentIndex && this.edgeIndex == edge.edgeIndex && this.from.equals(edge.from)
            && this.to.equals(edge.to) && Double.compare(this.midpointX, edge.midpointX) == 0
            && Double.compare(this.midpointY, edge.midpointY) == 0 && Double.compare(this.bearing, edge.bearing) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the same seven fields in declaration order. It starts from segmentIndex times 31,
    // multiplies by 31 after adding each point's hash, and passes the running value and multiplier
    // 31 to the mixing helpers for the int and double fields.
    int result = Integer.hashCode(this.segmentIndex) * 31;
    int withEdge = HashUtils.mixInt(this.edgeIndex, result, 31);
    int withFrom = (this.from.hashCode() + withEdge) * 31;
    int withTo = (this.to.hashCode() + withFrom) * 31;
    int withX = HashUtils.mixDouble(this.midpointX, withTo, 31);
    int withY = HashUtils.mixDouble(this.midpointY, withX, 31);
    return Double.hashCode(this.bearing) + withY;
  }

  @Override
  public final String toString() {
    return "TrackEdgeForSeparation(segmentIndex=" + this.segmentIndex + ", edgeIndex=" + this.edgeIndex + ", from=" + this.from + ", to=" + this.to + ", midpointX=" + this.midpointX + ", midpointY=" + this.midpointY + ", bearing=" + this.bearing + ")";
  }
}
