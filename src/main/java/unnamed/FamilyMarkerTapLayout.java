/*
 * Immutable value for seven fields: device uid, person name, latitude, longitude, x and y offsets,
 * and icon scale. equals, hashCode and toString all cover every field, so instances with the same
 * values behave the same as keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyMarkerTapLayout {
    public final double latitude;
    public final double longitude;
    public final float offsetX;
    public final float offsetY;
    public final float iconScale;
    public final String deviceUid;
    public final String personName;

    /**
     * The three trailing floats are offsetX, offsetY and iconScale, in that order. hashCode calls
     * deviceUid.hashCode directly, so a null deviceUid makes hashCode throw.
     */
    public FamilyMarkerTapLayout(String deviceUid, String personName, double latitude, double longitude, float f, float f2, float f3) {
        this.deviceUid = deviceUid;
        this.personName = personName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.offsetX = f;
        this.offsetY = f2;
        this.iconScale = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FamilyMarkerTapLayout)) {
            return false;
        }
        FamilyMarkerTapLayout familyMarkerTapLayout = (FamilyMarkerTapLayout) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Intrinsics.areEqual((Object) this.deviceUid, (Object) familyMarkerTapLayout.deviceUid) && Intrinsics.areEqual((Object) this.personName, (Object) familyMarkerTapLayout.personName) && Double.compare(this.latitude, familyMarkerTapLayout.latitude) == 0 && Double.compare(this.longitude, familyMarkerTapLayout.longitude) == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        // The floats are compared with Float.compare, so the same NaN and signed-zero rules apply.
        float f = this.offsetX;
        float f2 = familyMarkerTapLayout.offsetX;
        if (Float.compare(f, f2) == 0) {
            float f3 = this.offsetY;
            float f4 = familyMarkerTapLayout.offsetY;
            if (Float.compare(f3, f4) == 0) {
                float f5 = this.iconScale;
                float f6 = familyMarkerTapLayout.iconScale;
                if (Float.compare(f5, f6) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order uid, name, latitude, longitude, offsetX, offsetY through
        // HashUtils helpers, each step with multiplier 31. The hash of iconScale is added last. A
        // field added to equals must also be added here so equal objects keep equal hashes.
        return Float.hashCode(this.iconScale) + HashUtils.combineFloat(this.offsetY, HashUtils.combineFloat(this.offsetX, HashUtils.mixDouble(this.longitude, HashUtils.mixDouble(this.latitude, HashUtils.mixString(this.deviceUid.hashCode() * 31, 31, this.personName), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.deviceUid;
        String str2 = this.personName;
        double d = this.latitude;
        double d2 = this.longitude;
        float f = this.offsetX;
        float f2 = this.offsetY;
        float f3 = this.iconScale;
        // The builder starts with the class name and the uid and name labels; the remaining fields
        // are appended in constructor order.
        StringBuilder sb = HashUtils.newBuilder("FamilyMarkerTapLayout(deviceUid=", str, ", personName=", str2, ", latitude=");
        sb.append(d);
        sb.append(", longitude=");
        sb.append(d2);
        sb.append(", offsetX=");
        sb.append(f);
        sb.append(", offsetY=");
        sb.append(f2);
        sb.append(", iconScale=");
        sb.append(f3);
        sb.append(")");
        return sb.toString();
    }
}
