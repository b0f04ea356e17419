package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One switched notification setting of a member (MemberActionLambda 0-5, through
 * ApiClient.updateSettings): maps the member's ServerNotificationSetting to a copy with the one
 * flag set to value. code: 0 low battery, 1 offline, 2 online, 3 location missing, 4 geofence
 * enter, 5 geofence exit (the order of the /notification-settings fields).
 */
public final class NotificationFlagSetter implements Function1 {
    public final int code;
    public final boolean value;

    public NotificationFlagSetter(int code, boolean value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public final Object invoke(Object setting) {
        ServerNotificationSetting s = (ServerNotificationSetting) setting;
        boolean v = this.value;
        return new ServerNotificationSetting(s.targetDeviceUid, s.targetName, s.groups,
                this.code == 0 ? v : s.lowBatteryEnabled,
                this.code == 1 ? v : s.offlineEnabled,
                this.code == 2 ? v : s.onlineEnabled,
                this.code == 3 ? v : s.locationMissingEnabled,
                this.code == 4 ? v : s.geofenceEnterEnabled,
                this.code == 5 ? v : s.geofenceExitEnabled,
                s.lowBatteryThreshold, s.offlineAfterSeconds, s.locationMissingAfterSeconds);
    }
}
