/*
 * Holds one viewer's name, shared groups and five permission flags as final fields. copy makes an
 * edited record by taking each replaceable field from the arguments or from the source, as the
 * mask picks. equals and hashCode both use all eight fields, so records that compare equal also
 * hash alike.
 */
package unnamed;

import java.util.List;

/**
 * One viewer of my data from GET /privacy/family (BackgroundTask2 case 8): the viewer's device uid
 * (key) and name (label), the groups shared with them, and what they may see or do. copy follows
 * the data-class copy of the original: a set mask bit keeps the record's own value (bits 1 label,
 * 3 canSeeLocation, 4 canSeeHistory, 5 canSeeOnline, 6 canSeeBattery, 7 canSuperRing).
 */
public final class LabelledRecord {
    public final String key;
    public final String label;
    public final List groups;
    public final boolean canSeeLocation;
    public final boolean canSeeHistory;
    public final boolean canSeeOnline;
    public final boolean canSeeBattery;
    public final boolean canSuperRing;

    public LabelledRecord(String key, String label, List groups, boolean canSeeLocation, boolean canSeeHistory, boolean canSeeOnline, boolean canSeeBattery, boolean canSuperRing) {
        this.key = key;
        this.label = label;
        this.groups = groups;
        this.canSeeLocation = canSeeLocation;
        this.canSeeHistory = canSeeHistory;
        this.canSeeOnline = canSeeOnline;
        this.canSeeBattery = canSeeBattery;
        this.canSuperRing = canSuperRing;
    }

    /**
     * key and groups always come from record, so mask values 1 and 4 have no effect. Example: mask
     * 10 (2 + 8) keeps record's label and canSeeLocation and takes the other four flags from the
     * arguments.
     */
    public static LabelledRecord copy(LabelledRecord record, String label, boolean canSeeLocation, boolean canSeeHistory, boolean canSeeOnline, boolean canSeeBattery, boolean canSuperRing, int mask) {
        return new LabelledRecord(record.key,
                (mask & 2) != 0 ? record.label : label,
                record.groups,
                (mask & 8) != 0 ? record.canSeeLocation : canSeeLocation,
                (mask & 16) != 0 ? record.canSeeHistory : canSeeHistory,
                (mask & 32) != 0 ? record.canSeeOnline : canSeeOnline,
                (mask & 64) != 0 ? record.canSeeBattery : canSeeBattery,
                (mask & 128) != 0 ? record.canSuperRing : canSuperRing);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelledRecord)) {
            return false;
        }
        LabelledRecord record = (LabelledRecord) other;
        // key, label and groups of this record must be non-null, or the equals calls throw
        // NullPointerException; the flags are compared with ==.
        return key.equals(record.key) && label.equals(record.label) && groups.equals(record.groups)
                && canSeeLocation == record.canSeeLocation && canSeeHistory == record.canSeeHistory
                && canSeeOnline == record.canSeeOnline && canSeeBattery == record.canSeeBattery
                && canSuperRing == record.canSuperRing;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 before adding each one.
        // Boolean.hashCode adds 1231 for true and 1237 for false.
        int hash = ((key.hashCode() * 31 + label.hashCode()) * 31 + groups.hashCode()) * 31;
        hash = (hash + Boolean.hashCode(canSeeLocation)) * 31 + Boolean.hashCode(canSeeHistory);
        hash = (hash * 31 + Boolean.hashCode(canSeeOnline)) * 31 + Boolean.hashCode(canSeeBattery);
        return hash * 31 + Boolean.hashCode(canSuperRing);
    }

    @Override
    public String toString() {
        // key is printed as viewerDeviceUid and label as viewerName; the flags keep their field
        // names.
        return "FamilyPrivacyViewer(viewerDeviceUid=" + key + ", viewerName=" + label + ", groups=" + groups
                + ", canSeeLocation=" + canSeeLocation + ", canSeeHistory=" + canSeeHistory + ", canSeeOnline="
                + canSeeOnline + ", canSeeBattery=" + canSeeBattery + ", canSuperRing=" + canSuperRing + ")";
    }
}
