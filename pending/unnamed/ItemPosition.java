/*
 * Mutable holder of an item's scale, enabled flag, layout, index and count, plus an index helper.
 */
package unnamed;

public final class ItemPosition {
    public float scale;
    public boolean isEnabled;
    public ItemLayout item;
    public int index;
    public int count;

    /**
     * When z is true, returns the index of bm.A0's item plus 1; otherwise returns the index of
     * bm.t0's item minus 1.
     */
    public static int getAdjacentIndex(LayoutInfo layoutInfo, boolean z) {
        int i;
        if (z) {
            i = ((ItemInfo) bm.A0(layoutInfo.items)).index + 1;
        } else {
            i = ((ItemInfo) bm.t0(layoutInfo.items)).index - 1;
        }
        return i;
    }
}
