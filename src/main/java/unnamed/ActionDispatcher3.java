package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

/**
 * Callbacks of several screens, picked by mode. Mode 2 (MapReadyAction's small map): once the style
 * has loaded, the titled place is marked and the camera centred on it at zoom 15.5; without a
 * position the map is left as it is.
 */
public final class ActionDispatcher3 implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionDispatcher3(Double latitude, Double longitude, String title, MapLibreMap map, MapView mapView, int mode) {
        this.mode = mode;
        this.first = latitude;
        this.second = longitude;
        this.third = title;
        this.fourth = map;
        this.fifth = mapView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 2:
            default: {
                Double latitude = (Double) this.first;
                Double longitude = (Double) this.second;
                String title = (String) this.third;
                MapLibreMap map = (MapLibreMap) this.fourth;
                MapView mapView = (MapView) this.fifth;
                Style style = (Style) value;
                if (latitude != null && longitude != null) {
                    MapUtils.placeMarker(style, Point.fromLngLat(longitude, latitude), title);
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.5d));
                    mapView.post(new MapTask(mapView, 2));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
