/*
 * One callback class with seven mode branches chosen by the mode fixed at construction. Each call
 * writes the same four shared MutableState slots, whose meaning depends on the mode: replacing or
 * merging chat messages in a list, storing a string with fixed label and flag values, or showing a
 * bitmap. Every branch returns Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.Collection;

public final class GroupStateAction implements Function1 {
    public final MutableState listState;
    public final MutableState labelState;
    public final MutableState flagState;
    public final MutableState statusState;
    public final int mode;

    /**
     * The caller must pair the mode with the argument type invoke will receive; a non-null
     * argument of the wrong type fails with ClassCastException at the cast.
     */
    public GroupStateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.mode = i;
        this.listState = mutableState;
        this.labelState = mutableState2;
        this.flagState = mutableState3;
        this.statusState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.statusState;
        MutableState mutableState2 = this.flagState;
        MutableState mutableState3 = this.labelState;
        MutableState mutableState4 = this.listState;
        switch (i) {
            case 0:
                FamilyChatMessage chatMessage = (FamilyChatMessage) obj;
                chatMessage.getClass();
                // Mode 0 rebuilds the list, replacing each message whose id equals the incoming
                // one and keeping the rest in order; with no match the new list holds the same
                // elements.
                Iterable iterable = (List) mutableState4.getValue();
                // collectionSizeOrDefault presizes to the list's size, or 10 when the value is not
                // a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((FamilyChatMessage) next).id == chatMessage.id) {
                        next = chatMessage;
                    }
                    arrayList.add(next);
                }
                mutableState4.setValue(arrayList);
                // After the edit the label is cleared to null, edit mode turned off through
                // MapUtils and the status text emptied.
                mutableState3.setValue(null);
                MapUtils.setEditMode(mutableState2, false);
                mutableState.setValue("");
                return unit;
            case 1:
                String str = (String) obj;
                str.getClass();
                // Modes 1 to 3 store the string and set label, flag and title; mode 1 uses the map
                // label with flag true, while modes 2 and 3 behave identically with the group
                // label and flag false.
                mutableState4.setValue(str);
                mutableState3.setValue("Карта");
                MapUtils.setFlag(mutableState2, true);
                mutableState.setValue("Настройки участника");
                return unit;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                mutableState4.setValue(str2);
                mutableState3.setValue("Группа");
                MapUtils.setFlag(mutableState2, false);
                mutableState.setValue("Настройки участника");
                return unit;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                mutableState4.setValue(str3);
                mutableState3.setValue("Группа");
                MapUtils.setFlag(mutableState2, false);
                mutableState.setValue("Настройки участника");
                return unit;
            case 4:
                Bitmap bitmap = (Bitmap) obj;
                // Bitmap modes ignore null, leaving all four slots untouched.
                if (bitmap != null) {
                    MapUtils.applyImage(mutableState4, mutableState3, mutableState2, mutableState, AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
                }
                return unit;
            case 5:
                Bitmap bitmap2 = (Bitmap) obj;
                if (bitmap2 != null) {
                    mutableState4.setValue(AndroidImageBitmap_androidKt.asImageBitmap(bitmap2));
                    // Mode 5 shows the bitmap and sets the other slots to 1, 0 and 0.
                    mutableState3.setValue(Float.valueOf(1.0f));
                    mutableState2.setValue(Float.valueOf(0.0f));
                    mutableState.setValue(Float.valueOf(0.0f));
                }
                return unit;
            default:
                FamilyChatMessage chatMessage2 = (FamilyChatMessage) obj;
                chatMessage2.getClass();
                // Default mode appends the message, then keeps only the first occurrence of each
                // id, so a message whose id is already in the list is dropped in favour of the
                // existing one; for ids [1, 2] plus 2 the result holds the old 1 and 2.
                List<FamilyChatMessage> merged = CollectionsKt.plus((Collection) mutableState4.getValue(), (Object) chatMessage2);
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (FamilyChatMessage chatMessage3 : merged) {
                    if (hashSet.add(chatMessage3.id)) {
                        arrayList2.add(chatMessage3);
                    }
                }
                // The deduplicated list is sorted by SortComparator(17) before storing, then the
                // other three slots are reset.
                mutableState4.setValue(CollectionsKt.sortedWith(arrayList2, new SortComparator(17)));
                mutableState3.setValue("");
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue("");
                return unit;
        }
    }
}
