/*
 * Applies a group chosen by the user, given its uid and name as the two invoke arguments. It saves
 * the uid through ApiClient.saveActiveGroup, updates the Compose states it shares with its caller,
 * writes both values to SharedPreferences and bumps a switch counter. Both switch branches run
 * this same sequence and return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.SharedPreferences;

public final class GroupSwitchAction implements Function2 {
    public final int mode;
    public final MutableState groupLabel;
    public final MutableState statusLabel;
    public final MutableState switchCount;
    public final MutableState activeGroupName;
    public final MutableState activeGroupUid;
    public final SharedPreferences preferences;
    public final Context context;

    public GroupSwitchAction(Context context, SharedPreferences preferences, MutableState activeGroupUid, MutableState activeGroupName, MutableState switchCount, MutableState statusLabel, MutableState groupLabel, int mode) {
        this.mode = mode;
        this.context = context;
        this.preferences = preferences;
        this.activeGroupUid = activeGroupUid;
        this.activeGroupName = activeGroupName;
        this.switchCount = switchCount;
        this.statusLabel = statusLabel;
        this.groupLabel = groupLabel;
    }

    @Override
    public final Object invoke(Object uid, Object name) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState groupLabel = this.groupLabel;
        MutableState statusLabel = this.statusLabel;
        MutableState switchCount = this.switchCount;
        MutableState activeGroupName = this.activeGroupName;
        MutableState activeGroupUid = this.activeGroupUid;
        SharedPreferences preferences = this.preferences;
        Context context = this.context;
        String groupUid = (String) uid;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException on a null uid or name before any state or
                // storage is touched, so a bad call leaves nothing half-updated.
                groupUid.getClass();
                String groupName = (String) name;
                groupName.getClass();
                ApiClient.saveActiveGroup(context, groupUid);
                activeGroupUid.setValue(groupUid);
                activeGroupName.setValue(groupName);
                // Both keys are written through one editor; apply() commits them together and
                // writes to disk asynchronously.
                preferences.edit().putString("active_group_uid", groupUid).putString("active_group_name", groupName).apply();
                // The counter rises by one on every call, even when the same group is picked
                // again, e.g. 2 becomes 3; the stored value must be a Number or the cast fails.
                switchCount.setValue(Integer.valueOf(((Number) switchCount.getValue()).intValue() + 1));
                // Both labels are reset to fixed strings after each switch.
                statusLabel.setValue("Я");
                groupLabel.setValue("Группа");
                return unit;
            default:
                groupUid.getClass();
                String selectedName = (String) name;
                selectedName.getClass();
                ApiClient.saveActiveGroup(context, groupUid);
                activeGroupUid.setValue(groupUid);
                activeGroupName.setValue(selectedName);
                preferences.edit().putString("active_group_uid", groupUid).putString("active_group_name", selectedName).apply();
                switchCount.setValue(Integer.valueOf(((Number) switchCount.getValue()).intValue() + 1));
                statusLabel.setValue("Я");
                groupLabel.setValue("Группа");
                return unit;
        }
    }
}
