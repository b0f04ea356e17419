/*
 * A read-only window over a parent ReadOnlyList, defined by a start offset and a size that are
 * checked against the parent when created. Reads are forwarded to the parent at offset + n.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList parent;
    public final int offset;
    public final int size;

    public SubList(ReadOnlyList parent, int fromIndex, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = fromIndex;
        // Rejects ranges outside the parent before the size is computed.
        ObjectUtils.checkRangeIndexes(fromIndex, toIndex, parent.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int n) {
        final int size = this.size;
        if (0 <= n && n < size) {
            return this.parent.get(this.offset + n);
        }
        // Indexes outside 0 until size are reported through Check.indexOutOfBounds, with a message
        // built from the index and the size.
        Check.indexOutOfBounds(HashUtils.rangeMessage(n, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Wraps the original parent with the offsets added together, instead of nesting SubLists.
        // For example, offset 2 and subList(1, 3) give SubList(parent, 3, 5).
        ObjectUtils.checkRangeIndexes(fromIndex, toIndex, this.size);
        final ReadOnlyList list = this.parent;
        final int start = this.offset;
        return new SubList(list, fromIndex + start, start + toIndex);
    }
}
