/*
 * Draws a stylised map scene into a Compose DrawScope each time the renderer is invoked: a shaded
 * corner area, six sloped grid lines, five rectangular blocks and a 25-point route. The route is
 * drawn twice, first as a thin raw polyline and then as a thick line through a working copy that
 * the constructor's settings reshape. Those settings act only as switches and clamped amounts:
 * they decide whether fixed points are dropped, whether two fixed clusters are merged into their
 * averages, and how strongly short stretches are smoothed. Every coordinate is rebuilt from the
 * drawing area's current size on each call, so nothing carries over between draws.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Implemented as a Kotlin Function1 so it can be passed where a DrawScope-receiving lambda is
 * expected; invoke casts its argument to DrawScope, so any other receiver fails with
 * ClassCastException.
 */
public final class RoughPathRenderer implements Function1 {
  /**
   * When false, none of the point removals below happen, whatever the three limits that follow
   * hold.
   */
  public final boolean pruneEnabled;
  /**
   * Read only as a threshold: at 180 or less, route point 10 is dropped when pruning is on.
   */
  public final int pruneAngleLimit;
  /**
   * At 90 or more, route point 12 is dropped when pruning is on.
   */
  public final int pruneMinAngle;
  /**
   * At 360 or less, route points 14 and 15 are both dropped when pruning is on.
   */
  public final int sweepLimit;
  /**
   * At 8 or less, route points 17 to 19 are replaced by one averaged point that also gets a cap
   * marker.
   */
  public final int maxSegments;
  /**
   * At 60 or more, route points 20 to 23 are replaced by one averaged point with its own cap
   * marker.
   */
  public final int minLength;
  /**
   * Gate for the smoothing passes; jitterAmount must also be positive for them to run.
   */
  public final boolean jitterEnabled;
  /**
   * Clamped to 0..100 and scaled to 0..1; it sets both the number of smoothing passes and the
   * neighbour weight.
   */
  public final int jitterAmount;
  /**
   * Clamped to 20..300; it sets how short, as a share of the area width, both segments at a vertex
   * must be for that vertex to be smoothed.
   */
  public final int jitterScale;

  /**
   * Stores the settings as given; invoke clamps or compares each value at the point where it is
   * used.
   */
  public RoughPathRenderer(boolean pruneEnabled, int pruneAngleLimit, int pruneMinAngle,
      int sweepLimit, int maxSegments, int minLength, boolean jitterEnabled, int jitterAmount,
      int jitterScale) {

    this.pruneEnabled = pruneEnabled;
    this.pruneAngleLimit = pruneAngleLimit;
    this.pruneMinAngle = pruneMinAngle;
    this.sweepLimit = sweepLimit;
    this.maxSegments = maxSegments;
    this.minLength = minLength;
    this.jitterEnabled = jitterEnabled;
    this.jitterAmount = jitterAmount;
    this.jitterScale = jitterScale;
  }

  // Sizes and offsets are packed longs: x in the high 32 bits, y in the low 32 bits.
  @Override
  public final Object invoke(Object receiver) {
    // Every position below is a fraction of the size from drawScope.getSize(), so the picture scales
    // with the drawing area.
    DensityScope drawScope = new DensityScope((DrawScope) receiver);

    // Opaque white, used as the second colour of each grid line; the same value is built again for
    // the centres of the cap markers.
    long fadeColor = ColorKt.Color(0xFFFFFFFFL);
    long gridColor = ColorKt.Color(4292731354L);
    long blockColor = ColorKt.Color(4292071368L);
    long areaColor = ColorKt.Color(4292733400L);
    long baseRouteColor = ColorKt.Color(1349994226);
    long pathColor = ColorKt.Color(4285613800L);
    long capColor = ColorKt.Color(4285613800L);

    // Corner area
    {
      // The corner area's top-left sits at 4% of width and 5% of height; on a 1000 x 800 area that
      // is (40, 40).
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.04F;
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.05F;
      long topLeft = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      // Its size is 22% of each dimension, so on 1000 x 800 the rect is 220 x 176 rather than
      // square.
      float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.22F;
      float h = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.22F;
      long rectSize = (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL;

      // Drawn first, so the grid, blocks and route all paint over it.
      DensityScope.drawRect(drawScope, areaColor, topLeft, rectSize, 120);
    }

    // Horizontal grid lines
    {
      // Each horizontal line spans the full width from x = 0 to x = width, with different start
      // and end heights so it slopes; on an 800-high area this one falls from y = 136 to y = 184.
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.17F;
      long pFrom = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
      y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.23F;
      long pTo = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom, pTo);
    }

    {
      // This one rises instead, from 47% to 44% of height, which is 376 to 352 on an 800-high
      // area.
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.47F;
      long pFrom2 = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
      y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.44F;
      long pTo2 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom2, pTo2);
    }

