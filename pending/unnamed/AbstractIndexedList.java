/*
 * Adapts AbstractList to two abstract hooks: remove(int) forwards to removeAt and size() forwards
 * to entryCount. Both forwarding methods are final, so subclasses implement removeAt and
 * entryCount instead of overriding remove or size.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, ReadOnlyCollectionType {
    public AbstractIndexedList() {
    }

    public AbstractIndexedList(int i) {
    }

    public abstract Object removeAt(int i);

    @Override // java.util.List
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return entryCount();
    }

    public abstract int entryCount();
}
