/*
 * One Comparator whose ordering is chosen by the integer mode given at construction. Each mode
 * casts both arguments to one record type and compares one field. Numeric fields such as estimated
 * mAh, bytes and connected sort descending by swapping the arguments, and ids sort ascending.
 * Names and labels sort ascending without regard to case. Any mode without its own case, including
 * those below 7, compares location history items by MapUtils.toSortKey of recordedAt. Objects of
 * the wrong type for the mode throw ClassCastException.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;
import ru.welbevio.app.BatteryUsageItem;

public final class SortComparator implements Comparator {
    public final int sortMode;

    public SortComparator(int i) {
        this.sortMode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object p1, Object p2) {
        switch (this.sortMode) {
            case 7:
                // compareValues orders null before any value, so with the arguments swapped, items
                // with a null estimate end up last in this descending order.
                return ComparisonsKt.compareValues(((BatteryUsageItem) p2).getEstimatedMah(), ((BatteryUsageItem) p1).getEstimatedMah());
            case 10:
                FeatureTrafficItem idItem13 = (FeatureTrafficItem) p1;
                FeatureTrafficItem idItem23 = (FeatureTrafficItem) p2;
                // Largest byte count first. Mode 11 orders the same way.
                return ComparisonsKt.compareValues(idItem23.bytes, idItem13.bytes);
            case 11:
                FeatureTrafficItem idItem14 = (FeatureTrafficItem) p1;
                FeatureTrafficItem idItem24 = (FeatureTrafficItem) p2;
                return ComparisonsKt.compareValues(idItem24.bytes, idItem14.bytes);
            case 12:
                // Uses the elements' natural ordering, so they must implement Comparable.
                return ((Comparable) p1).compareTo((Comparable) p2);
            case 13:
                AllGroupsOnlineMember idItem15 = (AllGroupsOnlineMember) p1;
                AllGroupsOnlineMember idItem25 = (AllGroupsOnlineMember) p2;
                // Descending by connected. Mode 14 orders the same way.
                return ComparisonsKt.compareValues(idItem25.connected, idItem15.connected);
            case 14:
                AllGroupsOnlineMember idItem16 = (AllGroupsOnlineMember) p1;
                AllGroupsOnlineMember idItem26 = (AllGroupsOnlineMember) p2;
                return ComparisonsKt.compareValues(idItem26.connected, idItem16.connected);
            case 15:
                FamilyChatMessage idItem17 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem27 = (FamilyChatMessage) p2;
                // Ascending by id. Modes 16, 17, 19, 20 and 21 order the same way.
                return ComparisonsKt.compareValues(idItem17.id, idItem27.id);
            case 16:
                FamilyChatMessage idItem18 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem28 = (FamilyChatMessage) p2;
                return ComparisonsKt.compareValues(idItem18.id, idItem28.id);
            case 17:
                FamilyChatMessage idItem19 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem29 = (FamilyChatMessage) p2;
                return ComparisonsKt.compareValues(idItem19.id, idItem29.id);
            case 18:
                LabeledItem labeledItem1 = (LabeledItem) p1;
                LabeledItem labeledItem2 = (LabeledItem) p2;
                // Lowercasing with Locale.ROOT keeps the order independent of the device locale,
                // so "Apple" and "apple" tie. A stable sort such as sortedWith then keeps their
                // input order. Modes 22, 24 and 28 apply the same rule to other name fields.
                return ComparisonsKt.compareValues(labeledItem1.label.toLowerCase(Locale.ROOT), labeledItem2.label.toLowerCase(Locale.ROOT));
            case 19:
                FamilyChatMessage idItem110 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem210 = (FamilyChatMessage) p2;
                return ComparisonsKt.compareValues(idItem110.id, idItem210.id);
            case 20:
                FamilyChatMessage idItem111 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem211 = (FamilyChatMessage) p2;
                return ComparisonsKt.compareValues(idItem111.id, idItem211.id);
            case 21:
                FamilyChatMessage idItem112 = (FamilyChatMessage) p1;
                FamilyChatMessage idItem212 = (FamilyChatMessage) p2;
                return ComparisonsKt.compareValues(idItem112.id, idItem212.id);
            case 22:
                SavedPlaceSummary labeledItem3 = (SavedPlaceSummary) p1;
                SavedPlaceSummary labeledItem4 = (SavedPlaceSummary) p2;
                return ComparisonsKt.compareValues(labeledItem3.name.toLowerCase(Locale.ROOT), labeledItem4.name.toLowerCase(Locale.ROOT));
            case 23:
                Pair labeledItem5 = (Pair) p1;
                Pair labeledItem6 = (Pair) p2;
                // Compares the pairs' first values as strings, case-insensitively, and mode 27
                // orders the same way.
                return ComparisonsKt.compareValues(((String) labeledItem5.getFirst()).toLowerCase(Locale.ROOT), ((String) labeledItem6.getFirst()).toLowerCase(Locale.ROOT));
            case 24:
                ServerNotificationSetting labeledItem7 = (ServerNotificationSetting) p1;
                ServerNotificationSetting labeledItem8 = (ServerNotificationSetting) p2;
                return ComparisonsKt.compareValues(labeledItem7.targetName.toLowerCase(Locale.ROOT), labeledItem8.targetName.toLowerCase(Locale.ROOT));
            // A null createdAt also lands in the fallback, since parse throws on it. For example,
            // an unparseable record with id 42 counts as time 42 ms, so it sorts after records
            // with parseable timestamps after the epoch.
            case 25: {
                // newest first; falls back to the id when the timestamp does not parse
                NotificationRecord record2 = (NotificationRecord) p2;
                long time2;
                try {
                    time2 = OffsetDateTime.parse(record2.createdAt).toInstant().toEpochMilli();
                } catch (Exception e) {
                    time2 = record2.id;
                }
                NotificationRecord record1 = (NotificationRecord) p1;
                long time1;
                try {
                    time1 = OffsetDateTime.parse(record1.createdAt).toInstant().toEpochMilli();
                } catch (Exception e) {
                    time1 = record1.id;
                }
                return ComparisonsKt.compareValues(time2, time1);
            }
            // Same newest-first ordering and fallback as mode 25.
            case 26: {
                NotificationRecord record22 = (NotificationRecord) p2;
                long time22;
                try {
                    time22 = OffsetDateTime.parse(record22.createdAt).toInstant().toEpochMilli();
                } catch (Exception e) {
                    time22 = record22.id;
                }
                NotificationRecord record12 = (NotificationRecord) p1;
                long time12;
                try {
                    time12 = OffsetDateTime.parse(record12.createdAt).toInstant().toEpochMilli();
                } catch (Exception e) {
                    time12 = record12.id;
                }
                return ComparisonsKt.compareValues(time22, time12);
            }
            case 27:
                Pair labeledItem9 = (Pair) p1;
                Pair labeledItem10 = (Pair) p2;
                return ComparisonsKt.compareValues(((String) labeledItem9.getFirst()).toLowerCase(Locale.ROOT), ((String) labeledItem10.getFirst()).toLowerCase(Locale.ROOT));
            case 28:
                LabelledRecord labeledItem11 = (LabelledRecord) p1;
                LabelledRecord labeledItem12 = (LabelledRecord) p2;
                return ComparisonsKt.compareValues(labeledItem11.label.toLowerCase(Locale.ROOT), labeledItem12.label.toLowerCase(Locale.ROOT));
            default:
                // Chronological order of location history by the key toSortKey derives from
                // recordedAt.
                return ComparisonsKt.compareValues(MapUtils.toSortKey(((LocationHistoryItem) p1).recordedAt), MapUtils.toSortKey(((LocationHistoryItem) p2).recordedAt));
        }
    }
}
