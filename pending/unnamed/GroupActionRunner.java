package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class GroupActionRunner implements NullaryFunction {
    public final Object argG;
    public final int caseId;
    public final StateHolder argE;
    public final StateHolder argF;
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
                MapUtils2 presets = (MapUtils2) this.argJ;
                ServerFamilyGroup group = (ServerFamilyGroup) this.argL;
                GroupMember member = (GroupMember) this.argM;
                MapUtils2 flags = (MapUtils2) this.argK;
                String groupKey = (String) this.argI;
                if (!StringUtils2.isBlank(str)) {
                    if (!((List) this.argE.getValue()).contains(str)) {
                        GroupApi.saveParticipants(this.prefs, groupKey, this.argE, ListHelper.remove((List) this.argE.getValue(), str), true);
                        presets.put(str, new PresetEntry(group, member));
                        flags.put(HashUtils.concat(group.groupUid, "|", GroupApi.encodeMember(member)), Boolean.FALSE);
                    }
                }
                this.argF.setValue(null);
                return UnitResult.INSTANCE;
            }
            case 1: {
                StateHolder message = (StateHolder) this.argI;
                StateHolder busy = (StateHolder) this.argJ;
                String s = (String) this.argG;
                StateHolder result = (StateHolder) this.argK;
                NullaryFunction onDone = (NullaryFunction) this.argL;
                Context context = (Context) this.argM;

                if (!((Boolean) this.argE.getValue()).booleanValue() || !StringUtils2.isBlank((String) this.argF.getValue())) {
                    busy.setValue(Boolean.TRUE);
                    message.setValue("");
                    new Thread(new FallDetectionSettingsTask(onDone, this.argE, this.argF, result, busy, message, context, this.prefs, s)).start();
                } else {
                    message.setValue("Выберите участника, которому отправлять тревогу.");
                }
                return UnitResult.INSTANCE;
            }
            default: {
                ServerFamilyGroup primaryObject = (ServerFamilyGroup) this.argL;
                String groupUid = primaryObject.groupUid;
                GroupApi.removeGroup((Context) this.argG, groupUid);
                if (TextMatch.equalsIgnoreCase((String) this.argE.getValue(), groupUid)) {
                    this.argE.setValue("");
                    this.argF.setValue("");
                    this.prefs.edit().remove("active_group_uid").remove("active_group_name").apply();
                }
                ((StateHolder) this.argI).setValue(EmptyItems.INSTANCE);
                ((StateHolder) this.argJ).setValue(Boolean.FALSE);
                ((StateHolder) this.argK).setValue("Я");
                StateHolder counter = (StateHolder) this.argM;
                HashUtils.increment((Number) counter.getValue(), 1, counter);
                return UnitResult.INSTANCE;
            }
        }
    }

    public GroupActionRunner(String participantUid, MapUtils2 presets, ServerFamilyGroup group, GroupMember member, MapUtils2 flags, StateHolder participants, SharedPreferences sharedPreferences, String groupKey, StateHolder selection) {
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

    public GroupActionRunner(NullaryFunction onDone, StateHolder enabled, StateHolder recipient, StateHolder message,
                             StateHolder busy, StateHolder result, Context context, SharedPreferences sharedPreferences, String uid) {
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

    public GroupActionRunner(Context context, ServerFamilyGroup primaryObject, SharedPreferences sharedPreferences, StateHolder activeGroupUid, StateHolder activeGroupName, StateHolder groups,
                             StateHolder joined, StateHolder memberName, StateHolder refreshCounter) {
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
