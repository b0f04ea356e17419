/*
 * Immutable value holding one family member's data: identity, last position, battery, speed,
 * several timestamps and optional device status flags. equals compares all 25 fields in
 * declaration order and treats a null as equal only to another null. hashCode folds the same
 * fields in the same order with multiplier 31. toString labels the output ServerFamilyMember, and
 * the one-argument constructor builds a placeholder from a device identifier alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyMemberResponse {
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit, so x.equals(x) is true without touching any field.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final so no subclass can break symmetry.
        if (!(obj instanceof FamilyMemberResponse)) {
            return false;
        }
        FamilyMemberResponse familyMemberResponse = (FamilyMemberResponse) obj;
        // Intrinsics.areEqual is null-safe, so two null references count as equal here, even for
        // fields that hashCode dereferences.
        if (!Intrinsics.areEqual(this.deviceUid, familyMemberResponse.deviceUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, familyMemberResponse.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedAt, familyMemberResponse.joinedAt)) {
            return false;
        }
        // The primitive fields photoVersion, battery, speedKmh and canSuperRing are compared by
        // value with != and ==.
        if (photoVersion != familyMemberResponse.photoVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, familyMemberResponse.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, familyMemberResponse.longitude)) {
            return false;
        }
        if (battery != familyMemberResponse.battery) {
            return false;
        }
        if (speedKmh != familyMemberResponse.speedKmh) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordedAt, familyMemberResponse.recordedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heartbeatRecordedAt, familyMemberResponse.heartbeatRecordedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, familyMemberResponse.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appActive, familyMemberResponse.appActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.internetAvailable, familyMemberResponse.internetAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkType, familyMemberResponse.networkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationEnabled, familyMemberResponse.locationEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationTransmitting, familyMemberResponse.locationTransmitting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fineLocationGranted, familyMemberResponse.fineLocationGranted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundLocationGranted, familyMemberResponse.backgroundLocationGranted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundRestricted, familyMemberResponse.backgroundRestricted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.charging, familyMemberResponse.charging)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastLocationAgeSeconds, familyMemberResponse.lastLocationAgeSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryRemainingMinutes, familyMemberResponse.batteryRemainingMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepsToday, familyMemberResponse.stepsToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepsAvailable, familyMemberResponse.stepsAvailable)) {
            return false;
        }
        return canSuperRing == familyMemberResponse.canSuperRing;
    }

    @Override
    public int hashCode() {
        // deviceUid, name, joinedAt, recordedAt, heartbeatRecordedAt, appVersion and networkType
        // are dereferenced without a null check, so hashCode throws NullPointerException if any of
        // them is null.
        int result = this.deviceUid.hashCode();
        // Each step multiplies the running value by 31 and adds the next field's hash, and int
        // overflow simply wraps. With two fields hashing to 1 and 2, the result so far is 1 * 31 +
        // 2 = 33.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.joinedAt.hashCode();
        // Long.hashCode folds the high and low 32 bits with XOR, so a photoVersion of 0
        // contributes 0.
        result = result * 31 + Long.hashCode(this.photoVersion);
        Double latitude = this.latitude;
        // Nullable fields contribute 0 when null, matching equals treating two nulls as equal.
        result = result * 31 + (latitude == null ? 0 : latitude.hashCode());
        Double longitude = this.longitude;
        result = result * 31 + (longitude == null ? 0 : longitude.hashCode());
        // Integer.hashCode returns the value itself, so a battery of 80 adds exactly 80 after the
        // multiply.
        result = result * 31 + Integer.hashCode(this.battery);
        result = result * 31 + Integer.hashCode(this.speedKmh);
        result = result * 31 + this.recordedAt.hashCode();
        result = result * 31 + this.heartbeatRecordedAt.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        Boolean appActive = this.appActive;
        result = result * 31 + (appActive == null ? 0 : appActive.hashCode());
        Boolean internetAvailable = this.internetAvailable;
        result = result * 31 + (internetAvailable == null ? 0 : internetAvailable.hashCode());
        result = result * 31 + this.networkType.hashCode();
        Boolean locationEnabled = this.locationEnabled;
        result = result * 31 + (locationEnabled == null ? 0 : locationEnabled.hashCode());
        Boolean locationTransmitting = this.locationTransmitting;
        result = result * 31 + (locationTransmitting == null ? 0 : locationTransmitting.hashCode());
        Boolean fineLocationGranted = this.fineLocationGranted;
        result = result * 31 + (fineLocationGranted == null ? 0 : fineLocationGranted.hashCode());
        Boolean backgroundLocationGranted = this.backgroundLocationGranted;
        result = result * 31 + (backgroundLocationGranted == null ? 0 : backgroundLocationGranted.hashCode());
        Boolean backgroundRestricted = this.backgroundRestricted;
        result = result * 31 + (backgroundRestricted == null ? 0 : backgroundRestricted.hashCode());
        Boolean charging = this.charging;
        result = result * 31 + (charging == null ? 0 : charging.hashCode());
        Integer lastLocationAgeSeconds = this.lastLocationAgeSeconds;
        result = result * 31 + (lastLocationAgeSeconds == null ? 0 : lastLocationAgeSeconds.hashCode());
        Integer batteryRemainingMinutes = this.batteryRemainingMinutes;
        result = result * 31 + (batteryRemainingMinutes == null ? 0 : batteryRemainingMinutes.hashCode());
        Integer stepsToday = this.stepsToday;
        result = result * 31 + (stepsToday == null ? 0 : stepsToday.hashCode());
        Boolean stepsAvailable = this.stepsAvailable;
        result = result * 31 + (stepsAvailable == null ? 0 : stepsAvailable.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, so canSuperRing changes the
        // final value by 6.
        return result * 31 + Boolean.hashCode(this.canSuperRing);
    }

    @Override
    public String toString() {
        // Prints fields in declaration order under the name ServerFamilyMember rather than the
        // class name. Null fields appear as the text null.
        return "ServerFamilyMember(deviceUid=" + this.deviceUid + ", name=" + this.name + ", joinedAt=" + this.joinedAt + ", photoVersion=" + this.photoVersion + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", battery=" + this.battery + ", speedKmh=" + this.speedKmh + ", recordedAt=" + this.recordedAt + ", heartbeatRecordedAt=" + this.heartbeatRecordedAt + ", appVersion=" + this.appVersion + ", appActive=" + this.appActive + ", internetAvailable=" + this.internetAvailable + ", networkType=" + this.networkType + ", locationEnabled=" + this.locationEnabled + ", locationTransmitting=" + this.locationTransmitting + ", fineLocationGranted=" + this.fineLocationGranted + ", backgroundLocationGranted=" + this.backgroundLocationGranted + ", backgroundRestricted=" + this.backgroundRestricted + ", charging=" + this.charging + ", lastLocationAgeSeconds=" + this.lastLocationAgeSeconds + ", batteryRemainingMinutes=" + this.batteryRemainingMinutes + ", stepsToday=" + this.stepsToday + ", stepsAvailable=" + this.stepsAvailable + ", canSuperRing=" + this.canSuperRing + ")";
    }

    /**
     * Takes all 25 values positionally with no validation. Many adjacent parameters share a type
     * (Boolean or String), so swapped arguments still compile.
     */
    public FamilyMemberResponse(String deviceUid, String name, String joinedAt, long photoVersion, Double latitude, Double longitude, int battery, int speedKmh, String recordedAt, String heartbeatRecordedAt, String appVersion, Boolean appActive, Boolean internetAvailable, String networkType, Boolean locationEnabled, Boolean locationTransmitting, Boolean fineLocationGranted, Boolean backgroundLocationGranted, Boolean backgroundRestricted, Boolean charging, Integer lastLocationAgeSeconds, Integer batteryRemainingMinutes, Integer stepsToday, Boolean stepsAvailable, boolean canSuperRing) {
        this.deviceUid = deviceUid;
        this.name = name;
        this.joinedAt = joinedAt;
        this.photoVersion = photoVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.battery = battery;
        this.speedKmh = speedKmh;
        this.recordedAt = recordedAt;
        this.heartbeatRecordedAt = heartbeatRecordedAt;
        this.appVersion = appVersion;
        this.appActive = appActive;
        this.internetAvailable = internetAvailable;
        this.networkType = networkType;
        this.locationEnabled = locationEnabled;
        this.locationTransmitting = locationTransmitting;
        this.fineLocationGranted = fineLocationGranted;
        this.backgroundLocationGranted = backgroundLocationGranted;
        this.backgroundRestricted = backgroundRestricted;
        this.charging = charging;
        this.lastLocationAgeSeconds = lastLocationAgeSeconds;
        this.batteryRemainingMinutes = batteryRemainingMinutes;
        this.stepsToday = stepsToday;
        this.stepsAvailable = stepsAvailable;
        this.canSuperRing = canSuperRing;
    }

    // Placeholder member for the given device, named "Я" with no known state.
    public FamilyMemberResponse(String deviceUid) {
        // Sets every String besides name to an empty string, photoVersion, battery and speedKmh to
        // 0, every nullable field to null and canSuperRing to false. Every field hashCode
        // dereferences is therefore non-null.
        this(deviceUid, "Я", "", 0L, null, null, 0, 0, "", "", "", null, null, "", null, null, null, null, null, null,
                null, null, null, null, false);
    }

    public final String deviceUid;
    public final String name;
    public final String joinedAt;
    public final long photoVersion;
    /**
     * Boxed Double, null in the placeholder, hashed as 0 when null.
     */
    public final Double latitude;
    public final Double longitude;
    /**
     * Plain ints cannot be null; the placeholder uses 0 for battery and speedKmh.
     */
    public final int battery;
    public final int speedKmh;
    public final String recordedAt;
    public final String heartbeatRecordedAt;
    public final String appVersion;
    /**
     * Boxed Booleans allow a third, null state, and equals keeps it distinct from both true and
     * false.
     */
    public final Boolean appActive;
    public final Boolean internetAvailable;
    public final String networkType;
    public final Boolean locationEnabled;
    public final Boolean locationTransmitting;
    public final Boolean fineLocationGranted;
    public final Boolean backgroundLocationGranted;
    public final Boolean backgroundRestricted;
    public final Boolean charging;
    /**
     * Boxed Integers keep null apart from 0, so a member with stepsToday 0 is not equal to one
     * with stepsToday null.
     */
    public final Integer lastLocationAgeSeconds;
    public final Integer batteryRemainingMinutes;
    public final Integer stepsToday;
    public final Boolean stepsAvailable;
    /**
     * The only primitive boolean, so it is always true or false; it is compared last in equals.
     */
    public final boolean canSuperRing;
}
