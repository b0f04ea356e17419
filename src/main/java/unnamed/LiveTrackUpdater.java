/*
 * Coroutine body that appends one location point to the track held in trackState and then hands
 * the updated track to the map style. It acts only when not live but tracking, with both
 * coordinates present and both the map and the track state non-null. Points within 1e-7 degrees of
 * the last point, or more than 1000 m from it, are dropped. Segments are copied before changing,
 * so the previous TrackData's lists are never changed.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.geojson.Point;

public final class LiveTrackUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $mapState;
    public final MutableState $trackState;
    public final String $locUserId;
    public final MapView $mapView;
    public final boolean isLive;
    public final boolean isTracking;
    public final Double $lat;
    public final Double $lon;

    public LiveTrackUpdater(boolean live, boolean tracking, Double lat, Double lon, MutableState mapState, MutableState trackState, String locUserId, MapView mapView, Continuation continuation) {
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

    /**
     * Creates a fresh instance bound to the given continuation and runs its body directly with
     * Unit. Unit is returned whatever the body decided.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        LiveTrackUpdater updater = (LiveTrackUpdater) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value, so the new instance acts on the same states and map view.
        return new LiveTrackUpdater(this.isLive, this.isTracking, this.$lat, this.$lon, this.$mapState, this.$trackState, this.$locUserId, this.$mapView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // A live session never appends points here, and neither does a stopped one.
        if (!this.isLive && this.isTracking) {
            Double lat = this.$lat;
            if (lat != null) {
                double latitude = lat.doubleValue();
                Double lon = this.$lon;
                if (lon != null) {
                    double longitude = lon.doubleValue();
                    MapLibreMap map = (MapLibreMap) this.$mapState.getValue();
                    if (map == null) {
                        return unit;
                    }
                    Point newPoint = Point.fromLngLat(longitude, latitude);
                    ConcurrentHashMap cache = MapUtils.cache;
                    MutableState trackState = this.$trackState;
                    TrackData trackData = (TrackData) trackState.getValue();
                    if (trackData == null) {
                        return unit;
                    }
                    List segments = trackData.segments;
                    List lastSegment = (List) CollectionsKt.lastOrNull(segments);
                    Point lastPointInSegments = lastSegment != null ? (Point) CollectionsKt.lastOrNull(lastSegment) : null;
                    // A point at the same position as the last one adds nothing to the track
                    if (lastPointInSegments != null
                            && Math.abs(lastPointInSegments.latitude() - newPoint.latitude()) < 1e-07
                            && Math.abs(lastPointInSegments.longitude() - newPoint.longitude()) < 1e-07) {
                        return unit;
                    }
                    if (lastPointInSegments != null) {
                        float[] distance = new float[1];
                        Location.distanceBetween(lastPointInSegments.latitude(), lastPointInSegments.longitude(), newPoint.latitude(), newPoint.longitude(), distance);
                        // The negated comparison also skips a NaN distance. For example, points
                        // 0.01 degrees of latitude apart, about 1.1 km, are dropped.
                        if (!(distance[0] <= 1000.0f)) {
                            Log.d("KTO_GDE", "LIVE TRACK point skipped as jump");
                            return unit;
                        }
                    }
                    // Each segment is copied into a new mutable list, so appending below cannot
                    // alter the lists inside the current trackData.
                    ArrayList copiedSegments = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
                    Iterator it = segments.iterator();
                    while (it.hasNext()) {
                        copiedSegments.add(CollectionsKt.toMutableList((List) it.next()));
                    }
                    ArrayList updatedSegments = new ArrayList(copiedSegments);
                    // With no segments yet, the point starts a first one; otherwise it extends the
                    // last segment.
                    if (updatedSegments.isEmpty()) {
                        updatedSegments.add(CollectionsKt.mutableListOf(new Point[]{newPoint}));
                    } else {
                        ((List) CollectionsKt.last(updatedSegments)).add(newPoint);
                    }
                    // The segments are turned back into read-only lists before being stored in the
                    // new TrackData.
                    ArrayList frozenSegments = new ArrayList(CollectionsKt.collectionSizeOrDefault(updatedSegments, 10));
                    Iterator it2 = updatedSegments.iterator();
                    while (it2.hasNext()) {
                        frozenSegments.add(CollectionsKt.toList((List) it2.next()));
                    }
                    // The copy receives the new segments, the old points plus newPoint, null and
                    // 58.
                    TrackData updated = TrackData.copy(trackData, frozenSegments, CollectionsKt.plus(trackData.points, newPoint), null, 58);
                    // State is updated before the style call, so the track keeps the point even if
                    // styling fails.
                    trackState.setValue(updated);
                    // Any exception from getStyle or MapStyleUpdater construction is swallowed,
                    // and the body returns Unit as on success.
                    try {
                        map.getStyle(new MapStyleUpdater(updated, this.$locUserId, this.$mapView, this.$lat, this.$lon, 1));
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
