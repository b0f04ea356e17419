/*
 * Exposes the array-backed storage inherited from BaseArrayMap as a Map, with entries held in the
 * inherited hashes and array fields and the entry count in count. The entry, key and value views
 * are each built on first request and cached in a public field, so later calls return that same
 * object. The bulk key checks and removals go through the inherited containsKey and remove.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

public final class ArrayHashMap extends BaseArrayMap implements Map {
    public EntrySetView entrySetCache;
    public KeySetView keySetCache;
    public ValuesView valuesCache;

    @Override
    public final Set entrySet() {
        EntrySetView set = this.entrySetCache;
        if (set == null) {
            set = new EntrySetView(this, 2);
            this.entrySetCache = set;
        }
        return set;
    }

    /**
     * Returns true for an empty collection and stops at the first absent key.
     */
    public final boolean containsAllKeys(Collection keys) {
        for (Object key : keys) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Missing or repeated keys leave count unchanged, so the result is true only when at least one
     * entry was removed.
     */
    public final boolean removeAllKeys(Collection keys) {
        int before = this.count;
        for (Object key : keys) {
            super.remove(key);
        }
        return before != this.count;
    }

    @Override
    public final Set keySet() {
        KeySetView set = this.keySetCache;
        if (set == null) {
            set = new KeySetView(this);
            this.keySetCache = set;
        }
        return set;
    }

    @Override
    public final void putAll(Map from) {
        int count = this.count;
        int expected = from.size() + count;
        int expectedCount = this.count;
        int[] hashes = this.hashes;
        // Grows storage once, before the loop, so put need not regrow it entry by entry; array
        // keeps two slots per hashes slot. Example: count 3 with five incoming entries gives
        // hashes length 8 and array length 16.
        if (hashes.length < expected) {
            this.hashes = Arrays.copyOf(hashes, expected);
            array = Arrays.copyOf(array, expected * 2);
        }
        if (this.count != expectedCount) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView collection = this.valuesCache;
        if (collection == null) {
            collection = new ValuesView(this);
            this.valuesCache = collection;
        }
        return collection;
    }

    public ArrayHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
