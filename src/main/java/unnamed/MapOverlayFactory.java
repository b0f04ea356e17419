/*
 * Effect callback that starts and resumes the map view, then returns a map feature item built for
 * that view. Variant 0 passes 0 to the item and every other value passes 1; the scope argument is
 * cast but not otherwise used.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapView;

public final class MapOverlayFactory implements Function1 {
    public final int variant;
    public final MapView mapView;

    public MapOverlayFactory(MapView mapView, int variant) {
        this.variant = variant;
        this.mapView = mapView;
    }

    @Override
    public final Object invoke(Object obj) {
        MapView mapView = this.mapView;
        DisposableEffectScope mapScope = (DisposableEffectScope) obj;
        switch (this.variant) {
            case 0:
                // Start comes before resume, following the Android lifecycle order that the map
                // view's methods mirror. Both branches do this before building the item.
                mapView.onStart();
                mapView.onResume();
                return new MapFeatureItem(mapView, 0);
            default:
                mapView.onStart();
                mapView.onResume();
                return new MapFeatureItem(mapView, 1);
        }
    }
}
