/*
 * Declares five operations over PlaceableResult items and a MeasureScope2: two per-item int
 * lookups, a write taking size and position arrays, a packing of three ints and a flag into a
 * long, and the building of a MeasureResult.
 */
package unnamed;

public interface SampleCodec {
   MeasureResult createBlock(PlaceableResult[] items, MeasureScope2 scope, int[] positions, int width, int height);

   void writeSamples(int size, MeasureScope2 scope, int[] sizes, int[] positions);

   long encodeValue(int first, int second, int third, boolean flag);

   int getSampleSize(PlaceableResult item);

   int getSampleIndex(PlaceableResult item);
}
