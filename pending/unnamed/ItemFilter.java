/*
 * Builds a list of the values of an item's collected children that pass a predicate, in the order
 * they were collected.
 */
package unnamed;

import java.util.List;

public final class ItemFilter {
    public final ListBuilder filtered;
    public final FilterSource source;

    public ItemFilter(Item item, Predicate predicate) {
        this.source = item.source;
        // Capacity is taken from the size of the same collection the loop walks.
        this.filtered = new ListBuilder(Item.collectItems(4, item).size());
        List collectItems = Item.collectItems(4, item);
        int size = collectItems.size();
        for (int i = 0; i < size; i++) {
            Item child = (Item) collectItems.get(i);
            if (predicate.test(child.value)) {
                this.filtered.add(child.value);
            }
        }
    }
}
