package unnamed;

/**
 * Builds a MapFeatureItem for the map view. The argument must be a MapScope or the cast throws.
 */
public final class MapOverlayFactory implements Function1 {
    public final int variant;
    public final org.maplibre.android.maps.j mapView;

    public MapOverlayFactory(org.maplibre.android.maps.j mapView, int variant) {
        this.variant = variant;
        this.mapView = mapView;
    }

    @Override
    public final Object invoke(Object obj) {
        org.maplibre.android.maps.j mapView = this.mapView;
        MapScope mapScope = (MapScope) obj;
        switch (this.variant) {
            case 0:
                mapView.d();
                mapView.c();
                return new MapFeatureItem(mapView, 0);
            // Every variant other than 0 yields item kind 1. Both branches call the view in the
            // same order.
            default:
                mapView.d();
                mapView.c();
                return new MapFeatureItem(mapView, 1);
        }
    }
}
