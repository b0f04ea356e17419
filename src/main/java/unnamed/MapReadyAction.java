/*
 * Runs once a MapLibre map is ready: it caps zoom at 20, routes map clicks to the stored function
 * through MapClickListener, and hands the stored latitude, longitude, title, map and view to
 * MapUtils.initMap inside a dispatcher.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.OnMapReadyCallback;

public final class MapReadyAction implements OnMapReadyCallback {
    public final MapView mapView;
    public final String title;
    public final Function0 locationProvider;
    public final Double longitude;
    public final Double latitude;
    public final Context context;

    public MapReadyAction(Context context, Function0 action, Double latitude, Double longitude, String title, MapView mapView) {
        this.context = context;
        this.locationProvider = action;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.mapView = mapView;
    }

    @Override
    public final void onMapReady(MapLibreMap map) {
        map.setMaxZoomPreference(20.0d);
        Function0 action = this.locationProvider;
        map.addOnMapClickListener(new MapClickListener(action));
        // The coordinates are boxed Doubles passed on unchanged, so null values reach the
        // dispatcher as null.
        ActionDispatcher3 dispatcher = new ActionDispatcher3(this.latitude, this.longitude, this.title, map, this.mapView, 2);
        MapUtils.initMap(this.context, map, dispatcher);
    }
}
