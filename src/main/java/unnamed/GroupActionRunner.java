/*
 * Runs one of three actions when invoked, selected by the caseId that its constructor fixed:
 * adding a participant to a group, starting a FallDetectionSettingsTask on a new thread, or
 * removing a group and resetting related state. The generic fields argE to argM hold different
 * objects in each case, and invoke casts them back to the types its constructor stored. Results
 * surface through MutableState and SnapshotStateMap writes and through shared preferences.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class GroupActionRunner implements Function0 {
    /**
     * Meaning depends on caseId; the three constructors show what each case stores in these
     * fields.
     */
    public final Object argG;
    public final int caseId;
    public final MutableState argE;
    public final MutableState argF;
    public final Object argI;
    public final Object argL;
    public final Object argJ;
    public final Object argK;
    public final SharedPreferences prefs;
    public final Object argM;


    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                String str = (String) this.argG;
                SnapshotStateMap presets = (SnapshotStateMap) this.argJ;
                ServerFamilyGroup group = (ServerFamilyGroup) this.argL;
                DemoFamilyMember member = (DemoFamilyMember) this.argM;
                SnapshotStateMap flags = (SnapshotStateMap) this.argK;
                String groupKey = (String) this.argI;
                // A blank id, or one already listed, changes nothing except clearing the selection
                // below.
                if (!StringsKt.isBlank(str)) {
                    if (!((List) this.argE.getValue()).contains(str)) {
                        // Saves the current list with str appended, passing the state and groupKey
                        // along to GroupApi.saveParticipants.
                        GroupApi.saveParticipants(this.prefs, groupKey, this.argE, CollectionsKt.plus((List) this.argE.getValue(), str), true);
                        presets.put(str, new PresetEntry(group, member));
                        // The flag key joins the group's uid, a "|" and the member's encoded form,
                        // and starts as false.
                        flags.put(HashUtils.concat(group.groupUid, "|", GroupApi.encodeMember(member)), Boolean.FALSE);
                    }
                }
                // Runs in every path of this case, so the selection is always cleared.
                this.argF.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState message = (MutableState) this.argI;
                MutableState busy = (MutableState) this.argJ;
                String s = (String) this.argG;
                MutableState result = (MutableState) this.argK;
                Function0 onDone = (Function0) this.argL;
                Context context = (Context) this.argM;

                // The task starts unless argE is true and argF is blank; that one combination sets
                // a prompt message instead and leaves busy untouched.
                if (!((Boolean) this.argE.getValue()).booleanValue() || !StringsKt.isBlank((String) this.argF.getValue())) {
                    // busy is set and the message cleared before the thread starts, so the state
                    // changes at once; the task receives these states to update later.
                    busy.setValue(Boolean.TRUE);
                    message.setValue("");
                    new Thread(new FallDetectionSettingsTask(onDone, this.argE, this.argF, result, busy, message, context, this.prefs, s)).start();
                } else {
                    message.setValue("Выберите участника, которому отправлять тревогу.");
                }
                return Unit.INSTANCE;
            }
            default: {
                ServerFamilyGroup primaryObject = (ServerFamilyGroup) this.argL;
                String groupUid = primaryObject.groupUid;
                GroupApi.removeGroup((Context) this.argG, groupUid);
                // The active group is cleared only if its uid matches the removed one, ignoring
                // case. Both prefs keys are removed in one editor and committed with apply(),
                // which writes asynchronously.
                if (StringsKt.equals((String) this.argE.getValue(), groupUid, true)) {
                    this.argE.setValue("");
                    this.argF.setValue("");
                    this.prefs.edit().remove("active_group_uid").remove("active_group_name").apply();
                }
                ((MutableState) this.argI).setValue(CollectionsKt.emptyList());
                ((MutableState) this.argJ).setValue(Boolean.FALSE);
                ((MutableState) this.argK).setValue("Я");
                MutableState counter = (MutableState) this.argM;
                // Hands the counter's value, a step of 1 and the counter state to
                // HashUtils.increment. The group list, joined flag and member name above are reset
                // whether or not the removed group was active.
                HashUtils.increment((Number) counter.getValue(), 1, counter);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Add-participant case; argE holds the participant list and argF the selection to clear.
     */
    public GroupActionRunner(String participantUid, SnapshotStateMap presets, ServerFamilyGroup group, DemoFamilyMember member, SnapshotStateMap flags, MutableState participants, SharedPreferences sharedPreferences, String groupKey, MutableState selection) {
        this.caseId = 0;
        this.argG = participantUid;
        this.argJ = presets;
        this.argL = group;
        this.argM = member;
        this.argK = flags;
        this.argE = participants;
        this.prefs = sharedPreferences;
        this.argI = groupKey;
        this.argF = selection;
    }

    /**
     * Send case; argE gates the recipient check and argI receives messages.
     */
    public GroupActionRunner(Function0 onDone, MutableState enabled, MutableState recipient, MutableState message,
                             MutableState busy, MutableState result, Context context, SharedPreferences sharedPreferences, String uid) {
        this.caseId = 1;
        this.argE = enabled;
        this.argF = recipient;
        this.argI = message;
        this.argJ = busy;
        this.argG = uid;
        this.argK = result;
        this.argL = onDone;
        this.prefs = sharedPreferences;
        this.argM = context;
    }

    /**
     * Remove-group case; argE and argF hold the active group's uid and name.
     */
    public GroupActionRunner(Context context, ServerFamilyGroup primaryObject, SharedPreferences sharedPreferences, MutableState activeGroupUid, MutableState activeGroupName, MutableState groups,
                             MutableState joined, MutableState memberName, MutableState refreshCounter) {
        this.caseId = 2;
        this.argG = context;
        this.argL = primaryObject;
        this.prefs = sharedPreferences;
        this.argE = activeGroupUid;
        this.argF = activeGroupName;
        this.argI = groups;
        this.argJ = joined;
        this.argK = memberName;
        this.argM = refreshCounter;
    }

}
