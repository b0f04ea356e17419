package unnamed;

import android.content.Context;

/**
 * Map-ready callback that registers the click listener and hands the map, location, title and view
 * to MapUtils.initMap.
 */
public final class MapReadyAction implements MapReadyCallback {
    public final org.maplibre.android.maps.j mapView;
    public final String title;
    public final Action locationProvider;
    public final Double longitude;
    public final Double latitude;
    public final Context context;

    public MapReadyAction(Context context, Action action, Double latitude, Double longitude, String title, org.maplibre.android.maps.j mapView) {
        this.context = context;
        this.locationProvider = action;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.mapView = mapView;
    }

    @Override
    public final void onMapReady(org.maplibre.android.maps.f map) {
        map.d.i(20.0d);
        Action action = this.locationProvider;
        ((org.maplibre.android.maps.j) map.f.e).r.g.add(new MapClickListener(action));
        // Mode 2 selects this dispatcher's branch; latitude and longitude may be null.
        ActionDispatcher3 dispatcher = new ActionDispatcher3(this.latitude, this.longitude, this.title, map, this.mapView, 2);
        MapUtils.initMap(this.context, map, dispatcher);
    }
}
