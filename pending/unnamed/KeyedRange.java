/*
 * Value type over a Key, a position and a Filter, iterated through a SequenceIterator built from
 * those same fields.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedRange implements Keyed, Iterable, Marker {
    public final Key source;

    public final int period;
    public final Filter filter;

    public KeyedRange(Key type, int position, Owner registry, Filter filter) {
        this.source = type;
        this.period = position;
        this.filter = filter;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyedRange) {
            KeyedRange range = (KeyedRange) other;
            // source is compared by identity and filter by equals; hashCode mixes the same three
            // fields, so equal ranges hash equally.
            return range.period == this.period && range.source == this.source && range.filter.equals(this.filter);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int position = this.period * 31;
        int classCode = (this.source.hashCode() + position) * 31;
        return this.filter.hashCode() + classCode;
    }

    @Override
    public final Iterator iterator() {
        KeyedRange range = this;
        Filter filter = range.filter;
        Key type = range.source;
        int position = range.period;
        // Each call starts a new iterator, with null as its third argument.
        return new SequenceIterator(type, position, null, filter);
    }
}
