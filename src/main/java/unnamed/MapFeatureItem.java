package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import org.maplibre.android.maps.MapView;

/**
 * What the map's DisposableEffect hands back (MapOverlayFactory started and resumed the MapView):
 * leaving the composition pauses and stops the view again. kind names the call site.
 */
public final class MapFeatureItem implements DisposableEffectResult {
    public final MapView mapView;
    public final int kind;

    public MapFeatureItem(MapView mapView, int kind) {
        this.mapView = mapView;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        this.mapView.onPause();
        this.mapView.onStop();
    }
}
