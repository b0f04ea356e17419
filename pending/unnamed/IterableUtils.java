/*
 * Copies a sequence into a list in one pass, using the smallest form for the count:
 * EmptyList.instance for none, a singleton list for one and a new ArrayList otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends CollectionBase {
    /**
     * Takes one iterator from the receiver and reads each element once, so a sequence that can be
     * iterated only once is consumed.
     */
    public static List toList(ItemSequence receiver) {
        Iterator iterator = receiver.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.instance;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return ListEncoder.singletonList(next);
        }
        ArrayList destination = new ArrayList();
        destination.add(next);
        while (iterator.hasNext()) {
            destination.add(iterator.next());
        }
        return destination;
    }
}
