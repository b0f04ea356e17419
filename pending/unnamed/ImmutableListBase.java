/*
 * Abstract list base whose edit methods (add, insert, set, remove, bulk add) each hand back an
 * ImmutableListBase; subclasses supply those edits, indexOf, the indexed listIterator and a
 * builder, and this class derives membership, iteration and sublist views from them.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends c0 {
    public abstract ImmutableListBase add2(Object element);

    public abstract aj1 builder();

    @Override
    public final boolean contains(Object element) {
        // An element is contained when indexOf returns anything other than -1, so membership uses
        // whatever equality indexOf applies.
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection counts as contained at once, without building an iterator.
        if(iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }
            // Stops at the first element that is not found.
            if(!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    public ImmutableListBase addAll2(Collection collection) {
        // Bulk add fills a fresh builder and then takes the resulting list from builder.c().
        aj1 builder = this.builder();
        builder.addAll(collection);
        return builder.c();
    }

    public abstract ImmutableListBase insertAt(int index, Object element);

    @Override
    public final Iterator iterator() {
        // Both plain iterators start at index 0 through the int overload of listIterator.
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public abstract ImmutableListBase removeAt(int index);

    public abstract ImmutableListBase removeIf(f0 predicate);

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The bounds are handed to ee0 together with this list.
        return new ee0(this, fromIndex, toIndex);
    }

    public abstract ImmutableListBase set2(int index, Object element);

    public ImmutableListBase() {
        super(0);
    }
}
