/*
 * Maps primitive long keys to objects through two parallel arrays kept in ascending key order, so
 * every lookup is a binary search over the first size slots. remove only swaps a value for the
 * DELETED marker and sets garbage. The same compaction loop later squeezes marked slots out,
 * lazily, in size, keyAt, valueAt, and in put when the arrays are full. Until then size still
 * counts deleted slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectMap implements Cloneable {
    public int size;
    public long[] keys;
    public Object[] values;
    public boolean garbage;

    /**
     * Only the first size values are nulled so they can be collected; the keys and the array
     * capacity stay as they are.
     */
    public final void clear() {
        int s = this.size;
        Object[] objects = this.values;
        for (int i = 0; i < s; i++) {
            objects[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    /**
     * Returns null both for a missing key and for one marked DELETED, so a stored null cannot be
     * told apart from an absent key.
     */
    public final Object get(long k) {
        int i = CompositionLocals.binarySearch(this.keys, this.size, k);
        if (i >= 0) {
            Object obj = this.values[i];
            if (obj != CoroutineUtils.DELETED) {
                return obj;
            }
        }
        return null;
    }

    public final long keyAt(int index) {
        if (index < 0 || index >= this.size) {
            Assertions.fail(AutoScrollHelper.concat("Expected index to be within 0..size()-1, but was ", index));
            return 0L;
        }
        // Compact away deleted entries before indexing.
        if (this.garbage) {
            int s = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int o = 0;
            // Worked case: keys [1,2,3], values [a,DELETED,c], size 3 become keys [1,3,…], values
            // [a,c,null], size 2; o is the next write slot and each vacated slot is nulled.
            for (int i = 0; i < s; i++) {
                Object obj = values[i];
                if (obj != CoroutineUtils.DELETED) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = obj;
                        values[i] = null;
                    }
                    o++;
                }
            }
            this.garbage = false;
            this.size = o;
        }
        return this.keys[index];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields, then both arrays are cloned so inserts and removals on
        // the copy do not touch this map; the stored values themselves are shared.
        LongObjectMap clone = (LongObjectMap) super.clone();
        clone.keys = (long[]) this.keys.clone();
        clone.values = (Object[]) this.values.clone();
        return clone;
    }

    public final void put(long k, Object v) {
        Object obj = CoroutineUtils.DELETED;
        int i = CompositionLocals.binarySearch(this.keys, this.size, k);
        // An existing key is overwritten in place, even one holding the DELETED marker, which
        // revives it while garbage stays as it was.
        if (i >= 0) {
            this.values[i] = v;
            return;
        }
        // A negative search result is the complement of the insertion index; reusing a DELETED
        // slot there keeps keys sorted, since the marked key at i2 is above k and the one before
        // it is below.
        int i2 = ~i;
        if (i2 < this.size && this.values[i2] == obj) {
            this.keys[i2] = k;
            this.values[i2] = v;
            return;
        }
        // Compaction runs only when marked slots exist and the arrays are full; the search is then
        // repeated because compaction moves entries and shifts the insertion index.
        if (this.garbage && this.size >= this.keys.length) {
            int s = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int o = 0;
            for (int i3 = 0; i3 < s; i3++) {
                Object obj2 = values[i3];
                if (obj2 != obj) {
                    if (i3 != o) {
                        keys[o] = keys[i3];
                        values[o] = obj2;
                        values[i3] = null;
                    }
                    o++;
                }
            }
            this.garbage = false;
            this.size = o;
            i2 = ~CompositionLocals.binarySearch(this.keys, this.size, k);
        }
        if (this.size >= this.keys.length) {
            // Grow to the next size of the form 2^n - 12 bytes.
            int newSize = (this.size + 1) * 8;
            // Worked case: size 10 needs 88 bytes; (1<<n)-12 gives 4, 20, 52, then 116 at n=7, so
            // the arrays grow to 116/8 = 14 slots; if no n below 32 fits, the raw byte count is
            // kept.
            int newSize2 = 4;
            while (true) {
                if (newSize2 >= 32) {
                    break;
                }
                int curSize = (1 << newSize2) - 12;
                if (newSize <= curSize) {
                    newSize = curSize;
                    break;
                }
                newSize2++;
            }
            int newSize3 = newSize / 8;
            this.keys = Arrays.copyOf(this.keys, newSize3);
            this.values = Arrays.copyOf(this.values, newSize3);
        }
        // Entries from i2 to the end move up one slot to open a gap; an insert at the end moves
        // nothing.
        if (this.size - i2 != 0) {
            long[] jArr = this.keys;
            ArrayUtils.copyLongs(jArr, jArr, i2 + 1, i2, this.size);
            Object[] objArr = this.values;
            ArrayUtils.copyObjects(objArr, objArr, i2 + 1, i2, this.size);
        }
        this.keys[i2] = k;
        this.values[i2] = v;
        this.size++;
    }

    /**
     * Removal only marks the slot; an absent or already deleted key leaves the map and the garbage
     * flag untouched.
     */
    public final void remove(long k) {
        int i = CompositionLocals.binarySearch(this.keys, this.size, k);
        if (i >= 0) {
            Object obj = this.values[i];
            Object obj2 = CoroutineUtils.DELETED;
            if (obj != obj2) {
                this.values[i] = obj2;
                this.garbage = true;
            }
        }
    }

    public final int size() {
        if (this.garbage) {
            int s = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int o = 0;
            for (int i = 0; i < s; i++) {
                Object obj = values[i];
                if (obj != CoroutineUtils.DELETED) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = obj;
                        values[i] = null;
                    }
                    o++;
                }
            }
            this.garbage = false;
            this.size = o;
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (index < 0 || index >= this.size) {
            Assertions.fail(AutoScrollHelper.concat("Expected index to be within 0..size()-1, but was ", index));
            return null;
        }
        if (this.garbage) {
            int s = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int o = 0;
            for (int i = 0; i < s; i++) {
                Object obj = values[i];
                if (obj != CoroutineUtils.DELETED) {
                    if (i != o) {
                        keys[o] = keys[i];
                        values[o] = obj;
                        values[i] = null;
                    }
                    o++;
                }
            }
            this.garbage = false;
            this.size = o;
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        // Calling size() compacts the arrays first, so the loop sees only live entries; an entry
        // holding the map itself prints as a placeholder instead of recursing forever.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        int s = this.size;
        for (int i = 0; i < s; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Capacity 0 shares the empty arrays, which the first put replaces through Arrays.copyOf;
     * otherwise the slot count is rounded up by the same byte formula as put, so 10 becomes 14.
     */
    public LongObjectMap(int initialCapacity) {
        if (initialCapacity == 0) {
            this.keys = CompositionLocals.EMPTY_LONGS;
            this.values = CompositionLocals.EMPTY_OBJECTS;
            return;
        }
        int size = initialCapacity * 8;
        int newSize = 4;
        while (true) {
            if (newSize >= 32) {
                break;
            }
            int curSize = (1 << newSize) - 12;
            if (size <= curSize) {
                size = curSize;
                break;
            }
            newSize++;
        }
        int newSize2 = size / 8;
        this.keys = new long[newSize2];
        this.values = new Object[newSize2];
    }

    /**
     * The argument is ignored; the map always starts with a requested capacity of 10, which rounds
     * up to 14 slots.
     */
    public LongObjectMap(Object obj) {
        this(10);
    }
}
