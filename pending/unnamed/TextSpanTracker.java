/*
 * Base for span finders that hold a text and one reusable two-element range; subclasses supply the
 * lookups after and before a position.
 */
package unnamed;

public abstract class TextSpanTracker {
    public final int[] range = new int[2];
    public String text;

    public abstract int[] findRangeAfter(int i);

    public abstract int[] findRangeBefore(int i);

    public final int[] setRange(int start, int end) {
        // Negative or zero-length spans yield null. Otherwise the same array is overwritten and
        // returned, so a range returned earlier changes on the next call.
        if (start < 0 || end < 0 || start == end) return null;
        int[] r = this.range;
        r[0] = start;
        r[1] = end;
        return r;
    }

    public final String getText() {
        String str = this.text;
        if (str != null) return str;
        ObjectUtils.Z("text");
        throw null;
    }
}
