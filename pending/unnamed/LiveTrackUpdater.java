package unnamed;

import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.geojson.Point;

/**
 * In non-live tracking mode, appends the latest position to the track state and pushes the updated
 * track to the map style.
 */
public final class LiveTrackUpdater extends a62 implements l80 {
    public final n91 $mapState;
    public final n91 $trackState;
    public final String $locUserId;
    public final org.maplibre.android.maps.j $mapView;
    public final boolean isLive;
    public final boolean isTracking;
    public final Double $lat;
    public final Double $lon;

    public LiveTrackUpdater(boolean live, boolean tracking, Double lat, Double lon, n91 mapState, n91 trackState, String locUserId, org.maplibre.android.maps.j mapView, cs continuation) {
        super(2, continuation);
        this.isLive = live;
        this.isTracking = tracking;
        this.$lat = lat;
        this.$lon = lon;
        this.$mapState = mapState;
        this.$trackState = trackState;
        this.$locUserId = locUserId;
        this.$mapView = mapView;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        // Each call builds a fresh instance through o and runs it with the unit value.
        LiveTrackUpdater updater = (LiveTrackUpdater) o((cs) obj2, scope);
        tf2 unit = tf2.a;
        updater.q(unit);
        return unit;
    }

    @Override
    public final cs o(cs continuation, Object obj) {
        return new LiveTrackUpdater(this.isLive, this.isTracking, this.$lat, this.$lon, this.$mapState, this.$trackState, this.$locUserId, this.$mapView, continuation);
    }

    @Override
    public final Object q(Object obj) {
        ResultChecks.checkResult(obj);
        tf2 unit = tf2.a;
        // Nothing changes in live mode, when not tracking, or when a coordinate, the map or the
        // track data is missing.
        if (!this.isLive && this.isTracking) {
            Double lat = this.$lat;
            if (lat != null) {
                double latitude = lat.doubleValue();
                Double lon = this.$lon;
                if (lon != null) {
                    double longitude = lon.doubleValue();
                    org.maplibre.android.maps.f map = (org.maplibre.android.maps.f) this.$mapState.getValue();
                    if (map == null) {
                        return unit;
                    }
                    // Points are built with longitude first, the GeoJSON order.
                    Point newPoint = Point.fromLngLat(longitude, latitude);
                    ConcurrentHashMap cache = MapUtils.cache;
                    n91 trackState = this.$trackState;
                    TrackData trackData = (TrackData) trackState.getValue();
                    if (trackData == null) {
                        return unit;
                    }
                    List segments = trackData.segments;
                    List lastSegment = (List) ListUtils.lastOrNull(segments);
                    Point lastPointInSegments = lastSegment != null ? (Point) ListUtils.lastOrNull(lastSegment) : null;
                    // A point at the same position as the last one adds nothing to the track
                    if (lastPointInSegments != null
                            && Math.abs(lastPointInSegments.latitude() - newPoint.latitude()) < 1e-07
                            && Math.abs(lastPointInSegments.longitude() - newPoint.longitude()) < 1e-07) {
                        return unit;
                    }
                    if (lastPointInSegments != null) {
                        float[] distance = new float[1];
                        Location.distanceBetween(lastPointInSegments.latitude(), lastPointInSegments.longitude(), newPoint.latitude(), newPoint.longitude(), distance);
                        // Written as !(<= 1000) so that a NaN distance is skipped too, along with
                        // any step over 1000 metres.
                        if (!(distance[0] <= 1000.0f)) {
                            Log.d("KTO_GDE", "LIVE TRACK point skipped as jump");
                            return unit;
                        }
                    }
                    // Segments become mutable lists so the point can join the last segment, or
                    // form the first one when there are none. They are turned back into lists
                    // before being stored.
                    ArrayList copiedSegments = new ArrayList(CollectionUtils.sizeHint(segments));
                    Iterator it = segments.iterator();
                    while (it.hasNext()) {
                        copiedSegments.add(ListUtils.toMutableList((List) it.next()));
                    }
                    ArrayList updatedSegments = new ArrayList(copiedSegments);
                    if (updatedSegments.isEmpty()) {
                        updatedSegments.add(ListUtil.mutableListOf(new Point[]{newPoint}));
                    } else {
                        ((List) ListUtils.last(updatedSegments)).add(newPoint);
                    }
                    ArrayList frozenSegments = new ArrayList(CollectionUtils.sizeHint(updatedSegments));
                    Iterator it2 = updatedSegments.iterator();
                    while (it2.hasNext()) {
                        frozenSegments.add(ListUtils.toList((List) it2.next()));
                    }
                    TrackData updated = TrackData.copy(trackData, frozenSegments, ListUtils.plus(trackData.points, newPoint), null, 58);
                    // The state is set before the map call, so the new point stays in the track
                    // even when the map update throws. That exception is discarded.
                    trackState.setValue(updated);
                    try {
                        map.d(new MapStyleUpdater(updated, this.$locUserId, this.$mapView, this.$lat, this.$lon, 1));
                        return unit;
                    } catch (Exception e) {
                        return unit;
                    }
                }
            }
        }
        return unit;
    }
}
