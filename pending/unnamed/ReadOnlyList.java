/*
 * Base for immutable lists: the indexed add, addAll, remove and set always throw
 * UnsupportedOperationException, while equality, hashing and searching are built from size() and
 * iteration. Iterators and sublists are separate wrapper objects that each receive this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends BaseReadOnlyCollection implements List {
    public ReadOnlyList() {
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object other) {
        // Any List counts as equal when it has the same size and pairwise equal elements in order,
        // whatever its class; sizes are compared first so the parallel walk never calls next()
        // past the other list's end.
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        Collection cl = (Collection) other;
        if (this.size() != cl.size()) return false;
        Iterator oi = cl.iterator();
        for (Object o1 : this) {
            Object o2 = oi.next();
            if (!ObjectUtils.areEqual(o1, o2)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the java.util.List hash formula, so equal lists of other List classes hash alike;
        // for example [1, 2] gives (1 * 31 + 1) * 31 + 2 = 994.
        int hash = 1;
        for (Object e : this) {
            hash = hash * 31 + (e != null ? e.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        // Counts positions during a forward walk and returns the first match, or -1 when none is
        // found.
        int index = 0;
        for (Object e : this) {
            if (ObjectUtils.areEqual(e, element)) return index;
            index++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator(this);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts the iterator after the last element and walks back; once previous() returns the
        // match, nextIndex() equals that element's index.
        ListIterator iterator = this.listIterator(this.size());
        while (iterator.hasPrevious()) {
            if (ObjectUtils.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    public ReadOnlyList(int i) {
    }
}
