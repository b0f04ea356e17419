/*
 * Holds one saved place as an immutable value and gives it field-by-field equals, hashCode and
 * toString. equals compares all seven fields. hashCode folds the same fields through HashUtils
 * with multiplier 31, so a field added to one method must be added to the other to keep them
 * consistent. The string fields are dereferenced without null checks, so a null groupUid, name or
 * sourceDeviceUid makes equals or hashCode throw NullPointerException.
 */
package unnamed;

public final class SavedPlaceSummary {
    public final int id;
    public final String groupUid;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final int radiusMeters;
    public final String sourceDeviceUid;

    public SavedPlaceSummary(int id, String groupUid, String name, double latitude, double longitude, int radiusMeters, String sourceDeviceUid) {
        this.id = id;
        this.groupUid = groupUid;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusMeters = radiusMeters;
        this.sourceDeviceUid = sourceDeviceUid;
    }

    @Override
    public final boolean equals(Object other) {
        // An object compared with itself returns true at once, without reading any field.
        if (this != other) {
            if (other instanceof SavedPlaceSummary) {
                SavedPlaceSummary savedPlaceSummary = (SavedPlaceSummary) other;
                // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike
                // ==. This keeps equals consistent with hashing the doubles.
                if (this.id == savedPlaceSummary.id && this.groupUid.equals(savedPlaceSummary.groupUid) && this.name.equals(savedPlaceSummary.name) && Double.compare(this.latitude, savedPlaceSummary.latitude) == 0 && Double.compare(this.longitude, savedPlaceSummary.longitude) == 0 && this.radiusMeters == savedPlaceSummary.radiusMeters && this.sourceDeviceUid.equals(savedPlaceSummary.sourceDeviceUid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, groupUid, name, latitude, then longitude and radius.
        // The sourceDeviceUid hash is added last rather than mixed in.
        int hash = HashUtils.mixString(HashUtils.mixString(Integer.hashCode(this.id) * 31, 31, this.groupUid), 31, this.name);
        int latitudeHash = HashUtils.mixDouble(this.latitude, hash, 31);
        return this.sourceDeviceUid.hashCode() + HashUtils.mixInt(this.radiusMeters, HashUtils.mixDouble(this.longitude, latitudeHash, 31), 31);
    }

    @Override
    public final String toString() {
        // Fields are copied into locals, then appended in declaration order, giving for example
        // "SavedPlaceSummary(id=1, groupUid=g, ...)".
        int id = this.id;
        String groupUid = this.groupUid;
        String name = this.name;
        double latitude = this.latitude;
        double longitude = this.longitude;
        int radiusMeters = this.radiusMeters;
        String sourceDeviceUid = this.sourceDeviceUid;
        StringBuilder builder = new StringBuilder("SavedPlaceSummary(id=");
        builder.append(id);
        builder.append(", groupUid=");
        builder.append(groupUid);
        builder.append(", name=");
        builder.append(name);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", radiusMeters=");
        builder.append(radiusMeters);
        builder.append(", sourceDeviceUid=");
        builder.append(sourceDeviceUid);
        builder.append(")");
        return builder.toString();
    }
}
