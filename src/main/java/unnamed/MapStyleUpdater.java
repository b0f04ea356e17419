/*
 * Style-loaded callback that runs one of three drawing jobs on a MapLibre style, chosen by mode.
 * Mode 0 draws a track's line, direction arrows and markers, plus a position marker. Mode 1
 * redraws only the track line and then posts a task to the map view. Mode 2 draws a geozone as a
 * polygon and a center point, sets two Compose flags and moves the camera to the zone. The five
 * Object fields are untyped slots reused across modes and cast back in each branch, so the
 * constructor used must match the mode.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;

public final class MapStyleUpdater implements Style.OnStyleLoaded {
    /**
     * The first constructor supplies 0 or 1, and the second always sets 2; any value other than 0
     * and 1 takes the geozone branch.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    /**
     * This slot holds a MapLibreMap in modes 0 and 2 but a MapView in mode 1, so its meaning
     * depends on mode.
     */
    public final Object mapHolder;
    public final Object firstState;
    public final Object secondState;

    /**
     * Pass a MapLibreMap as obj for mode 0 and a MapView for mode 1. Latitude and longitude may be
     * null: mode 0 checks for it, and mode 1 only prints them.
     */
    public MapStyleUpdater(TrackData trackData, String str, Object obj, Double latitude, Double longitude, int i) {
        this.mode = i;
        this.owner = trackData;
        this.payload = str;
        this.mapHolder = obj;
        this.firstState = latitude;
        this.secondState = longitude;
    }

    /**
     * In this constructor the map goes into mapHolder and the view into payload, the reverse of
     * what mode 1 expects in those slots.
     */
    public MapStyleUpdater(SavedPlaceSummary geoZone, MapLibreMap map, MapView mapView, MutableState mutableState, MutableState mutableState2) {
        this.mode = 2;
        this.owner = geoZone;
        this.mapHolder = map;
        this.payload = mapView;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (this.mode) {
            case 0:
                TrackData trackData = (TrackData) this.owner;
                String str = (String) this.payload;
                MapLibreMap map = (MapLibreMap) this.mapHolder;
                Double latitude = (Double) this.firstState;
                Double longitude = (Double) this.secondState;

                String str2 = str;
                List list = trackData.segments;
                List list2 = trackData.points;
                MapScreenUtils.drawTrackLine(style, list, str2);
                try {
                    // If the style is stale, drawing the arrows can throw IllegalStateException.
                    // It is logged as a warning, and the markers below are still drawn.
                    MapScreenUtils.drawDirectionArrows(style, str2);
                } catch (IllegalStateException e) {
                    HashUtils.logWarning("MAIN TODAY ARROWS stale style skipped: ", e.getMessage(), "KTO_GDE");
                }

                MapScreenUtils.drawTrackMarkers(style, trackData.arrows, trackData.oppositeArrows, str2);
                // Prefer the current location; otherwise fall back to a point of the track
                Point point = latitude != null && longitude != null ? Point.fromLngLat(longitude.doubleValue(), latitude.doubleValue()) : (Point) CollectionsKt.lastOrNull(list2);
                MapScreenUtils.drawPositionMarker(style, point, trackData.arrows);
                Log.d("KTO_GDE", "MAIN TODAY TRACK DRAW ON CURRENT STYLE points=" + list2.size());
                return;
            case 1:
                TrackData trackData2 = (TrackData) this.owner;
                String str3 = (String) this.payload;
                MapView liveMapView = (MapView) this.mapHolder;
                Double liveLatitude = (Double) this.firstState;
                Double liveLongitude = (Double) this.secondState;
                // Any exception from the redraw or the post is caught and logged, so mode 1 never
                // throws out of the callback.
                try {
                    MapScreenUtils.drawTrackLine(style, trackData2.segments, str3);
                    // The task is queued on the view's message queue, so it runs after this
                    // callback returns, not inline.
                    liveMapView.post(new MapTask(liveMapView, 6));
                    Log.d("KTO_GDE", "LIVE TRACK APPENDED lat=" + liveLatitude + " lon=" + liveLongitude);
                    return;
                } catch (Exception e) {
                    HashUtils.logWarning("LIVE TRACK refresh skipped: ", e.getMessage(), "KTO_GDE");
                    return;
                }
            default:
                SavedPlaceSummary geoZone = (SavedPlaceSummary) this.owner;
                MapLibreMap zoneMap = (MapLibreMap) this.mapHolder;
                MapView zoneMapView = (MapView) this.payload;
                MutableState mutableState = (MutableState) this.firstState;
                MutableState mutableState2 = (MutableState) this.secondState;
                double centerLat = geoZone.latitude;
                double centerLon = geoZone.longitude;
                int i = geoZone.radiusMeters;
                ConcurrentHashMap cache = MapScreenUtils.cache;
                // The radius is clamped to at least 1 metre, so a zero or negative radius still
                // gives a small ring. The unclamped value i is still what picks the zoom below.
                int max = Math.max(1, i);
                // Angular radius of the zone on a sphere with the Earth's mean radius
                double angularRadius = max / 6371000.0d;
                double radians = Math.toRadians(centerLat);
                double radians2 = Math.toRadians(centerLon);
                ArrayList arrayList = new ArrayList();
                // Outline of the zone circle: destination points every 5 degrees of bearing
                for (int i2 = 0; i2 < 73; i2++) {
                    double radians3 = Math.toRadians(i2 * 5.0d);
                    // Destination latitude: asin(sin lat1 · cos d + cos lat1 · sin d · cos
                    // bearing), with d the angular radius.
                    double asin = Math.asin((Math.cos(angularRadius) * Math.sin(radians)) + (Math.cos(radians3) * (Math.sin(angularRadius) * Math.cos(radians))));
                    // Destination longitude: lon1 + atan2(sin bearing · sin d · cos lat1, cos d −
                    // sin lat1 · sin lat2).
                    double atan2 = radians2 + Math.atan2(Math.cos(radians) * (Math.sin(angularRadius) * Math.sin(radians3)), Math.cos(angularRadius) - (Math.sin(radians) * Math.sin(asin)));
                    Point fromLngLat = Point.fromLngLat(Math.toDegrees(atan2), Math.toDegrees(asin));
                    arrayList.add(fromLngLat);
                }
                // A polygon takes a list of rings, so the point list is wrapped as its single
                // outer ring.
                Polygon fromLngLats = Polygon.fromLngLats(CollectionsKt.listOf(arrayList));
                // An existing source is updated in place and not added again, so repeated style
                // callbacks only change the geometry.
                GeoJsonSource geoJsonSource = (GeoJsonSource) style.getSource("selected-geozone-polygon-source");
                if (geoJsonSource == null) {
                    style.addSource(new GeoJsonSource("selected-geozone-polygon-source", fromLngLats));
                } else {
                    geoJsonSource.setGeoJson(fromLngLats);
                }
                // The fill and line layers are created only when absent. Both read the polygon
                // source, so updating that source redraws both.
                if (style.getLayer("selected-geozone-polygon-fill") == null) {
                    FillLayer fillLayer = new FillLayer("selected-geozone-polygon-fill", "selected-geozone-polygon-source");
                    PropertyValue styleProperty = new PropertyValue("fill-color", "#2E6FB7");
                    PropertyValue styleProperty2 = new PropertyValue("fill-opacity", Float.valueOf(0.18f));
                    fillLayer.setProperties(styleProperty, styleProperty2);
                    style.addLayer(fillLayer);
                }
                if (style.getLayer("selected-geozone-polygon-line") == null) {
                    LineLayer lineLayer = new LineLayer("selected-geozone-polygon-line", "selected-geozone-polygon-source");
                    PropertyValue styleProperty3 = PropertyFactory.lineColor("#2E6FB7");
                    PropertyValue styleProperty4 = PropertyFactory.lineWidth(Float.valueOf(3.0f));
                    lineLayer.setProperties(styleProperty3, styleProperty4);
                    style.addLayer(lineLayer);
                }
                // Point takes longitude first, while the LatLng for the camera below takes
                // latitude first.
                Point fromLngLat2 = Point.fromLngLat(centerLon, centerLat);
                GeoJsonSource geoJsonSource2 = (GeoJsonSource) style.getSource("selected-geozone-center-source");
                if (geoJsonSource2 == null) {
                    style.addSource(new GeoJsonSource("selected-geozone-center-source", fromLngLat2));
                } else {
                    geoJsonSource2.setGeoJson(fromLngLat2);
                }
                if (style.getLayer("selected-geozone-center-layer") == null) {
                    CircleLayer circleLayer = new CircleLayer("selected-geozone-center-layer", "selected-geozone-center-source");
                    PropertyValue styleProperty5 = PropertyFactory.circleRadius(Float.valueOf(7.0f));
                    PropertyValue styleProperty6 = PropertyFactory.circleColor("#2E6FB7");
                    PropertyValue styleProperty7 = new PropertyValue("circle-stroke-width", Float.valueOf(2.0f));
                    PropertyValue styleProperty8 = new PropertyValue("circle-stroke-color", "#FFFFFF");
                    circleLayer.setProperties(styleProperty5, styleProperty6, styleProperty7, styleProperty8);
                    style.addLayer(circleLayer);
                }
                // Both Compose flags are set only after every source and layer is in place.
                MapScreenUtils.setGeozoneVisible(mutableState, true);
                MapScreenUtils.setGeozoneCentered(mutableState2, true);
                // Smaller zones get a closer zoom
                double zoom = 16.0d;
                if (i <= 50) {
                    zoom = 18.0d;
                } else if (i <= 100) {
                    zoom = 17.5d;
                } else if (i <= 200) {
                    zoom = 17.0d;
                }
                zoneMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLon), zoom));
                // Posted after the camera move, so the task runs from the view's queue once the
                // move has been requested.
                zoneMapView.post(new MapTask(zoneMapView, 8));
                return;
        }
    }
}
