/*
 * Helpers over a list of Anchor objects sorted by effective position, and over a flat int array of
 * five-int group records. binarySearchInsert builds on binarySearch to give an insertion index,
 * countNodes and setNodeValue work on field 1 of a record, and throwConcurrentModification throws
 * unconditionally.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SortedListUtils {
    /**
     * Turns a miss into the insertion point, so a binarySearch result of -3 gives 2. A hit returns
     * its index unchanged.
     */
    public static final int binarySearchInsert(ArrayList list, int key, int len) {
        int index = binarySearch(list, key, len);
        if (index >= 0) {
            return index;
        }
        return -(index + 1);
    }

    /**
     * A negative anchor position counts from the end, so -2 with len 10 compares as 8, and the
     * list must be sorted by this adjusted value. On a miss it returns -(low + 1), where low is
     * the slot key would take. The unsigned shift keeps mid correct when low + high overflows int.
     */
    public static final int binarySearch(ArrayList list, int key, int len) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Anchor anchor = (Anchor) list.get(mid);
            int anchorPosition = anchor.position;
            if (anchorPosition < 0) {
                anchorPosition += len;
            }
            int cmp = ObjectUtils.compare(anchorPosition, key);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Record index occupies groups[index * 5] to groups[index * 5 + 4]. The result is the set-bit
     * count of field 1 shifted right by 28, plus field 4; for example, index 2 reads groups[11]
     * and groups[14].
     */
    public static final int countNodes(int[] groups, int index) {
        int op = index * 5;
        int parentAnchor = groups[op + 4];
        return Integer.bitCount(groups[op + 1] >> 28) + parentAnchor;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Writes field 1 of the same five-int record that countNodes reads.
     */
    public static final void setNodeValue(int[] groups, int index, int value) {
        int op = (index * 5) + 1;
        // keeps the upper six flag bits
        groups[op] = value | (groups[op] & 0xfc000000);
    }
}
