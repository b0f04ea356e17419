/*
 * An immutable location sample: a MapLibre Point, accuracy, battery, speed and a recordedAt
 * string, plus five optional altitude and pressure readings. Equality, hashing and toString cover
 * all ten fields, so two samples are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.maplibre.geojson.Point;

public final class LocationHistoryItem {

    public final Point point;

    public final double accuracy;

    public final double battery;

    public final double speed;

    public final String recordedAt;

    /**
     * This and the four boxed fields after it may be null. equals and hashCode treat null as an
     * ordinary value.
     */
    public final Double gpsAltitudeM;

    public final Double barometricAltitudeM;

    public final Double relativeAltitudeChangeM;

    public final Double pressureHpa;

    public final Boolean barometerAvailable;

    public LocationHistoryItem(Point point, double accuracy, double battery, double speed, String recordedAt,
                               Double gpsAltitudeM, Double barometricAltitudeM, Double relativeAltitudeChangeM,
                               Double pressureHpa, Boolean barometerAvailable) {
        this.point = point;
        this.accuracy = accuracy;
        this.battery = battery;
        this.speed = speed;
        this.recordedAt = recordedAt;
        this.gpsAltitudeM = gpsAltitudeM;
        this.barometricAltitudeM = barometricAltitudeM;
        this.relativeAltitudeChangeM = relativeAltitudeChangeM;
        this.pressureHpa = pressureHpa;
        this.barometerAvailable = barometerAvailable;
    }

    /**
     * point and recordedAt are compared with equals and must not be null. The doubles use
     * Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike ==. The boxed fields go
     * through the null-safe Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LocationHistoryItem) {
                LocationHistoryItem other = (LocationHistoryItem) o;
                if (point.equals(other.point) && Double.compare(accuracy, other.accuracy) == 0 && Double.compare(battery, other.battery) == 0 && Double.compare(speed, other.speed) == 0 && recordedAt.equals(other.recordedAt) && Intrinsics.areEqual(gpsAltitudeM, other.gpsAltitudeM) && Intrinsics.areEqual(barometricAltitudeM, other.barometricAltitudeM) && Intrinsics.areEqual(relativeAltitudeChangeM, other.relativeAltitudeChangeM) && Intrinsics.areEqual(pressureHpa, other.pressureHpa) && Intrinsics.areEqual(barometerAvailable, other.barometerAvailable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with factor 31 in the same order as equals. A null boxed field adds 0, and
     * the last field is added without a final multiply. Any field added to equals must also be
     * mixed here, so that equal items keep equal hashes.
     */
    @Override
    public final int hashCode() {
        int h = point.hashCode() * 31;
        h = HashUtils.mixDouble(accuracy, h, 31);
        h = HashUtils.mixDouble(battery, h, 31);
        h = HashUtils.mixString(HashUtils.mixDouble(speed, h, 31), 31, recordedAt);
        Double d = gpsAltitudeM;
        h = (h + (d == null ? 0 : d.hashCode())) * 31;
        d = barometricAltitudeM;
        h = (h + (d == null ? 0 : d.hashCode())) * 31;
        d = relativeAltitudeChangeM;
        h = (h + (d == null ? 0 : d.hashCode())) * 31;
        d = pressureHpa;
        h = (h + (d == null ? 0 : d.hashCode())) * 31;
        Boolean b = barometerAvailable;
        return h + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LocationHistoryItem(point=" + point + ", accuracy=" + accuracy + ", battery=" + battery + ", speed=" + speed + ", recordedAt=" + recordedAt + ", gpsAltitudeM=" + gpsAltitudeM + ", barometricAltitudeM=" + barometricAltitudeM + ", relativeAltitudeChangeM=" + relativeAltitudeChangeM + ", pressureHpa=" + pressureHpa + ", barometerAvailable=" + barometerAvailable + ")";
    }
}