    {
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.78F;
      long pFrom3 = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
      y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.72F;
      long pTo3 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom3, pTo3);
    }

    // Vertical grid lines
    {
      // Vertical lines run from y = 0 to the full height while x drifts between the ends; here 22%
      // to 29% of width, 220 to 290 on a 1000-wide area.
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.22F;
      long pFrom4 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.29F;
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
      long pTo4 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom4, pTo4);
    }

    {
      // Drifts left, from 51% to 47% of width.
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.51F;
      long pFrom5 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.47F;
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
      long pTo5 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom5, pTo5);
    }

    {
      float x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.79F;
      long pFrom6 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      x = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.7F;
      float y = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
      long pTo6 = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;

      MapUtils.drawTwoColorLine(drawScope, gridColor, fadeColor, pFrom6, pTo6);
    }

    // Blocks: relative x, y, width, height
    for (float[] pts : (List<float[]>) CollectionsKt.listOf(new float[][]{
        {0.07F, 0.31F, 0.13F, 0.12F},
        {0.34F, 0.07F, 0.14F, 0.11F},
        {0.59F, 0.29F, 0.15F, 0.12F},
        {0.76F, 0.56F, 0.16F, 0.14F},
        {0.3F, 0.64F, 0.15F, 0.12F}
    })) {
      // Each row is x, y, width, height as fractions; the first pair becomes the top-left offset
      // and the second the rect size, so the first row on 1000 x 800 gives a 130 x 96 block at
      // (70, 248).
      float aX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * pts[0];
      float aY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * pts[1];
      long a = (long) Float.floatToRawIntBits(aX) << 32 | Float.floatToRawIntBits(aY) & 0xffffffffL;

      aX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * pts[2];
      aY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * pts[3];
      long b = (long) Float.floatToRawIntBits(aX) << 32 | Float.floatToRawIntBits(aY) & 0xffffffffL;

      // Blocks are drawn after the corner area and grid lines, so they cover them where they
      // overlap.
      DensityScope.drawRect(drawScope, blockColor, a, b, 120);
    }

    // The route's 25 vertices in drawing order; later steps pick points by index into this order
    // (10, 12, 14 and 15 for pruning, 17 to 19 and 20 to 23 for merging), so inserting or
    // reordering entries changes which points those steps affect.
    Long[] points = new Long[25];
    points[0] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.04F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.9F) & 0xffffffffL);
    points[1] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.1F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.82F) & 0xffffffffL);
    points[2] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.16F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.84F) & 0xffffffffL);
    points[3] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.22F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.73F) & 0xffffffffL);
    points[4] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.28F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.77F) & 0xffffffffL);
    points[5] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.34F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.64F) & 0xffffffffL);
    points[6] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.4F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.69F) & 0xffffffffL);
    points[7] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.47F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.58F) & 0xffffffffL);
    points[8] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.55F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.62F) & 0xffffffffL);
    points[9] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.63F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.5F) & 0xffffffffL);
    points[10] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.68F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.28F) & 0xffffffffL);
    points[11] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.69F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.49F) & 0xffffffffL);
    points[12] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.77F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.34F) & 0xffffffffL);
    points[13] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.75F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.47F) & 0xffffffffL);
    points[14] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.83F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.39F) & 0xffffffffL);
    points[15] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.89F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.5F) & 0xffffffffL);
    points[16] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.84F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.44F) & 0xffffffffL);
    points[17] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.88F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.37F) & 0xffffffffL);
    points[18] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.89F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.38F) & 0xffffffffL);
    points[19] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.88F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.39F) & 0xffffffffL);
    points[20] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.92F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.31F) & 0xffffffffL);
    points[21] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.95F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.34F) & 0xffffffffL);
    points[22] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.93F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.37F) & 0xffffffffL);
    points[23] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.96F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.32F) & 0xffffffffL);
    points[24] = Long.valueOf((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.98F) << 32
        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.22F) & 0xffffffffL);

    // baseList keeps the full, unaltered route and is only read from afterwards, so its indices
    // stay fixed while the working copy shrinks.
    ArrayList baseList = CollectionsKt.arrayListOf(points);

    // Draw base polyline
    for (int i = 1, n = baseList.size(); i < n; i++) {
      // Consecutive pairs give 24 thin segments of width 2.2 that show the raw route beneath the
      // processed one.
      long a = ((Long) baseList.get(i - 1)).longValue();
      long b = ((Long) baseList.get(i)).longValue();
      DensityScope.drawLine(drawScope, baseRouteColor, a, b, 2.2F, 480);
    }

    // Working list for pruning, caps, sorting and smoothing
    ArrayList processedPoints = new ArrayList<>(baseList);

    boolean prune = this.pruneEnabled;
    // remove receives a boxed Long taken from baseList, so this is remove(Object): it deletes the
    // first element equal in value, not a position in the working list; the list holds 25 points
    // here, so the size check always passes.
    if (prune && pruneAngleLimit <= 180 && processedPoints.size() > 10) {
      processedPoints.remove(baseList.get(10));
    }

    if (prune && this.pruneMinAngle >= 90) {
      // Looked up in baseList rather than processedPoints because the removal above may already
      // have shifted positions in the working list.
      processedPoints.remove(baseList.get(12));
    }

    if (prune && sweepLimit <= 360) {
      // Both points go under one flag, and each call removes one element with a matching value.
      processedPoints.remove(baseList.get(14));
      processedPoints.remove(baseList.get(15));
    }

    // Points 17..19 collapse into their average
    Long capPacked;

    // The merged point replaces the three originals; on a 900-wide area their x values 792, 801
    // and 792 average to 795.
    if (maxSegments <= 8) {
      Iterable group = CollectionsKt.listOf(new Long[]{(Long) baseList.get(17), (Long) baseList.get(18), (Long) baseList.get(19)});
      // collectionSizeOrDefault only presizes the list, here to the group's 3 elements.
      ArrayList xs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
      for (Long p : (Iterable<Long>) group) {
        xs.add(Float.valueOf(Float.intBitsToFloat((int) (p >> 32))));
      }
      // averageOfFloat returns a double, hence the cast back to float before packing.
      float x = (float) CollectionsKt.averageOfFloat(xs);

      ArrayList ys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
      for (Long p : (Iterable<Long>) group) {
        ys.add(Float.valueOf(Float.intBitsToFloat((int) (p & 0xffffffffL))));
      }
      float y = (float) CollectionsKt.averageOfFloat(ys);

      capPacked = Long.valueOf((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);

      // removeAll with a set deletes every element equal to any group member, not one each; on a
      // zero-sized area every point packs to 0L, so this empties the list apart from the average
      // added next.
      processedPoints.removeAll((Collection) CollectionsKt.toSet(group));
      // Appended at the end, but its place in the path is set by the sort below.
      processedPoints.add(capPacked);
    } else {
      // Null means no merged point, so the cap marker drawing at the end is skipped.
      capPacked = null;
    }

    // Points 20..23 collapse into their average
    Long cap2Packed;

    // The same merge for four points; on a 1000 x 800 area their average is (940, 268).
    if (this.minLength >= 60) {
      Iterable group = CollectionsKt.listOf(new Long[]{(Long) baseList.get(20), (Long) baseList.get(21), (Long) baseList.get(22),
          (Long) baseList.get(23)});
      ArrayList xs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
      for (Long p : (Iterable<Long>) group) {
        xs.add(Float.valueOf(Float.intBitsToFloat((int) (p >> 32))));
      }
      float x = (float) CollectionsKt.averageOfFloat(xs);

      ArrayList ys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
      for (Long p : (Iterable<Long>) group) {
        ys.add(Float.valueOf(Float.intBitsToFloat((int) (p & 0xffffffffL))));
      }
      float y = (float) CollectionsKt.averageOfFloat(ys);

      cap2Packed = Long.valueOf((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);

      // Runs after the first merge, so when both are enabled the first average is already in the
      // list; it is not part of this group and stays.
      processedPoints.removeAll((Collection) CollectionsKt.toSet(group));
      processedPoints.add(cap2Packed);
    } else {
      cap2Packed = null;
    }

    // Path order for smoothing and drawing comes from PointComparator(0), not from the route's
    // index order, and the merged averages land wherever it places them.
    List sorted = CollectionsKt.sortedWith(processedPoints, new PointComparator(0));
    // A mutable copy is needed because the smoothing passes replace elements by index.
    ArrayList pathOffsets = new ArrayList<>(sorted);

    // Optional smoothing of short neighbouring segments
    if (jitterEnabled) {
      int amount = this.jitterAmount;
      // Fewer than three points leave no interior vertex to move.
      if (amount > 0 && pathOffsets.size() >= 3) {
        // For example, amount 50 gives amountN 0.5, so passes = (int) 4.5 = 4; amount 100 gives
        // the maximum of 8.
        float amountN = RangesKt.coerceIn(amount, 0, 100) / 100.0F;
        int passes = RangesKt.coerceIn((int) (7.0F * amountN + 1.0F), 1, 8);

        // At amountN 0.5 the neighbour weight is 0.185 and the vertex keeps 0.63; the three
        // weights always sum to 1, and since the neighbour weight is at most 0.3 the vertex keeps
        // at least 0.4.
        float neighborWeight = RangesKt.coerceIn(amountN * 0.23F + 0.07F, 0.07F, 0.3F);
        float selfWeight = 1.0F - 2.0F * neighborWeight;

        float w = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        // The threshold scales with width only, even for vertical distances; jitterScale 150 on a
        // 1000-wide area gives (0.5 * 0.25 + 0.035) * 1000 = 160.
        float threshold = (RangesKt.coerceIn(this.jitterScale, 20, 300) / 300.0F * 0.25F + 0.035F) * w;

        for (int pass = 0; pass < passes; pass++) {
          // Each pass reads only from this snapshot and writes into a fresh copy, so a vertex
          // moved earlier in the same pass does not affect its neighbour's new position; the
          // effect spreads only from one pass to the next.
          List snapshot = CollectionsKt.toList(pathOffsets);
          pathOffsets = new ArrayList<>(snapshot);

          int n = snapshot.size() - 1;
          int nextIndex;
          // Runs from index 1 to size - 2, so the first and last points never move.
          for (int i = 1; i < n; i = nextIndex) {
            long prev = ((Long) snapshot.get(i - 1)).longValue();
            long curr = ((Long) snapshot.get(i)).longValue();
            nextIndex = i + 1;
            long nextPt = ((Long) snapshot.get(nextIndex)).longValue();

            int currXBits = (int) (curr >> 32);
            int prevXBits = (int) (prev >> 32);
            int currYBits = (int) (curr & 0xffffffffL);
            int prevYBits = (int) (prev & 0xffffffffL);
            // a is the distance to the previous point and b, below, the distance to the next one.
            float a = (float) Math.hypot(Float.intBitsToFloat(currXBits) - Float.intBitsToFloat(prevXBits),
                Float.intBitsToFloat(currYBits) - Float.intBitsToFloat(prevYBits));

            int nextXBits = (int) (nextPt >> 32);
            int nextYBits = (int) (nextPt & 0xffffffffL);
            float b = (float) Math.hypot(Float.intBitsToFloat(nextXBits) - Float.intBitsToFloat(currXBits),
                Float.intBitsToFloat(nextYBits) - Float.intBitsToFloat(currYBits));

            // Only a vertex between two short segments is eased toward its neighbours; a vertex
            // next to any longer segment keeps its position.
            if (a <= threshold && b <= threshold) {
              float x = Float.intBitsToFloat(prevXBits) * neighborWeight
                  + Float.intBitsToFloat(currXBits) * selfWeight
                  + Float.intBitsToFloat(nextXBits) * neighborWeight;

              float y = Float.intBitsToFloat(prevYBits) * neighborWeight
                  + Float.intBitsToFloat(currYBits) * selfWeight
                  + Float.intBitsToFloat(nextYBits) * neighborWeight;

              pathOffsets.set(i, Long.valueOf((long) Float.floatToRawIntBits(x) << 32
                  | Float.floatToRawIntBits(y) & 0xffffffffL));
            }
          }
        }
      }
    }

    // Draw final path + small markers
    for (int i = 1, n = pathOffsets.size(); i < n; i++) {
      long a = ((Long) pathOffsets.get(i - 1)).longValue();
      long b = ((Long) pathOffsets.get(i)).longValue();
      // The processed path is drawn over the thin raw route, at width 6.0.
      DensityScope.drawLine(drawScope, pathColor, a, b, 6.0F, 480);
    }

    int ix = 0;
    for (Object lp : pathOffsets) {
      long pt = ((Long) lp).longValue();
      // every other vertex
      if ((ix & 1) == 0) {
        // Indices 0, 2, 4 and so on get a 2.8 dot, counted over the final list, so pruning and
        // merging change which points receive one.
        DensityScope.drawCircle(drawScope, pathColor, 2.8F, pt, null, 120);
      }
      ix++;
    }

    // Cap markers use the averaged position from before sorting and smoothing; if smoothing moved
    // that vertex, the marker is not centred on the line's corner.
    if (capPacked != null) {
      long p = capPacked;
      // The large dot goes first, then the smaller white dot on top, giving a ring.
      DensityScope.drawCircle(drawScope, capColor, 10.0F, p, null, 120);
      DensityScope.drawCircle(drawScope, ColorKt.Color(0xFFFFFFFFL), 3.4F, p, null, 120);
    }

    if (cap2Packed != null) {
      long p = cap2Packed;
      DensityScope.drawCircle(drawScope, capColor, 10.0F, p, null, 120);
      DensityScope.drawCircle(drawScope, ColorKt.Color(0xFFFFFFFFL), 3.4F, p, null, 120);
    }

    // Function1 needs a return value, and Unit marks the draw as producing no result.
    return Unit.INSTANCE;
  }
}
