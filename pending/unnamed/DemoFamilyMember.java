/*
 * Holds one family member's display and tracking data as an immutable value: text for name and
 * place, battery and movement, position and speed, timestamps, and app and device health flags.
 * The full constructor stores every field after rejecting a null deviceUid, heartbeatRecordedAt or
 * appVersion. The masked constructor builds a basic record with the health fields left empty, and
 * copy derives a new record from an existing one, choosing the old or new value per field by mask
 * bits. equals, hashCode and toString each cover all 26 fields, so records built from the same
 * values compare equal and hash alike.
 */
package unnamed;

public final class DemoFamilyMember {
    public final String name;
    public final String place;
    public final String updated;
    public final int battery;
    public final String movement;
    /**
     * accent is a raw long that equals compares through mf2.a and toString prints through hm.h;
     * the other primitive fields are compared with == and appended as they are.
     */
    public final long accent;
    public final String avatar;
    public final boolean connected;
    /**
     * deviceUid, heartbeatRecordedAt and appVersion are the only references the full constructor
     * checks for null; the masked constructor can replace deviceUid and heartbeatRecordedAt with
     * empty text before that check.
     */
    public final String deviceUid;
    /**
     * Position is boxed so it can be absent: the masked constructor stores null for latitude with
     * bit 512 and for longitude with bit 1024, and equals, hashCode and toString all accept the
     * nulls.
     */
    public final Double latitude;
    public final Double longitude;
    public final int speedKmh;
    public final String recordedAt;
    public final String heartbeatRecordedAt;
    public final String appVersion;
    /**
     * The boxed health fields from here to stepsAvailable may be null; the masked constructor
     * leaves all of them null, and hashCode counts a null one as 0.
     */
    public final Boolean appActive;
    public final Boolean internetAvailable;
    public final String networkType;
    public final Boolean locationEnabled;
    public final Boolean locationTransmitting;
    public final Boolean backgroundRestricted;
    public final Boolean charging;
    public final Integer batteryRemainingMinutes;
    public final Integer stepsToday;
    public final Boolean stepsAvailable;
    /**
     * canSuperRing is a plain boolean, so unlike the boxed flags it has no null case; the masked
     * constructor always sets it to false.
     */
    public final boolean canSuperRing;

    public DemoFamilyMember(String name, String place, String updated, int battery, String movement, long accent, String avatar, boolean connected, String deviceUid, Double latitude, Double longitude, int speedKmh, String recordedAt, String heartbeatRecordedAt, String appVersion, Boolean appActive, Boolean internetAvailable, String networkType, Boolean locationEnabled, Boolean locationTransmitting, Boolean backgroundRestricted, Boolean charging, Integer batteryRemainingMinutes, Integer stepsToday, Boolean stepsAvailable, boolean canSuperRing) {
        // Calling getClass dereferences the argument, so a null deviceUid, heartbeatRecordedAt or
        // appVersion throws NullPointerException before any field is set; the other reference
        // arguments are stored unchecked.
        deviceUid.getClass();
        heartbeatRecordedAt.getClass();
        appVersion.getClass();
        this.name = name;
        this.place = place;
        this.updated = updated;
        this.battery = battery;
        this.movement = movement;
        this.accent = accent;
        this.avatar = avatar;
        this.connected = connected;
        this.deviceUid = deviceUid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedKmh = speedKmh;
        this.recordedAt = recordedAt;
        this.heartbeatRecordedAt = heartbeatRecordedAt;
        this.appVersion = appVersion;
        this.appActive = appActive;
        this.internetAvailable = internetAvailable;
        this.networkType = networkType;
        this.locationEnabled = locationEnabled;
        this.locationTransmitting = locationTransmitting;
        this.backgroundRestricted = backgroundRestricted;
        this.charging = charging;
        this.batteryRemainingMinutes = batteryRemainingMinutes;
        this.stepsToday = stepsToday;
        this.stepsAvailable = stepsAvailable;
        this.canSuperRing = canSuperRing;
    }

    /**
     * Each mask bit from 256 to 8192 replaces one argument with a default before the full
     * constructor runs: 256 gives an empty deviceUid, 512 and 1024 null coordinates, 2048 speed 0,
     * 4096 and 8192 empty timestamps. For example, mask 768 (256 + 512) ignores the deviceUid and
     * latitude arguments, so a null deviceUid passes the check. Bits below 256 have no effect.
     * appVersion and networkType always become empty text, the boxed health fields null and
     * canSuperRing false.
     */
    public DemoFamilyMember(String name, String place, String updated, int battery, String movement, long accent, String avatar, boolean connected, String deviceUid, Double latitude, Double longitude, int speedKmh, String recordedAt, String heartbeatRecordedAt, int mask) {
        this(name, place, updated, battery, movement, accent, avatar, connected, (mask & 256) != 0 ? "" : deviceUid, (mask & 512) != 0 ? null : latitude, (mask & 1024) != 0 ? null : longitude, (mask & 2048) != 0 ? 0 : speedKmh, (mask & 4096) != 0 ? "" : recordedAt, (mask & 8192) != 0 ? "" : heartbeatRecordedAt, "", null, null, "", null, null, null, null, null, null, null, false);
    }

