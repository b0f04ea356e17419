/*
 * Function whose behavior depends on mode. Modes 0 and 1 both test whether the argument is in the
 * collection. Any other mode casts the argument to a List and keeps only its elements that are
 * also in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements UnaryFunction {
    public final int mode;
    public final Collection collection;

    public CollectionPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object apply(Object obj) {
        boolean contains;
        switch (this.mode) {
            case 0:
                contains = this.collection.contains(obj);
                return Boolean.valueOf(contains);
            case 1:
                contains = this.collection.contains(obj);
                return Boolean.valueOf(contains);
            default:
                // This changes the passed list in place, and the Boolean says whether retainAll
                // removed anything, not whether the list contains something.
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
        }
    }
}
