package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.geojson.Point;

public final class MarkerPlacementCallback implements MapReadyListener {
    public final List points;
    public final String layerId;
    public final n91 stateHolder;

    /**
     * Every exception is swallowed, so a failed placement goes unreported and never reaches the
     * map caller.
     */
    @Override
    public final void onMapReady(org.maplibre.android.maps.l map) {
        try {
            List list = this.points;
            Point point = ((LocationHistoryItem) CollectionUtil.t0(list)).point;
            map.getClass();
            ConcurrentHashMap sharedCache = MapUtils.a;
            HistoryCache cache = (HistoryCache) this.stateHolder.getValue();
            List items;
            // A missing cache or item list falls back to w10.d.
            if (cache == null || (items = cache.a) == null) {
                items = w10.d;
            }
            MapUtils.m5(map, MapUtils.d3(items, point), this.layerId);
        } catch (Exception ignored) {
        }
    }

    public MarkerPlacementCallback(List list, String str, n91 stateHolder) {
        this.points = list;
        this.layerId = str;
        this.stateHolder = stateHolder;
    }
}
