package unnamed;

import org.maplibre.android.maps.MapView;

/**
 * Posted to a MapView after the app changed what the map shows (new sources, layers or camera);
 * kind names the call site. Running it asks the view to draw again.
 */
public final class MapTask implements Runnable {
    public final MapView mapView;
    public final int kind;

    public MapTask(MapView mapView, int kind) {
        this.mapView = mapView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.mapView.invalidate();
    }
}
