/*
 * Style-loaded callback with two jobs, picked by kind according to the constructor used. Kind 0
 * draws today's route on the loaded style, including route arrows, direction arrows and a position
 * marker. It then moves the camera over the route unless MapUtils.isBusy is true for the shared
 * state. Kind 1 rebuilds markers from a list, stores the result in the shared MutableState and
 * then posts a MapTask to the MapView. The object fields hold different types per kind, so each
 * branch casts them back to what its constructor stored.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

public final class MapCameraUpdater implements Style.OnStyleLoaded {
    // 0: fit camera to today's route, 1: refresh family markers
    public final int kind;
    /**
     * $arr holds the latitude for kind 0 or the layer id for kind 1. $mapView holds the longitude
     * or the MapView, $markers the MapLibreMap or the marker list, and $points the TrackData or
     * the Context.
     */
    public final Object $arr;
    public final String $style;
    public final MutableState $suppressVectorSymbols;
    public final Object $mapView;
    public final Object $markers;
    public final Object $points;

    /**
     * Kind 1 constructor: str becomes the selected uid in $style, and str2 becomes the layer id in
     * $arr.
     */
    public MapCameraUpdater(Context context, MapLibreMap map, List list, String str, String str2, MapView mapView, MutableState mutableState) {
        this.kind = 1;
        this.$points = context;
        this.$markers = list;
        this.$style = str;
        this.$arr = str2;
        this.$mapView = mapView;
        this.$suppressVectorSymbols = mutableState;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        int i = this.kind;
        MutableState mutableState = this.$suppressVectorSymbols;
        Object obj2 = this.$mapView;
        Object obj3 = this.$arr;
        String str = this.$style;
        Object obj4 = this.$markers;
        Object obj = this.$points;
        switch (i) {
            case 0:
                TrackData historyCache = (TrackData) obj;
                MapLibreMap map = (MapLibreMap) obj4;
                Double latitude = (Double) obj3;
                Double longitude = (Double) obj2;
                // Dereferences style so a null map fails at once with NullPointerException.
                style.getClass();
                MapUtils.prepareStyle(style);
                List list = historyCache.segments;
                List routePoints = historyCache.points;
                MapUtils.addRouteArrows(style, list, str);
                // An IllegalStateException from refreshStyle is logged and skipped, so the later
                // arrows and marker are still drawn.
                try {
                    MapUtils.refreshStyle(style, str);
                } catch (IllegalStateException e) {
                    HashUtils.logWarning("MAIN TODAY ARROWS stale style skipped: ", e.getMessage(), "KTO_GDE");
                }
                List arrowPoints = historyCache.arrows;
                MapUtils.addTodayArrows(style, arrowPoints, historyCache.oppositeArrows, str);
                // The given latitude and longitude are used only when both are non-null; otherwise
                // the last route point is used; an empty route draws no dot.
                MapUtils.placeMarker(style, latitude != null && longitude != null ? Point.fromLngLat(longitude.doubleValue(), latitude.doubleValue()) : (Point) CollectionsKt.lastOrNull(routePoints), arrowPoints);
                // Two or more points fit the camera to their bounds with 70 pixels of padding on
                // each side. One point centers the camera at zoom 15.5, and no points leave it
                // untouched. Either move is skipped while isBusy is true.
                if (routePoints.size() >= 2 && !MapUtils.isBusy(mutableState)) {
                    try {
                        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
                        Iterator it = routePoints.iterator();
                        while (it.hasNext()) {
                            Point point = (Point) it.next();
                            LatLng latLng = new LatLng(point.latitude(), point.longitude());
                            latLngBoundsBuilder.include(latLng);
                        }
                        // Any exception during the fit is logged and ignored; the layers drawn
                        // above stay.
                        LatLngBounds build = latLngBoundsBuilder.build();
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(build, 70, 70, 70, 70));
                        // keep the fitted route from zooming in closer than 19
                        if (map.getCameraPosition().zoom > 19.0d) {
                            // Rebuilds the current position at zoom 19, keeping target, tilt,
                            // bearing and padding. The -1 and null fallbacks apply only if
                            // getCameraPosition returns null. Example: a fit that reaches zoom
                            // 20.3 is set back to 19 on the same target.
                            CameraPosition c = map.getCameraPosition();
                            LatLng target = null;
                            double d3 = -1.0d;
                            double d4 = -1.0d;
                            double[] dArr = null;
                            if (c != null) {
                                d3 = c.bearing;
                                LatLng latLng2 = c.target;
                                double d5 = c.tilt;
                                dArr = c.padding;
                                target = latLng2;
                                d4 = d5;
                            }
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 19.0d, d4, d3, dArr)));
                        }
                    } catch (Exception e2) {
                        HashUtils.logWarning("TASK81 route fit skipped: ", e2.getMessage(), "KTO_GDE");
                    }
                } else if (routePoints.size() == 1 && !MapUtils.isBusy(mutableState)) {
                    Point point2 = (Point) CollectionsKt.first(routePoints);
                    // A single point has no extent to fit, so a fixed zoom of 15.5 is used.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point2.latitude(), point2.longitude()), 15.5d));
                    return;
                }
                return;
            default:
                Context context = (Context) obj;
                List markers = (List) obj4;
                String layerId = (String) obj3;
                MapView mapView = (MapView) obj2;
                try {
                    style.getClass();
                    String selectedUid = str;
                    // When the selected uid equals the layer id, it is passed as empty.
                    if (str.equals(layerId)) {
                        selectedUid = "";
                    }
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    // refreshMarkers receives the state's current set, and its result replaces
                    // that value, so data carries from one refresh to the next.
                    mutableState.setValue(MapUtils.refreshMarkers(context, style, markers, selectedUid, layerId, (Set) mutableState.getValue()));
                    // Queued through mapView.post only after the state has been updated.
                    mapView.post(new MapTask(mapView, 7));
                    return;
                } catch (Exception e3) {
                    HashUtils.logWarning("FAMILY ONLINE MARKERS refresh skipped: ", e3.getMessage(), "KTO_GDE");
                    return;
                }
        }
    }

    /**
     * Kind 0 constructor: latitude and longitude may be null, in which case the route's last point
     * places the marker.
     */
    public MapCameraUpdater(TrackData historyCache, String str, MapLibreMap map, Double latitude, Double longitude, MutableState mutableState) {
        this.kind = 0;
        this.$points = historyCache;
        this.$style = str;
        this.$markers = map;
        this.$arr = latitude;
        this.$mapView = longitude;
        this.$suppressVectorSymbols = mutableState;
    }
}
