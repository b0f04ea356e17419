/*
 * Immutable value record for one member row: group names, a connection flag, optional coordinates,
 * battery, speed, two timestamp strings, an optional restriction flag and a photo version. equals,
 * hashCode and toString each cover all twelve fields in declaration order, so two rows match in
 * sets and maps only when every field is equal, photoVersion included.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllGroupsOnlineMember {
    public final String deviceUid;
    public final String name;
    public final List<String> groupNames;
    public final boolean connected;
    /**
     * Nullable, like longitude; a null adds 0 to the hash.
     */
    public final Double latitude;
    public final Double longitude;
    public final int battery;
    public final int speedKmh;
    /**
     * Kept exactly as given; nothing here parses or checks the format.
     */
    public final String recordedAt;
    public final String heartbeatRecordedAt;
    /**
     * Nullable, and in equals a null is distinct from false.
     */
    public final Boolean backgroundRestricted;
    /**
     * Part of equality, so two rows that differ only here are not equal.
     */
    public final long photoVersion;

    public AllGroupsOnlineMember(String deviceUid, String name, List<String> groupNames, boolean connected, Double d, Double d2, int battery, int speedKmh, String recordedAt, String heartbeatRecordedAt, Boolean bool, long photoVersion) {
        this.deviceUid = deviceUid;
        this.name = name;
        this.groupNames = groupNames;
        this.connected = connected;
        this.latitude = d;
        this.longitude = d2;
        this.battery = battery;
        this.speedKmh = speedKmh;
        this.recordedAt = recordedAt;
        this.heartbeatRecordedAt = heartbeatRecordedAt;
        this.backgroundRestricted = bool;
        this.photoVersion = photoVersion;
    }

    // bit 0x400 of the mask leaves backgroundRestricted unset; photoVersion always starts at 0
    public AllGroupsOnlineMember(String str, String str2, List list, boolean z, Double d, Double d2, int i, int i2, String str3, String str4, Boolean bool, int i3) {
        // Other bits of the mask are ignored; mask 0x400 passes null where mask 0 passes bool
        // through.
        this(str, str2, list, z, d, d2, i, i2, str3, str4, (i3 & 1024) != 0 ? null : bool, 0L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllGroupsOnlineMember)) {
            return false;
        }
        AllGroupsOnlineMember allGroupsOnlineMember = (AllGroupsOnlineMember) other;
        // Fields are compared in declaration order, stopping at the first mismatch; object fields
        // go through Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.deviceUid, allGroupsOnlineMember.deviceUid) || !Intrinsics.areEqual(this.name, allGroupsOnlineMember.name) || !Intrinsics.areEqual(this.groupNames, allGroupsOnlineMember.groupNames) || this.connected != allGroupsOnlineMember.connected || !Intrinsics.areEqual(this.latitude, allGroupsOnlineMember.latitude) || !Intrinsics.areEqual(this.longitude, allGroupsOnlineMember.longitude) || this.battery != allGroupsOnlineMember.battery || this.speedKmh != allGroupsOnlineMember.speedKmh || !Intrinsics.areEqual(this.recordedAt, allGroupsOnlineMember.recordedAt) || !Intrinsics.areEqual(this.heartbeatRecordedAt, allGroupsOnlineMember.heartbeatRecordedAt) || !Intrinsics.areEqual(this.backgroundRestricted, allGroupsOnlineMember.backgroundRestricted)) {
            return false;
        }
        if (this.photoVersion == allGroupsOnlineMember.photoVersion) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before the next field is added. deviceUid
        // and groupNames are dereferenced directly, so hashCode needs them non-null, while
        // latitude, longitude and backgroundRestricted add 0 when null.
        int nameHash = HashCodes.mix(this.deviceUid.hashCode() * 31, 31, this.name);
        int connectedHash = DataClassSupport.mixBoolean((this.groupNames.hashCode() + nameHash) * 31, 31, this.connected);
        Double d = this.latitude;
        int iHashCode2 = (connectedHash + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.longitude;
        int iHashCode3 = (iHashCode2 + (d2 == null ? 0 : d2.hashCode())) * 31;
        int batteryHash = DataClassSupport.mixInt(this.battery, iHashCode3, 31);
        int textHash = HashCodes.mix(HashCodes.mix(DataClassSupport.mixInt(this.speedKmh, batteryHash, 31), 31, this.recordedAt), 31, this.heartbeatRecordedAt);
        Boolean bool = this.backgroundRestricted;
        int iHashCode4 = (textHash + (bool != null ? bool.hashCode() : 0)) * 31;
        // photoVersion is added last, without a further multiply.
        return Long.hashCode(this.photoVersion) + iHashCode4;
    }

    @Override
    public String toString() {
        // Prints every field as field=value in declaration order inside
        // AllGroupsOnlineMember(...).
        return DataClassSupport.builder("AllGroupsOnlineMember(deviceUid=", this.deviceUid, ", name=", this.name, ", groupNames=").append(this.groupNames)
                .append(", connected=").append(this.connected).append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude)
                .append(", battery=").append(this.battery).append(", speedKmh=").append(this.speedKmh).append(", recordedAt=").append(this.recordedAt)
                .append(", heartbeatRecordedAt=").append(this.heartbeatRecordedAt).append(", backgroundRestricted=").append(this.backgroundRestricted)
                .append(", photoVersion=").append(this.photoVersion).append(")").toString();
    }
}
