/*
 * Receives a loaded value and writes it into Compose states; the constructor used decides how the
 * value is read. A list is handled by variant 0. It stores the list, may fill three notification
 * defaults from the first entry, and then clears a flag. A GroupSnapshot is handled by variant 1.
 * It publishes the snapshot's lists, marks loading done, and updates and persists the active group
 * when it changed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Variant 0 reuses the state slots for the notification defaults and the loading flag.
public final class GroupsLoadHandler implements Function1 {
    public final MutableState groupsState;
    public final MutableState detailsState;
    public final MutableState loadedState;
    public final SharedPreferences prefs;
    public final MutableState activeGroupUidState;
    public final MutableState activeGroupNameState;
    public final int variant;

    /**
     * Sets variant 1; only the position of prefs in the parameter list separates it from the other
     * constructor.
     */
    public GroupsLoadHandler(MutableState groupsState, MutableState detailsState, MutableState loadedState, SharedPreferences prefs, MutableState activeGroupUidState, MutableState activeGroupNameState) {
        this.variant = 1;
        this.groupsState = groupsState;
        this.detailsState = detailsState;
        this.loadedState = loadedState;
        this.prefs = prefs;
        this.activeGroupUidState = activeGroupUidState;
        this.activeGroupNameState = activeGroupNameState;
    }

    /**
     * Sets variant 0, which expects a List of ServerNotificationSetting.
     */
    public GroupsLoadHandler(SharedPreferences prefs, MutableState groupsState, MutableState detailsState, MutableState loadedState, MutableState activeGroupUidState, MutableState activeGroupNameState) {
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
                List list = (List) obj;
                this.groupsState.setValue(list);
                // An empty list is still stored and the flag still cleared, but no defaults are
                // applied.
                if (!list.isEmpty()) {
                    // A state is filled only when prefs lacks its key; keys already present leave
                    // their state untouched.
                    if (!this.prefs.contains("notification_common_low_battery_threshold")) {
                        // The threshold is clamped to 5..50; for example, 80 becomes 50 and 3
                        // becomes 5.
                        this.detailsState.setValue(RangesKt.coerceIn(((ServerNotificationSetting) CollectionsKt.first(list)).lowBatteryThreshold, 5, 50));
                    }
                    if (!this.prefs.contains("notification_common_offline_minutes")) {
                        // Seconds become whole minutes by integer division, then are clamped to
                        // 2..1440; for example, 90 s gives 1, which is raised to 2, and 7200 s
                        // gives 120.
                        this.loadedState.setValue(RangesKt.coerceIn(((ServerNotificationSetting) CollectionsKt.first(list)).offlineAfterSeconds / 60, 2, 1440));
                    }
                    if (!this.prefs.contains("notification_common_location_missing_minutes")) {
                        // Same conversion with a floor of 1: 30 s gives 0, which is raised to 1,
                        // and 100000 s gives 1666, which is capped at 1440.
                        this.activeGroupUidState.setValue(RangesKt.coerceIn(((ServerNotificationSetting) CollectionsKt.first(list)).locationMissingAfterSeconds / 60, 1, 1440));
                    }
                }
                this.activeGroupNameState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                GroupSnapshot state = (GroupSnapshot) obj;
                ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                // The first state holds the members (MemberActionLambda 7 seeds it with this
                // device when loading fails), the second the groups.
                this.groupsState.setValue(state.details);
                this.detailsState.setValue(state.groups);
                // Loading is marked done even when the snapshot has no active group.
                this.loadedState.setValue(Boolean.TRUE);
                ServerFamilyGroup active = state.activeGroup;
                // A null active group leaves the current selection and prefs unchanged.
                if (active != null) {
                    String name = active.name;
                    String guid = active.groupUid;
                    // A difference in either the uid or the name triggers the update; the current
                    // state values must be Strings or null, or the casts throw.
                    Boolean not_equals = !Intrinsics.areEqual((String) this.activeGroupUidState.getValue(), guid) || !Intrinsics.areEqual((String) this.activeGroupNameState.getValue(), name);
                    if (not_equals) {
                        this.activeGroupUidState.setValue(guid);
                        this.activeGroupNameState.setValue(name);
                        // apply() updates the in-memory prefs at once and writes to disk in the
                        // background, so this does not block the caller.
                        this.prefs.edit().putString("active_group_uid", guid).putString("active_group_name", name).apply();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
