/*
 * Each instance holds the states and data one confirm button needs, and invoke runs them when the
 * button is tapped. The constructor used fixes kind, and kind alone picks the branch. Kind 6 hands
 * the group to the screen's action. Kinds 7 and 8 share the rename path and differ only in where
 * the group uid comes from. Fields a kind does not use are left null, so invoke reads only the
 * ones its branch set.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.welbevio.app.DemoFamilyMember;

/**
 * Confirm buttons of the people screen's dialogs (GroupListContent 6-8).
 * <ul>
 * <li>Delete group (6): the check-and-delete runs through the screen's action with the group and
 * the callback for the outcome, while the button shows "Проверка..." (busy); the confirmation
 * closes.</li>
 * <li>Rename participant (7, 8): the trimmed name is kept on this device for the member
 * (prefs "member_custom_name_<uid>", removed when blank), the member shows it in its group's list,
 * and the dialog closes.</li>
 * </ul>
 */
public final class PreferenceActionTask implements Function0 {
    /**
     * 6 for delete group, 7 or 8 for rename; set once by the constructor.
     */
    public final int kind;
    public final Function2 action;
    public final Function1 onDone;
    public final DemoFamilyMember member;
    public final ServerFamilyGroup group;
    /**
     * Reused by kind: the busy flag for 6, the edited name text for 7 and 8.
     */
    public final MutableState first;
    /**
     * For 7 and 8 this is the dialog state that invoke closes at the end.
     */
    public final MutableState second;
    /**
     * The confirmation state, set only for kind 6.
     */
    public final MutableState third;
    public final SnapshotStateMap membersByGroup;
    public final SharedPreferences prefs;
    /**
     * Key into membersByGroup for the rename path; kind 6 copies it from the group but does not
     * read it.
     */
    public final String groupUid;

    public PreferenceActionTask(Function2 action, ServerFamilyGroup group, MutableState busy, MutableState note, Function1 onDone, MutableState confirm) {
        this.kind = 6;
        this.action = action;
        this.onDone = onDone;
        this.member = null;
        this.group = group;
        this.first = busy;
        this.second = note;
        this.third = confirm;
        this.membersByGroup = null;
        this.prefs = null;
        this.groupUid = group.groupUid;
    }

    public PreferenceActionTask(DemoFamilyMember member, MutableState name, MutableState dialog, SnapshotStateMap membersByGroup, SharedPreferences prefs, String groupUid) {
        this.kind = 7;
        this.action = null;
        this.onDone = null;
        this.member = member;
        this.group = null;
        this.first = name;
        this.second = dialog;
        this.third = null;
        this.membersByGroup = membersByGroup;
        this.prefs = prefs;
        this.groupUid = groupUid;
    }

    /**
     * Same as kind 7, but the uid comes from group, which must not be null here.
     */
    public PreferenceActionTask(DemoFamilyMember member, MutableState name, MutableState dialog, ServerFamilyGroup group, SnapshotStateMap membersByGroup, SharedPreferences prefs) {
        this.kind = 8;
        this.action = null;
        this.onDone = null;
        this.member = member;
        this.group = group;
        this.first = name;
        this.second = dialog;
        this.third = null;
        this.membersByGroup = membersByGroup;
        this.prefs = prefs;
        this.groupUid = group.groupUid;
    }

    @Override
    public final Object invoke() {
        // Busy goes on and the confirmation closes before the action starts; what follows is up to
        // action and onDone.
        if (this.kind == 6) {
            this.first.setValue(Boolean.TRUE);
            this.third.setValue(null);
            this.action.invoke(this.group, this.onDone);
            return Unit.INSTANCE;
        }
        // Trimmed first, so "  Anna " is stored as "Anna", and a name made only of spaces counts
        // as blank.
        String name = ((String) this.first.getValue()).trim();
        String key = "member_custom_name_" + this.member.deviceUid;
        // A blank name only drops the saved custom name; the group's list is left as it is.
        if (name.isEmpty()) {
            this.prefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().putString(key, name).apply();
            Object members = this.membersByGroup.get(this.groupUid);
            // If the group has no entry or the entry is not a list, the map stays unchanged,
            // though the name is still saved.
            if (members instanceof List) {
                List renamed = new ArrayList();
                for (Object item : (List) members) {
                    boolean same = item instanceof DemoFamilyMember && ((DemoFamilyMember) item).deviceUid.equals(this.member.deviceUid);
                    // Every item with the member's device uid gets a renamed copy, so a member
                    // listed twice is renamed twice; other items go in unchanged and in order.
                    renamed.add(same ? PeopleUi.renamed((DemoFamilyMember) item, name) : item);
                }
                // A new list is put back rather than edited in place, so the snapshot map records
                // a change and its readers recompose.
                this.membersByGroup.put(this.groupUid, renamed);
            }
        }
        // The dialog state may hold a flag or an object; it is closed with false or null to match.
        this.second.setValue(this.second.getValue() instanceof Boolean ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
