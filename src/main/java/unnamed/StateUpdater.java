/*
 * Implements one-argument callbacks that write to a pair of Compose MutableState objects, with
 * kind choosing the update. Most kinds either clear a boolean flag in first and store a message in
 * second, or store a value in first and a fixed label or reset value in second; the rest replace,
 * sort or filter the incoming data before writing. Each case returns Unit.INSTANCE, and inputs
 * checked with getClass throw NullPointerException before any state is written.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class StateUpdater implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 27 falls to the default list-and-counter case.
     */
    public final int kind;

    /**
     * Their value types vary by kind: booleans, strings, lists, floats, ints or null.
     */
    public final MutableState first, second;

    public StateUpdater(int kind, MutableState first, MutableState second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object op1) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            // Kinds 0, 1, 14, 15 and 19 to 23 share this body: first is cleared to false before
            // the message lands in second.
            case 0: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 1: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 2: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                // Kind 2 stores the message after a fixed prefix instead of as given.
                this.second.setValue("Не удалось сохранить: " + value);
                return unit;
            }
            case 3: {
                String value = (String)op1;
                value.getClass();
                // Kinds 3 and 4 clear the flag through MapUtils.setFlag instead of setValue.
                MapUtils.setFlag(this.first, false);
                this.second.setValue(value);
                return unit;
            }
            case 4: {
                String value = (String)op1;
                value.getClass();
                MapUtils.setFlag(this.first, false);
                this.second.setValue(value);
                return unit;
            }
            case 5: {
                // Builds a new list in the same order and size in which any element whose id
                // matches the update's under == is swapped for it, stores that list in first and
                // clears second to null; the old list is left as it was.
                FamilyChatMessage updated = (FamilyChatMessage)op1;
                updated.getClass();
                Iterable messages = (List)this.first.getValue();
                ArrayList replaced = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));

                for (FamilyChatMessage aMessage : (Iterable<FamilyChatMessage>) messages) {
                    if (aMessage.id == updated.id) {
                        aMessage = updated;
                    }
                    replaced.add(aMessage);
                }
                this.first.setValue(replaced);
                this.second.setValue(null);
                return unit;
            }
            case 6: {
                String m = (String)op1;
                m.getClass();
                // Stores the text and resets second to an empty string.
                this.first.setValue(m);
                this.second.setValue("");
                return unit;
            }
            case 7: {
                String number = (String)op1;
                number.getClass();
                // Kinds 7 and 13, and the member kinds 8, 9, 11 and 12 using the member's name
                // field, store a value in first and pair it with a fixed label in second.
                this.first.setValue(number);
                this.second.setValue("Карточка");
                return unit;
            }
            case 8: {
                DemoFamilyMember member = (DemoFamilyMember)op1;
                member.getClass();
                this.first.setValue(member.name);
                this.second.setValue("Позвонить");
                return unit;
            }
            case 9: {
                DemoFamilyMember member = (DemoFamilyMember)op1;
                member.getClass();
                this.first.setValue(member.name);
                this.second.setValue("Видеозвонок");
                return unit;
            }
            case 10: {
                String value = (String)op1;
                value.getClass();
                // The timestamp in second is refreshed only when the new value differs from the
                // current one, which is checked before first is overwritten; sending the same text
                // twice keeps the older time.
                if (!Intrinsics.areEqual((String)this.first.getValue(), value)) {
                    this.second.setValue(MapUtils.formatTimestamp(System.currentTimeMillis()));
                }

                this.first.setValue(value);
                return unit;
            }
            case 11: {
                DemoFamilyMember member = (DemoFamilyMember)op1;
                member.getClass();
                this.first.setValue(member.name);
                this.second.setValue("Позвонить");
                return unit;
            }
            case 12: {
                DemoFamilyMember member = (DemoFamilyMember)op1;
                member.getClass();
                this.first.setValue(member.name);
                this.second.setValue("Видеозвонок");
                return unit;
            }
            case 13: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(value);
                this.second.setValue("История");
                return unit;
            }
            case 14: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 15: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 16: {
                // Unboxing a null Float throws. Progress is clamped to 0..1, so 1.4 becomes 1.0
                // and -0.2 becomes 0.0.
                float progress = (Float)op1;
                this.first.setValue(false);
                this.second.setValue(RangesKt.coerceIn(progress, 0.0F, 1.0F));
                return unit;
            }
            case 17: {
                float progress = (Float)op1;
                this.first.setValue(false);
                this.second.setValue(RangesKt.coerceIn(progress, 0.0F, 1.0F));
                return unit;
            }
            case 18: {
                String input = (String)op1;
                input.getClass();
                StringBuilder digits = new StringBuilder();
                int index = 0;

                // Keeps only digit characters and then at most the first four: "12-3a45" becomes
                // "12345" and then "1234".
                for (int length = input.length(); index < length; ++index) {
                    char c = input.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }

                this.first.setValue(StringsKt.take(digits.toString(), 4));
                // second is cleared only when it holds non-blank text, so a value that is already
                // blank is not written again.
                if (!StringsKt.isBlank((String)this.second.getValue())) {
                    this.second.setValue("");
                }

                return unit;
            }
            case 19: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 20: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 21: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 22: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 23: {
                String value = (String)op1;
                value.getClass();
                this.first.setValue(false);
                this.second.setValue(value);
                return unit;
            }
            case 24: {
                // Kinds 24 to 26 store the input sorted with a SortComparator chosen by its
                // argument, then reset second to an empty string here and to false in kind 26.
                List sorted = CollectionsKt.sortedWith((List)op1, new SortComparator(15));
                ConcurrentHashMap cache = MapUtils.cache;
                this.first.setValue(sorted);
                this.second.setValue("");
                return unit;
            }
            case 25: {
                Iterable updated2 = (List)op1;
                List sorted = CollectionsKt.sortedWith(updated2, new SortComparator(20));
                ConcurrentHashMap cache = MapUtils.cache;
                this.first.setValue(sorted);
                // Scans the unsorted input for the largest id, starting from the first element:
                // ids 3, 9, 5 give 9, and an empty list gives 0.
                Iterator my = updated2.iterator();
                Integer max = null;
                if (my.hasNext()) {
                    max = ((FamilyChatMessage)my.next()).id;

                    while (my.hasNext()) {
                        Integer next = ((FamilyChatMessage)my.next()).id;
                        if (((Comparable)max).compareTo(next) < 0) {
                            max = next;
                        }
                    }
                }

                this.second.setValue(max != null ? max.intValue() : 0);
                return unit;
            }
            case 26: {
                List sorted = CollectionsKt.sortedWith((List)op1, new SortComparator(22));
                ConcurrentHashMap cache = MapUtils.cache;
                this.first.setValue(sorted);
                this.second.setValue(false);
                return unit;
            }
            case 27: {
                String value = (String)op1;
                ConcurrentHashMap cache = MapUtils.cache;
                this.first.setValue(value);
                this.second.setValue(false);
                return unit;
            }
            default: {
                // Stores the list and writes back the counter read through MapUtils.readInt plus
                // 1, so each call advances it by one.
                List items = (List)op1;
                ConcurrentHashMap cache = MapUtils.cache;
                this.first.setValue(items);
                this.second.setValue(MapUtils.readInt(this.second) + 1);
                return unit;
            }
        }
    }
}
