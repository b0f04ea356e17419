/*
 * Runs when a map style has loaded and draws a timeline marker on layerId. The marker sits at the
 * arrow that MapUtils.arrowAt picks for the last entry in points, taken from the arrow list of the
 * TrackData in stateHolder.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

public final class MarkerPlacementCallback implements Style.OnStyleLoaded {
    public final List points;
    public final String layerId;
    public final MutableState stateHolder;

    @Override
    public final void onStyleLoaded(Style map) {
        try {
            List list = this.points;
            // points must be non-empty: CollectionsKt.last throws on an empty list, and the catch
            // below drops that exception.
            Point point = ((LocationHistoryItem) CollectionsKt.last(list)).point;
            map.getClass();
            ConcurrentHashMap sharedCache = MapUtils.cache;
            TrackData cache = (TrackData) this.stateHolder.getValue();
            List items;
            // A missing cache or item list falls back to an empty list.
            if (cache == null || (items = cache.arrows) == null) {
                items = CollectionsKt.emptyList();
            }
            MapUtils.drawTimelineMarker(map, MapUtils.arrowAt(items, point), this.layerId);
        } catch (Exception ignored) {
        }
    }

    public MarkerPlacementCallback(List list, String str, MutableState stateHolder) {
        this.points = list;
        this.layerId = str;
        this.stateHolder = stateHolder;
    }
}
