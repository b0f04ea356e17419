package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GroupSwitchAction implements l80 {
    public final int mode;
    public final n91 groupLabel;
    public final n91 statusLabel;
    public final n91 switchCount;
    public final n91 activeGroupName;
    public final n91 activeGroupUid;
    public final SharedPreferences preferences;
    public final Context context;

    public GroupSwitchAction(Context context, SharedPreferences preferences, n91 activeGroupUid, n91 activeGroupName, n91 switchCount, n91 statusLabel, n91 groupLabel, int mode) {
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
    public final Object f(Object uid, Object name) {
        int mode = this.mode;
        tf2 unit = tf2.a;
        n91 groupLabel = this.groupLabel;
        n91 statusLabel = this.statusLabel;
        n91 switchCount = this.switchCount;
        n91 activeGroupName = this.activeGroupName;
        n91 activeGroupUid = this.activeGroupUid;
        SharedPreferences preferences = this.preferences;
        Context context = this.context;
        String groupUid = (String) uid;
        switch (mode) {
            case 0:
                groupUid.getClass();
                String groupName = (String) name;
                groupName.getClass();
                ApiClient.saveActiveGroup(context, groupUid);
                activeGroupUid.setValue(groupUid);
                activeGroupName.setValue(groupName);
                preferences.edit().putString("active_group_uid", groupUid).putString("active_group_name", groupName).apply();
                switchCount.setValue(Integer.valueOf(((Number) switchCount.getValue()).intValue() + 1));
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
