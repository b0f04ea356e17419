package unnamed;

import java.util.Set;

/**
 * One member while NetworkTask case 7 merges the members of all groups by device uid: the groups
 * it was found in, whether it was online in any of them, and its freshest position report.
 */
public final class GroupMemberState {
    public final String deviceUid;
    public String name;
    public final Set groups;
    public boolean online;
    public Double latitude;
    public Double longitude;
    public int battery;
    public int speedKmh;
    public String recordedAt;
    public String heartbeatRecordedAt;
    public Boolean backgroundRestricted;

    public GroupMemberState(String deviceUid, String name, Set groups, boolean online, Double latitude, Double longitude,
            int battery, int speedKmh, String recordedAt, String heartbeatRecordedAt, Boolean backgroundRestricted) {
        this.deviceUid = deviceUid;
        this.name = name;
        this.groups = groups;
        this.online = online;
        this.latitude = latitude;
        this.longitude = longitude;
        this.battery = battery;
        this.speedKmh = speedKmh;
        this.recordedAt = recordedAt;
        this.heartbeatRecordedAt = heartbeatRecordedAt;
        this.backgroundRestricted = backgroundRestricted;
    }
}
