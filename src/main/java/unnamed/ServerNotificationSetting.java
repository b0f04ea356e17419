/*
 * Immutable notification settings for one target device: the target's uid, name and groups, six
 * on/off switches for low battery, offline, online, location missing, geofence enter and geofence
 * exit, and three numeric limits. equals, hashCode and toString cover all twelve fields. copy
 * builds an updated instance from an existing one, using a bit mask to choose, field by field,
 * between the old value and the new argument. The target uid, name and groups always carry over
 * unchanged through copy.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ServerNotificationSetting {

    public final boolean geofenceEnterEnabled;

    public final boolean geofenceExitEnabled;

    public final List groups;

    public final String targetDeviceUid;

    public final String targetName;

    public final int locationMissingAfterSeconds;

    public final boolean locationMissingEnabled;

    /**
     * Stored as given; no range check is made, so negative or very large values pass through
     * unchanged.
     */
    public final int lowBatteryThreshold;

    public final boolean lowBatteryEnabled;

    public final int offlineAfterSeconds;

    public final boolean offlineEnabled;

    public final boolean onlineEnabled;

    /**
     * The switches come before the three numeric limits here, unlike the field declarations, and
     * copy passes its values in this constructor order.
     */
    public ServerNotificationSetting(String targetDeviceUid, String targetName, List groups, boolean lowBatteryEnabled, boolean offlineEnabled, boolean onlineEnabled, boolean locationMissingEnabled, boolean geofenceEnterEnabled, boolean geofenceExitEnabled, int lowBatteryThreshold, int offlineAfterSeconds, int locationMissingAfterSeconds) {
        this.targetDeviceUid = targetDeviceUid;
        this.targetName = targetName;
        this.groups = groups;
        this.lowBatteryEnabled = lowBatteryEnabled;
        this.offlineEnabled = offlineEnabled;
        this.onlineEnabled = onlineEnabled;
        this.locationMissingEnabled = locationMissingEnabled;
        this.geofenceEnterEnabled = geofenceEnterEnabled;
        this.geofenceExitEnabled = geofenceExitEnabled;
        this.lowBatteryThreshold = lowBatteryThreshold;
        this.offlineAfterSeconds = offlineAfterSeconds;
        this.locationMissingAfterSeconds = locationMissingAfterSeconds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerNotificationSetting)) {
            return false;
        }
        ServerNotificationSetting serverNotificationSetting = (ServerNotificationSetting) obj;
        // targetDeviceUid and targetName are compared with equals on this instance, so both must
        // be non-null here. groups goes through Intrinsics.areEqual instead.
        if (!this.targetDeviceUid.equals(serverNotificationSetting.targetDeviceUid) || !this.targetName.equals(serverNotificationSetting.targetName) || !Intrinsics.areEqual(this.groups, serverNotificationSetting.groups) || this.lowBatteryEnabled != serverNotificationSetting.lowBatteryEnabled || this.offlineEnabled != serverNotificationSetting.offlineEnabled || this.onlineEnabled != serverNotificationSetting.onlineEnabled || this.locationMissingEnabled != serverNotificationSetting.locationMissingEnabled || this.geofenceEnterEnabled != serverNotificationSetting.geofenceEnterEnabled || this.geofenceExitEnabled != serverNotificationSetting.geofenceExitEnabled || this.lowBatteryThreshold != serverNotificationSetting.lowBatteryThreshold || this.offlineAfterSeconds != serverNotificationSetting.offlineAfterSeconds || this.locationMissingAfterSeconds != serverNotificationSetting.locationMissingAfterSeconds) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains targetDeviceUid, targetName and groups first, then the six switches, multiplying
        // by 31 at each step. groups.hashCode() is called directly, so unlike equals this also
        // needs groups to be non-null.
        int booleanHash = (((((((this.groups.hashCode() + (this.targetDeviceUid.hashCode() * 31 + this.targetName.hashCode()) * 31) * 31 + Boolean.hashCode(this.lowBatteryEnabled)) * 31 + Boolean.hashCode(this.offlineEnabled)) * 31 + Boolean.hashCode(this.onlineEnabled)) * 31 + Boolean.hashCode(this.locationMissingEnabled)) * 31 + Boolean.hashCode(this.geofenceEnterEnabled)) * 31 + Boolean.hashCode(this.geofenceExitEnabled)) * 31;
        // The thresholds are folded last through HashUtils.combineInt with multiplier 31, and
        // locationMissingAfterSeconds is added without a further multiply.
        return Integer.hashCode(this.locationMissingAfterSeconds) + HashUtils.combineInt(this.offlineAfterSeconds, HashUtils.combineInt(this.lowBatteryThreshold, booleanHash, 31), 31);
    }

    public final String toString() {
        // HashUtils.builderOf seeds the builder with the prefix, uid and name pieces; the
        // remaining fields are appended in constructor order.
        StringBuilder builder = HashUtils.builderOf("ServerNotificationSetting(targetDeviceUid=", this.targetDeviceUid, ", targetName=", this.targetName, ", groups=");
        builder.append(this.groups);
        builder.append(", lowBatteryEnabled=");
        builder.append(this.lowBatteryEnabled);
        builder.append(", offlineEnabled=");
        builder.append(this.offlineEnabled);
        builder.append(", onlineEnabled=");
        builder.append(this.onlineEnabled);
        builder.append(", locationMissingEnabled=");
        builder.append(this.locationMissingEnabled);
        builder.append(", geofenceEnterEnabled=");
        builder.append(this.geofenceEnterEnabled);
        builder.append(", geofenceExitEnabled=");
        builder.append(this.geofenceExitEnabled);
        builder.append(", lowBatteryThreshold=");
        builder.append(this.lowBatteryThreshold);
        builder.append(", offlineAfterSeconds=");
        builder.append(this.offlineAfterSeconds);
        builder.append(", locationMissingAfterSeconds=");
        builder.append(this.locationMissingAfterSeconds);
        builder.append(")");
        return builder.toString();
    }

    /**
     * A set bit in mask keeps the source's value and a clear bit takes the argument. Bits 8
     * through 2048 map to the nine changeable fields in constructor order. For example, mask 4080
     * sets every one of those bits except 8, so only lowBatteryEnabled comes from its argument;
     * mask 0 takes all nine arguments.
     */
    public static ServerNotificationSetting copy(ServerNotificationSetting serverNotificationSetting, boolean lowBatteryEnabled, boolean offlineEnabled, boolean onlineEnabled, boolean locationMissingEnabled, boolean geofenceEnterEnabled, boolean geofenceExitEnabled, int lowBatteryThreshold, int offlineAfterSeconds, int locationMissingAfterSeconds, int mask) {
        String targetDeviceUid = serverNotificationSetting.targetDeviceUid;
        String targetName = serverNotificationSetting.targetName;
        List groups = serverNotificationSetting.groups;
        boolean newLowBatteryEnabled = (mask & 8) != 0 ? serverNotificationSetting.lowBatteryEnabled : lowBatteryEnabled;
        boolean newOfflineEnabled = (mask & 16) != 0 ? serverNotificationSetting.offlineEnabled : offlineEnabled;
        boolean newOnlineEnabled = (mask & 32) != 0 ? serverNotificationSetting.onlineEnabled : onlineEnabled;
        boolean newLocationMissingEnabled = (mask & 64) != 0 ? serverNotificationSetting.locationMissingEnabled : locationMissingEnabled;
        boolean newGeofenceEnterEnabled = (mask & 128) != 0 ? serverNotificationSetting.geofenceEnterEnabled : geofenceEnterEnabled;
        boolean newGeofenceExitEnabled = (mask & 256) != 0 ? serverNotificationSetting.geofenceExitEnabled : geofenceExitEnabled;
        int newLowBatteryThreshold = (mask & 512) != 0 ? serverNotificationSetting.lowBatteryThreshold : lowBatteryThreshold;
        int newOfflineAfterSeconds = (mask & 1024) != 0 ? serverNotificationSetting.offlineAfterSeconds : offlineAfterSeconds;
        // Bit 2048 is the highest bit read; any higher bits in mask have no effect.
        int newLocationMissingAfterSeconds = (mask & 2048) != 0 ? serverNotificationSetting.locationMissingAfterSeconds : locationMissingAfterSeconds;
        return new ServerNotificationSetting(targetDeviceUid, targetName, groups, newLowBatteryEnabled, newOfflineEnabled, newOnlineEnabled, newLocationMissingEnabled, newGeofenceEnterEnabled, newGeofenceExitEnabled, newLowBatteryThreshold, newOfflineAfterSeconds, newLocationMissingAfterSeconds);
    }
}
