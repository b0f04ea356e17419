package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Variants 0 to 2 open member settings with a different section label. Any other variant merges
 * incoming items into the list and then clears the remaining states.
 */
public final class SelectionStateUpdater implements h80 {
    public final int variant;
    public final n91 primaryState;
    public final n91 secondaryState;
    public final n91 tertiaryState;
    public final n91 flagState;
    public final n91 titleState;

    public SelectionStateUpdater(n91 primaryState, n91 secondaryState, n91 tertiaryState, n91 flagState, n91 titleState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.flagState = flagState;
        this.titleState = titleState;
    }

    @Override
    public final Object g(Object obj) {
        // Variants 0, 1 and 2 differ only in the label written to secondaryState.
        switch (this.variant) {
            case 0:
                Member member = (Member) obj;
                this.primaryState.setValue(member.id);
                this.secondaryState.setValue("Карта");
                // The tertiary flag is reset before the member's active flag is copied.
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member.active);
                this.titleState.setValue("Настройки участника");
                return tf2.a;
            case 1:
                Member member1 = (Member) obj;
                this.primaryState.setValue(member1.id);
                this.secondaryState.setValue("Группы");
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member1.active);
                this.titleState.setValue("Настройки участника");
                return tf2.a;
            case 2:
                Member member2 = (Member) obj;
                this.primaryState.setValue(member2.id);
                this.secondaryState.setValue("Группа");
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member2.active);
                this.titleState.setValue("Настройки участника");
                return tf2.a;
            default:
                IndexedItem item = (IndexedItem) obj;
                List added = fq0.K(item);
                // With nothing to add, the list and the max id stay as they are, but the three
                // states below are still cleared.
                if (!added.isEmpty()) {
                    // Append only items whose ids are not in the list yet, then re-sort
                    Iterable current = (List) this.primaryState.getValue();
                    ArrayList ids = new ArrayList<>(IterableHelpers.l0(current));
                    for (IndexedItem existing : (Iterable<IndexedItem>) current) {
                        ids.add(Integer.valueOf(existing.id));
                    }
                    Set knownIds = ListHelpers.P0(ids);
                    List currentList = (List) this.primaryState.getValue();
                    ArrayList fresh = new ArrayList<>();
                    Iterator iterator = added.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // Only ids already in the current list are filtered out. Two added items
                        // sharing a new id both pass.
                        if (!knownIds.contains(((IndexedItem) next).id)) {
                            fresh.add(next);
                        }
                    }
                    // The merged list is re-sorted with ComparatorLambda(21) every time.
                    this.primaryState.setValue(ListHelpers.G0(ListHelpers.D0(currentList, fresh), new ComparatorLambda(21)));
                    // Keep the highest id seen so far
                    int currentMax = ((Number) this.secondaryState.getValue()).intValue();
                    Iterator maxIterator = added.iterator();
                    Integer maxId;
                    if (!maxIterator.hasNext()) {
                        maxId = null;
                    } else {
                        maxId = ((IndexedItem) maxIterator.next()).id;
                        while (maxIterator.hasNext()) {
                            Integer candidate = ((IndexedItem) maxIterator.next()).id;
                            // On equal ids the first one seen is kept.
                            if (maxId.compareTo(candidate) < 0) {
                                maxId = candidate;
                            }
                        }
                    }
                    this.secondaryState.setValue(Math.max(currentMax,
                            maxId != null ? maxId.intValue() : ((Number) this.secondaryState.getValue()).intValue()));
                }
                // These resets run whether or not anything was added.
                this.tertiaryState.setValue("");
                this.flagState.setValue(Boolean.FALSE);
                this.titleState.setValue("");
                return tf2.a;
        }
    }
}
