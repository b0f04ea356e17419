/*
 * Adapts a Function0 to a MapLibre click listener. Each click runs the action and returns true,
 * marking the click as consumed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;

public final class MapClickListener implements MapLibreMap.OnMapClickListener {
    public final Function0 clickAction;

    public MapClickListener(Function0 action) {
        this.clickAction = action;
    }

    @Override
    public final boolean onMapClick(LatLng latLng) {
        // A null point fails here with a NullPointerException; the coordinates are never read.
        latLng.getClass();
        this.clickAction.invoke();
        return true;
    }
}