    /**
     * A set mask bit keeps the field from member and a clear bit takes the argument: 1 name, 4
     * updated, 8 battery, 128 connected, 512 latitude, 1024 longitude, 2048 speedKmh, 4096
     * recordedAt, 8192 heartbeatRecordedAt. With mask 13 (1 + 4 + 8), name, updated and battery
     * stay as they were, and connected plus the position and time arguments are used. place,
     * movement, accent, avatar, deviceUid and all health fields always come from member. The full
     * constructor still runs, so a null heartbeatRecordedAt argument throws unless bit 8192 is
     * set.
     */
    public static DemoFamilyMember copy(DemoFamilyMember member, String name, String updated, int battery, boolean connected, Double latitude, Double longitude, int speedKmh, String recordedAt, String heartbeatRecordedAt, int mask) {
        String name2 = (mask & 1) != 0 ? member.name : name;
        String place = member.place;
        String updated2 = (mask & 4) != 0 ? member.updated : updated;
        int battery2 = (mask & 8) != 0 ? member.battery : battery;
        String movement = member.movement;
        long accent = member.accent;
        String avatar = member.avatar;
        boolean connected2 = (mask & 128) != 0 ? member.connected : connected;
        String deviceUid = member.deviceUid;
        Double latitude2 = (mask & 512) != 0 ? member.latitude : latitude;
        Double longitude2 = (mask & 1024) != 0 ? member.longitude : longitude;
        int speedKmh2 = (mask & 2048) != 0 ? member.speedKmh : speedKmh;
        String recordedAt2 = (mask & 4096) != 0 ? member.recordedAt : recordedAt;
        String heartbeatRecordedAt2 = (mask & 8192) != 0 ? member.heartbeatRecordedAt : heartbeatRecordedAt;
        return new DemoFamilyMember(name2, place, updated2, battery2, movement, accent, avatar, connected2, deviceUid, latitude2, longitude2, speedKmh2, recordedAt2, heartbeatRecordedAt2, member.appVersion, member.appActive, member.internetAvailable, member.networkType, member.locationEnabled, member.locationTransmitting, member.backgroundRestricted, member.charging, member.batteryRemainingMinutes, member.stepsToday, member.stepsAvailable, member.canSuperRing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a DemoFamilyMember, null included, is unequal.
        if (!(obj instanceof DemoFamilyMember)) {
            return false;
        }
        DemoFamilyMember other = (DemoFamilyMember) obj;
        // Fields are compared in declaration order and the first mismatch returns false; reference
        // fields go through nh0.g and primitive ones through ==.
        if (!nh0.g(this.name, other.name) || !nh0.g(this.place, other.place) || !nh0.g(this.updated, other.updated) || this.battery != other.battery || !nh0.g(this.movement, other.movement)) {
            return false;
        }
        int colorStable = hm.h;
        // accent is the only field compared through mf2.a rather than nh0.g or ==.
        if (!mf2.a(this.accent, other.accent) || !nh0.g(this.avatar, other.avatar) || this.connected != other.connected || !nh0.g(this.deviceUid, other.deviceUid) || !nh0.g(this.latitude, other.latitude) || !nh0.g(this.longitude, other.longitude) || this.speedKmh != other.speedKmh || !nh0.g(this.recordedAt, other.recordedAt) || !nh0.g(this.heartbeatRecordedAt, other.heartbeatRecordedAt) || !nh0.g(this.appVersion, other.appVersion) || !nh0.g(this.appActive, other.appActive) || !nh0.g(this.internetAvailable, other.internetAvailable) || !nh0.g(this.networkType, other.networkType) || !nh0.g(this.locationEnabled, other.locationEnabled) || !nh0.g(this.locationTransmitting, other.locationTransmitting) || !nh0.g(this.backgroundRestricted, other.backgroundRestricted) || !nh0.g(this.charging, other.charging) || !nh0.g(this.batteryRemainingMinutes, other.batteryRemainingMinutes) || !nh0.g(this.stepsToday, other.stepsToday) || !nh0.g(this.stepsAvailable, other.stepsAvailable) || this.canSuperRing != other.canSuperRing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds one field into the running value with multiplier 31, in declaration
        // order. name is hashed by calling its own hashCode, so a null name throws
        // NullPointerException here.
        int hash = HashUtils.hashString(HashUtils.hashString(this.name.hashCode() * 31, 31, this.place), 31, this.updated);
        int hash2 = HashUtils.hashString(CommonHelpers.hashInt(this.battery, hash, 31), 31, this.movement);
        int colorStable = hm.h;
        int hash3 = HashUtils.hashString(CommonHelpers.hashBoolean(HashUtils.hashString(CommonHelpers.hashLong(hash2, 31, this.accent), 31, this.avatar), 31, this.connected), 31, this.deviceUid);
        int zero = 0;
        Double latitude = this.latitude;
        // The inline steps add the field's hash, or 0 when it is null, then multiply by 31: with
        // hash3 = 2 and a null latitude, hash4 = (2 + 0) * 31 = 62.
        int hash4 = (hash3 + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        int hash5 = (hash4 + (longitude == null ? 0 : longitude.hashCode())) * 31;
        int hash6 = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(CommonHelpers.hashInt(this.speedKmh, hash5, 31), 31, this.recordedAt), 31, this.heartbeatRecordedAt), 31, this.appVersion);
        Boolean appActive = this.appActive;
        int hash7 = (hash6 + (appActive == null ? 0 : appActive.hashCode())) * 31;
        Boolean internetAvailable = this.internetAvailable;
        int hash8 = HashUtils.hashString((hash7 + (internetAvailable == null ? 0 : internetAvailable.hashCode())) * 31, 31, this.networkType);
        Boolean locationEnabled = this.locationEnabled;
        int hash9 = (hash8 + (locationEnabled == null ? 0 : locationEnabled.hashCode())) * 31;
        Boolean locationTransmitting = this.locationTransmitting;
        int hash10 = (hash9 + (locationTransmitting == null ? 0 : locationTransmitting.hashCode())) * 31;
        Boolean backgroundRestricted = this.backgroundRestricted;
        int hash11 = (hash10 + (backgroundRestricted == null ? 0 : backgroundRestricted.hashCode())) * 31;
        Boolean charging = this.charging;
        int hash12 = (hash11 + (charging == null ? 0 : charging.hashCode())) * 31;
        Integer batteryRemainingMinutes = this.batteryRemainingMinutes;
        int hash13 = (hash12 + (batteryRemainingMinutes == null ? 0 : batteryRemainingMinutes.hashCode())) * 31;
        Integer stepsToday = this.stepsToday;
        int hash14 = (hash13 + (stepsToday == null ? 0 : stepsToday.hashCode())) * 31;
        Boolean stepsAvailable = this.stepsAvailable;
        int hash15 = (hash14 + (stepsAvailable != null ? stepsAvailable.hashCode() : zero)) * 31;
        // canSuperRing is added last with no further multiply: true adds 1231 and false 1237.
        // Overflow along the chain wraps, as int arithmetic does.
        return Boolean.hashCode(this.canSuperRing) + hash15;
    }

    @Override
    public final String toString() {
        // accent is the one field not appended as its raw value; its text comes from hm.h.
        String accentText = hm.h(this.accent);
        String name = this.name;
        String place = this.place;
        String updated = this.updated;
        int battery = this.battery;
        String movement = this.movement;
        String avatar = this.avatar;
        boolean connected = this.connected;
        String deviceUid = this.deviceUid;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        int speedKmh = this.speedKmh;
        String recordedAt = this.recordedAt;
        String heartbeatRecordedAt = this.heartbeatRecordedAt;
        String appVersion = this.appVersion;
        Boolean appActive = this.appActive;
        Boolean internetAvailable = this.internetAvailable;
        String networkType = this.networkType;
        Boolean locationEnabled = this.locationEnabled;
        Boolean locationTransmitting = this.locationTransmitting;
        Boolean backgroundRestricted = this.backgroundRestricted;
        Boolean charging = this.charging;
        Integer batteryRemainingMinutes = this.batteryRemainingMinutes;
        Integer stepsToday = this.stepsToday;
        Boolean stepsAvailable = this.stepsAvailable;
        boolean canSuperRing = this.canSuperRing;
        // The output has the form DemoFamilyMember(name=..., place=..., ...) with fields in
        // declaration order, and each field appended through sb prints a null as the text null.
        StringBuilder sb = CommonHelpers.builderOf("DemoFamilyMember(name=", name, ", place=", place, ", updated=");
        sb.append(updated);
        sb.append(", battery=");
        sb.append(battery);
        sb.append(", movement=");
        sb.append(movement);
        sb.append(", accent=");
        sb.append(accentText);
        sb.append(", avatar=");
        sb.append(avatar);
        sb.append(", connected=");
        sb.append(connected);
        sb.append(", deviceUid=");
        sb.append(deviceUid);
        sb.append(", latitude=");
        sb.append(latitude);
        sb.append(", longitude=");
        sb.append(longitude);
        sb.append(", speedKmh=");
        sb.append(speedKmh);
        sb.append(", recordedAt=");
        sb.append(recordedAt);
        sb.append(", heartbeatRecordedAt=");
        sb.append(heartbeatRecordedAt);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", appActive=");
        sb.append(appActive);
        sb.append(", internetAvailable=");
        sb.append(internetAvailable);
        sb.append(", networkType=");
        sb.append(networkType);
        sb.append(", locationEnabled=");
        sb.append(locationEnabled);
        sb.append(", locationTransmitting=");
        sb.append(locationTransmitting);
        sb.append(", backgroundRestricted=");
        sb.append(backgroundRestricted);
        sb.append(", charging=");
        sb.append(charging);
        sb.append(", batteryRemainingMinutes=");
        sb.append(batteryRemainingMinutes);
        sb.append(", stepsToday=");
        sb.append(stepsToday);
        sb.append(", stepsAvailable=");
        sb.append(stepsAvailable);
        sb.append(", canSuperRing=");
        sb.append(canSuperRing);
        sb.append(")");
        return sb.toString();
    }
}
