/*
 * Function1 that applies either a member selection or an incoming chat message to five
 * MutableStates, chosen by variant. Variants 0, 1 and 2 take a DemoFamilyMember and store its
 * deviceUid and connected flag. They also pass tertiaryState and false to ApiClient.setFlag and
 * set the same title text. They differ only in the section string written to secondaryState. Any
 * other variant treats the argument as a FamilyChatMessage. It merges the message by id into the
 * list in primaryState and keeps the highest id in secondaryState. Then it sets tertiaryState and
 * titleState to empty strings and flagState to false.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.Collection;

public final class SelectionStateUpdater implements Function1 {
    public final int variant;
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;
    public final MutableState flagState;
    public final MutableState titleState;

    public SelectionStateUpdater(MutableState primaryState, MutableState secondaryState, MutableState tertiaryState, MutableState flagState, MutableState titleState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.flagState = flagState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DemoFamilyMember member = (DemoFamilyMember) obj;
                this.primaryState.setValue(member.deviceUid);
                this.secondaryState.setValue("Карта");
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member.connected);
                this.titleState.setValue("Настройки участника");
                return Unit.INSTANCE;
            case 1:
                DemoFamilyMember member1 = (DemoFamilyMember) obj;
                this.primaryState.setValue(member1.deviceUid);
                this.secondaryState.setValue("Группы");
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member1.connected);
                this.titleState.setValue("Настройки участника");
                return Unit.INSTANCE;
            case 2:
                DemoFamilyMember member2 = (DemoFamilyMember) obj;
                this.primaryState.setValue(member2.deviceUid);
                this.secondaryState.setValue("Группа");
                ApiClient.setFlag(this.tertiaryState, false);
                this.flagState.setValue(member2.connected);
                this.titleState.setValue("Настройки участника");
                return Unit.INSTANCE;
            default:
                FamilyChatMessage item = (FamilyChatMessage) obj;
                List added = CollectionsKt.listOf(item);
                if (!added.isEmpty()) {
                    // Append only items whose ids are not in the list yet, then re-sort
                    Iterable current = (List) this.primaryState.getValue();
                    // The capacity hint is the current list's size, or 10 if it is not a
                    // Collection.
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                    for (FamilyChatMessage existing : (Iterable<FamilyChatMessage>) current) {
                        ids.add(Integer.valueOf(existing.id));
                    }
                    Set knownIds = CollectionsKt.toSet(ids);
                    // primaryState is read again. Nothing writes to it in between, so this is the
                    // same list that supplied the ids.
                    List currentList = (List) this.primaryState.getValue();
                    ArrayList fresh = new ArrayList<>();
                    Iterator iterator = added.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // A message whose id is already present is dropped. For example, with ids
                        // {3, 5} a message with id 5 adds nothing, and the list is only re-sorted.
                        if (!knownIds.contains(((FamilyChatMessage) next).id)) {
                            fresh.add(next);
                        }
                    }
                    // Stores a new list sorted by SortComparator(21). The existing list object is
                    // not modified.
                    this.primaryState.setValue(CollectionsKt.sortedWith(CollectionsKt.plus((Collection) currentList, (Iterable) fresh), new SortComparator(21)));
                    // Keep the highest id seen so far
                    int currentMax = ((Number) this.secondaryState.getValue()).intValue();
                    Iterator maxIterator = added.iterator();
                    Integer maxId;
                    if (!maxIterator.hasNext()) {
                        maxId = null;
                    } else {
                        maxId = ((FamilyChatMessage) maxIterator.next()).id;
                        while (maxIterator.hasNext()) {
                            Integer candidate = ((FamilyChatMessage) maxIterator.next()).id;
                            if (maxId.compareTo(candidate) < 0) {
                                maxId = candidate;
                            }
                        }
                    }
                    // For example, a stored value of 7 with message id 9 stores 9, and message id
                    // 4 keeps 7. A null maxId falls back to the stored value.
                    this.secondaryState.setValue(Math.max(currentMax,
                            maxId != null ? maxId.intValue() : ((Number) this.secondaryState.getValue()).intValue()));
                }
                // These resets run even when the message was a duplicate and nothing was added.
                this.tertiaryState.setValue("");
                this.flagState.setValue(Boolean.FALSE);
                this.titleState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
