/*
 * An immutable pair of GeoJSON FeatureCollections named normal and opposite, with value-style
 * equals, hashCode and toString. Order matters, so swapping the two gives an unequal object. Both
 * fields must be non-null, or equals and hashCode throw.
 */
package unnamed;

import org.maplibre.geojson.FeatureCollection;

public final class SeparatedTrackCollections {
   public final FeatureCollection normal;
   public final FeatureCollection opposite;

   public SeparatedTrackCollections(FeatureCollection normal, FeatureCollection opposite) {
      this.normal = normal;
      this.opposite = opposite;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SeparatedTrackCollections)) {
         return false;
      } else {
         SeparatedTrackCollections that = (SeparatedTrackCollections)other;
         if (!this.normal.equals(that.normal)) {
            return false;
         } else {
            return this.opposite.equals(that.opposite);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes in the usual 31-multiplier style, with normal first.
      return this.normal.hashCode() * 31 + this.opposite.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SeparatedTrackCollections(normal=");
      builder.append(this.normal);
      builder.append(", opposite=");
      builder.append(this.opposite);
      builder.append(')');
      return builder.toString();
   }
}
