/*
 * Read-only map entry with a Listener key, carrying next and prev references to neighbouring
 * entries; value equality and an XOR hash follow the Map.Entry pattern.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public final Listener key;
    public final Object value;
    public LinkedMapEntry next;
    public LinkedMapEntry prev;

    public LinkedMapEntry(Listener key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof LinkedMapEntry) {
            LinkedMapEntry entry = (LinkedMapEntry) other;
            // Only another LinkedMapEntry can match; key and value are compared with equals, so a
            // null key or value here throws NullPointerException.
            result = this.key.equals(entry.key) && this.value.equals(entry.value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
