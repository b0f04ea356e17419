/*
 * Style-loaded callback whose behaviour depends on variant, with its two Object fields cast to
 * match. Variant 0 takes an offline region and a function, variant 1 a function and a context, and
 * any other variant a point and a marker title. The two-argument constructor always selects
 * variant 1.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

public final class StyleLoadedCallback implements Style.OnStyleLoaded {
    public final int variant;
    public final Object owner;
    public final Object payload;

    /**
     * The function becomes owner and the context becomes payload, matching the casts in variant 1.
     */
    public StyleLoadedCallback(Function1 callback, Context context) {
        this.variant = 1;
        this.owner = callback;
        this.payload = context;
    }

    public StyleLoadedCallback(Object payload, int variant, Object owner) {
        this.variant = variant;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onStyleLoaded(Style map) {
        switch (this.variant) {
            case 0: {
                // Logs the region's name, then hands the loaded style to the callback.
                OfflineRegion region = (OfflineRegion) this.payload;
                Function1 callback = (Function1) this.owner;
                Log.d("KTO_GDE", "MAP STYLE SOURCE=OFFLINE_PM_TILES region=".concat(region.name));
                callback.invoke(map);
                return;
            }
            case 1: {
                Function1 callback = (Function1) this.owner;
                Context context = (Context) this.payload;
                Log.d("KTO_GDE", "MAP STYLE SOURCE=NETWORK");
                callback.invoke(map);
                // After the callback runs, a network prefetch starts on a new thread for every
                // load.
                new Thread(new NetworkPrefetcher(context, true)).start();
                return;
            }
            default: {
                // The casts sit outside the try, so only errors from placing the marker are
                // swallowed.
                Point point = (Point) this.payload;
                String title = (String) this.owner;
                try {
                    MapUtils.placeMarker(map, point, title);
                } catch (Exception ignored) {
                    // A marker that cannot be placed is skipped.
                }
                return;
            }
        }
    }
}
