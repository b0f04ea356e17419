/*
 * Pairs an index with a shared item list and with optional start and end anchors and widths, all
 * of which are null at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListEntry implements cg1 {
    public final int index;
    public final List items;
    public rt1 endAnchor;
    public Float endWidth;
    public rt1 startAnchor;
    public Float startWidth;

    public ListEntry(int index, ArrayList items) {
        this.index = index;
        this.items = items;
        this.startWidth = null;
        this.endWidth = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean z() {
        return this.items.contains(this);
    }
}
