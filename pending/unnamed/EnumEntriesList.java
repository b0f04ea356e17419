/*
 * Read-only list view over an array of enum constants, used for enum entry lists such as
 * CallbackPhase's. Size and get read the array directly. contains, indexOf and lastIndexOf do not
 * scan: they look up the candidate's ordinal and check identity, which needs every constant at its
 * own ordinal, as values() gives.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends ReadOnlyList implements EnumEntries, Serializable {
    public final Enum[] entries;

    /**
     * Keeps the caller's array reference rather than a copy, so the array must not change after
     * construction.
     */
    public EnumEntriesList(Enum[] enumArr) {
        super(0);
        this.entries = enumArr;
    }

    @Override
    public final int entryCount() {
        return this.entries.length;
    }

    /**
     * Returns true only when the slot at the object's ordinal holds that same instance. A constant
     * of another enum with ordinal 1 fails the identity check even though slot 1 exists.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum found = null;
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                found = enumArr[ordinal];
            }
        }
        return found == entry;
    }

    /**
     * An index outside 0 to length - 1, for example index 5 on 3 entries, goes to Check.failIndex
     * with a message built from the index and the length.
     */
    @Override // java.util.List
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i < 0 || i >= length) {
            Check.failIndex(HashUtils.indexMessage(i, length, "index: ", ", size: "));
            return null;
        }
        return enumArr[i];
    }

    /**
     * Uses the same ordinal lookup as contains, returning the ordinal on a match and -1 otherwise.
     */
    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum found = null;
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                found = enumArr[ordinal];
            }
        }
        if (found == entry) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Each constant sits at a single position, so the last index equals the first and this repeats
     * indexOf.
     */
    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) obj;
        int ordinal = entry.ordinal();
        Enum found = null;
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                found = enumArr[ordinal];
            }
        }
        if (found == entry) {
            return ordinal;
        }
        return -1;
    }
}
