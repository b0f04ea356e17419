package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Variant 0 reuses the state slots for the notification defaults and the loading flag.
public final class GroupsLoadHandler implements OneArgFunction {
    public final ValueState groupsState;
    public final ValueState detailsState;
    public final ValueState loadedState;
    public final SharedPreferences prefs;
    public final ValueState activeGroupUidState;
    public final ValueState activeGroupNameState;
    public final int variant;

    /**
     * Sets variant 1, which takes a load result; the other constructor, with prefs first, sets
     * variant 0.
     */
    public GroupsLoadHandler(ValueState groupsState, ValueState detailsState, ValueState loadedState, SharedPreferences prefs, ValueState activeGroupUidState, ValueState activeGroupNameState) {
        this.variant = 1;
        this.groupsState = groupsState;
        this.detailsState = detailsState;
        this.loadedState = loadedState;
        this.prefs = prefs;
        this.activeGroupUidState = activeGroupUidState;
        this.activeGroupNameState = activeGroupNameState;
    }

    public GroupsLoadHandler(SharedPreferences prefs, ValueState groupsState, ValueState detailsState, ValueState loadedState, ValueState activeGroupUidState, ValueState activeGroupNameState) {
        this.variant = 0;
        this.prefs = prefs;
        this.groupsState = groupsState;
        this.detailsState = detailsState;
        this.loadedState = loadedState;
        this.activeGroupUidState = activeGroupUidState;
        this.activeGroupNameState = activeGroupNameState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a List of ServerNotificationSetting, and it replaces
                // groupsState even when the list is empty.
                List list = (List) obj;
                this.groupsState.setValue(list);
                // Defaults come only from the first setting, and only for keys absent from prefs,
                // so saved user values are kept.
                if (!list.isEmpty()) {
                    if (!this.prefs.contains("notification_common_low_battery_threshold")) {
                        this.detailsState.setValue(AppContextHolder.clamp(((ServerNotificationSetting) CollectionUtil.first(list)).lowBatteryThreshold, 5, 50));
                    }
                    if (!this.prefs.contains("notification_common_offline_minutes")) {
                        // Seconds become whole minutes by integer division and are then clamped to
                        // 2..1440; e.g. 90 s gives 1, which becomes 2.
                        this.loadedState.setValue(AppContextHolder.clamp(((ServerNotificationSetting) CollectionUtil.first(list)).offlineAfterSeconds / 60, 2, 1440));
                    }
                    if (!this.prefs.contains("notification_common_location_missing_minutes")) {
                        // The lower bound here is 1 minute, not 2 as for offline minutes.
                        this.activeGroupUidState.setValue(AppContextHolder.clamp(((ServerNotificationSetting) CollectionUtil.first(list)).locationMissingAfterSeconds / 60, 1, 1440));
                    }
                }
                // The loading flag is cleared even when the list was empty.
                this.activeGroupNameState.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            default:
                GroupsLoadResult state = (GroupsLoadResult) obj;
                ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                this.groupsState.setValue(state.groups);
                this.detailsState.setValue(state.details);
                this.loadedState.setValue(Boolean.TRUE);
                ServerFamilyGroup active = state.activeGroup;
                // A null active group leaves both the stored uid and the stored name unchanged.
                if (active != null) {
                    String name = active.name;
                    String guid = active.groupUid;
                    // Prefs are written only when the uid or the name differs from the current
                    // state.
                    Boolean not_equals = !ObjectUtils.areEqual((String) this.activeGroupUidState.getValue(), guid) || !ObjectUtils.areEqual((String) this.activeGroupNameState.getValue(), name);
                    if (not_equals) {
                        this.activeGroupUidState.setValue(guid);
                        this.activeGroupNameState.setValue(name);
                        // apply() saves in the background; the two state updates above take effect
                        // at once.
                        this.prefs.edit().putString("active_group_uid", guid).putString("active_group_name", name).apply();
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
