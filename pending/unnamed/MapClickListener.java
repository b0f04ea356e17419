package unnamed;

import org.maplibre.android.geometry.LatLng;

public final class MapClickListener implements MapTapHandler {
    public final Action clickAction;

    public MapClickListener(Action action) {
        this.clickAction = action;
    }

    @Override
    public final boolean onTap(LatLng latLng) {
        // Throws on a null position; every tap is reported as consumed.
        latLng.getClass();
        this.clickAction.run();
        return true;
    }
}
