package unnamed;

import java.util.Comparator;

/**
 * Orderings that the decompiled files pick by mode: 0 packed Offsets boxed as Long (x in the high 32
 * float bits) left to right, 3 location-history records by recording time.
 */
public final class PointComparator implements Comparator {
    public final int mode;

    public PointComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.mode) {
            case 0: {
                long pa = (Long) a;
                long pb = (Long) b;
                return Float.compare(Float.intBitsToFloat((int) (pa >> 32)), Float.intBitsToFloat((int) (pb >> 32)));
            }
            case 3:
                return Long.compare(MapScreenUtils.toEpochMillis(((LocationHistoryItem) a).recordedAt),
                        MapScreenUtils.toEpochMillis(((LocationHistoryItem) b).recordedAt));
            default:
                throw new IllegalArgumentException("PointComparator mode " + this.mode);
        }
    }
}
