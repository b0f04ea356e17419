/*
 * Holds the time bounds and selection inputs for tracking segments, together with three index
 * cursors that start at -1. resolveIndex turns a crossing index into a usable one and consults
 * currentIndex only when no crossing was given.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentTracker {
    public final long startTime;
    public final long endTime;
    public final jk0 pivot;
    public final boolean inclusive;
    public final qv1 selection;
    public final m11 boundaryPolicy;
    public final q81 cache;
    public final ArrayList segments;
    public int hintIndex;
    public int lastHit;
    public int currentIndex;

    public SegmentTracker(long startTime, long endTime, jk0 pivot, boolean inclusive, qv1 selection, m11 boundaryPolicy) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pivot = pivot;
        this.inclusive = inclusive;
        this.selection = selection;
        this.boundaryPolicy = boundaryPolicy;
        int emptyMarker = cr0.a;
        this.cache = new q81(6);
        this.segments = new ArrayList<>();
        // -1 marks each of the three cursors as not yet set.
        this.hintIndex = -1;
        this.lastHit = -1;
        this.currentIndex = -1;
    }

    /**
     * Example with currentIndex 4 and crossing -1: BEFORE gives 3, ON gives 4, and AFTER falls
     * through and returns -1. Any crossing other than -1 is returned unchanged.
     */
    public final int resolveIndex(int crossing, dx position, dx otherPosition) {
        if (crossing == -1) {
            dx resolved = rd1.U(position, otherPosition);
            switch (resolved) {
                case BEFORE:
                    return this.currentIndex - 1;
                case ON:
                    return this.currentIndex;
                case AFTER:
                    break;
                default:
                    Assertions.unreachable();
                    return 0;
            }
        }
        return crossing;
    }
}
