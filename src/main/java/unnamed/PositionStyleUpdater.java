/*
 * Callback for a loaded map Style that passes the Style, together with the captured context,
 * point, flag, three labels and int value, to ApiClient.updateCurrentPosition.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

public final class PositionStyleUpdater implements Style.OnStyleLoaded {
    public final Context context;
    public final Point point;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final int value;

    @Override
    public final void onStyleLoaded(Style map) {
        // Exceptions are logged and not rethrown, so onStyleLoaded returns normally either way: an
        // IllegalStateException becomes a warning carrying only its message, and any other
        // Exception becomes an error log with its stack trace.
        try {
            ApiClient.updateCurrentPosition(this.context, map, this.point, this.enabled, this.title, this.subtitle, this.detail, this.value);
        } catch (IllegalStateException stateError) {
            HashUtils.logWarning("CURRENT POSITION STYLE RACE SKIPPED: ", stateError.getMessage(), "KTO_GDE");
        } catch (Exception error) {
            Log.e("KTO_GDE", "CURRENT POSITION UPDATE ERROR: " + error.getMessage(), error);
        }
    }

    public PositionStyleUpdater(Context context, Point point, boolean enabled, String title, String subtitle, String detail, int value, int flags) {
        this.context = context;
        this.point = point;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.value = value;
    }
}
