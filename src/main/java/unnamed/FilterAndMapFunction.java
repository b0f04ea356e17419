/*
 * A callback that prunes or rebuilds family-related state after a request, depending on `mode`.
 * Mode 0 takes a string, removes from the set in `knownIds` the device uids of members other than
 * `ownId`, and sets `loadedFlag` to true. Any other mode takes a list of `LabelledRecord`. It
 * drops blank or own keys and keeps the first record for each key. It gives a record a trimmed
 * family name where one matches, then stores the list in `knownIds` and sets `loadedFlag` to
 * false. `knownIds` therefore holds a `Set` in mode 0 and a `List` otherwise.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class FilterAndMapFunction implements Function1 {
    public final int mode;
    public final List items;
    public final String ownId;
    public final MutableState knownIds;
    public final MutableState loadedFlag;

    public FilterAndMapFunction(List items, String ownId, MutableState knownIds, MutableState loadedFlag, int mode) {
        this.mode = mode;
        this.items = items;
        this.ownId = ownId;
        this.knownIds = knownIds;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int index = 0;
        String ownId = this.ownId;
        switch (this.mode) {
            case 0: {
                ((String) obj).getClass();
                ArrayList members = new ArrayList();
                for (Object element : this.items) {
                    DemoFamilyMember familyMember = (DemoFamilyMember) element;
                    // Only members with a non-blank device uid different from `ownId` are kept.
                    if (!StringsKt.isBlank(familyMember.deviceUid) && !Intrinsics.areEqual(familyMember.deviceUid, ownId)) {
                        members.add(element);
                    }
                }
                ArrayList uids = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                int size = members.size();
                while (index < size) {
                    Object element = members.get(index);
                    index++;
                    uids.add(((DemoFamilyMember) element).deviceUid);
                }
                Set ids = CollectionsKt.toSet(uids);
                // Set difference on the stored value; for example, {a, b, c} minus {b} leaves {a,
                // c}.
                this.knownIds.setValue(SetsKt.minus((Set) this.knownIds.getValue(), (Iterable) ids));
                this.loadedFlag.setValue(Boolean.TRUE);
                return result;
            }
            default: {
                Iterable similarRecords = (List) obj;
                similarRecords.getClass();
                ArrayList members = new ArrayList();
                for (Object element : this.items) {
                    DemoFamilyMember familyMember = (DemoFamilyMember) element;
                    // Besides blank and own uids, members named "Я" are also excluded from the
                    // name lookup.
                    if (!StringsKt.isBlank(familyMember.deviceUid) && !Intrinsics.areEqual(familyMember.deviceUid, ownId) && !Intrinsics.areEqual(familyMember.name, "Я")) {
                        members.add(element);
                    }
                }
                int capacity$iv = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(members, 10));
                // The map starts with at least 16 slots whatever the member count.
                int capacity = capacity$iv < 16 ? 16 : capacity$iv;
                LinkedHashMap familyByUid = new LinkedHashMap(capacity);
                int size = members.size();
                int memberIndex = 0;
                while (memberIndex < size) {
                    Object element = members.get(memberIndex);
                    memberIndex++;
                    // If two members share a uid, `put` keeps the later one.
                    familyByUid.put(((DemoFamilyMember) element).deviceUid, element);
                }
                ArrayList filtered = new ArrayList();
                for (Object element : similarRecords) {
                    LabelledRecord item = (LabelledRecord) element;
                    // Records with a blank key or one equal to `ownId` are dropped before
                    // deduplication.
                    if (!StringsKt.isBlank(item.key) && !item.key.equals(ownId)) {
                        filtered.add(element);
                    }
                }
                // Keeps the first record for each key
                HashSet seen = new HashSet();
                ArrayList deduplicated = new ArrayList();
                int filteredSize = filtered.size();
                int filteredIndex = 0;
                while (filteredIndex < filteredSize) {
                    Object element = filtered.get(filteredIndex);
                    filteredIndex++;
                    if (seen.add(((LabelledRecord) element).key)) {
                        deduplicated.add(element);
                    }
                }
                ArrayList resolved = new ArrayList(CollectionsKt.collectionSizeOrDefault(deduplicated, 10));
                int deduplicatedSize = deduplicated.size();
                // `index` is still 0 here because this branch has not used it before.
                while (index < deduplicatedSize) {
                    Object element = deduplicated.get(index);
                    index++;
                    LabelledRecord record = (LabelledRecord) element;
                    DemoFamilyMember familyMember = (DemoFamilyMember) familyByUid.get(record.key);
                    String name;
                    String str;
                    if (familyMember != null && (name = familyMember.name) != null) {
                        str = StringsKt.trim((CharSequence) name).toString();
                    } else {
                        str = null;
                    }
                    // A missing member or a null name gives an empty string, which leaves the
                    // record unchanged below.
                    if (str == null) {
                        str = "";
                    }
                    if (!StringsKt.isBlank(str)) {
                        // Only a non-blank trimmed name produces a copy carrying that name;
                        // otherwise the original record is kept.
                        record = LabelledRecord.copy(record, str, false, false, false, false, false, 253);
                    }
                    resolved.add(record);
                }
                this.knownIds.setValue(resolved);
                this.loadedFlag.setValue(Boolean.FALSE);
                return result;
            }
        }
    }
}
