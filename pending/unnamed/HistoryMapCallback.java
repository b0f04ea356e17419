package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.maplibre.android.geometry.LatLng;

/**
 * Two callbacks share this class, chosen by mode: 0 handles a loaded map style and 1 handles a
 * loaded HistoryCache. The Object fields hold different types in each mode, so the casts in g
 * depend on which constructor ran.
 */
public final class HistoryMapCallback implements h80 {
    public final int mode;
    public final Object mapView;
    public final String uid;
    public final long requestTime;
    public final String trackId;
    public final Object payload;
    public final Object context;
    public final Double lat;
    public final Double lon;
    public final org.maplibre.android.maps.f map;
    public final n91 loadingState;

    /**
     * Mode 0: mapView is the map view, payload is a String id compared with trackId, and context
     * is an Android Context.
     */
    public HistoryMapCallback(String str, org.maplibre.android.maps.j jVar, long j, String str2, String str3, Context context, Double d, Double d2, org.maplibre.android.maps.f mapLibreMap, n91 mutableState) {
        this.mode = 0;
        this.uid = str;
        this.mapView = jVar;
        this.requestTime = j;
        this.trackId = str2;
        this.payload = str3;
        this.context = context;
        this.lat = d;
        this.lon = d2;
        this.map = mapLibreMap;
        this.loadingState = mutableState;
    }

    /**
     * Mode 1: loadingState holds the newest request time, payload receives the history, mapView
     * goes to MapCameraUpdater, and context holds an optional h80 to notify.
     */
    public HistoryMapCallback(String str, long j, n91 mutableState, org.maplibre.android.maps.f mapLibreMap, n91 mutableState2, String str2, Double d, Double d2, n91 mutableState3, n91 historyCallback) {
        this.mode = 1;
        this.uid = str;
        this.requestTime = j;
        this.loadingState = mutableState;
        this.map = mapLibreMap;
        this.payload = mutableState2;
        this.trackId = str2;
        this.lat = d;
        this.lon = d2;
        this.mapView = mutableState3;
        this.context = historyCallback;
    }

    @Override
    public final Object g(Object p0) {
        tf2 unit = tf2.a;
        Object obj = this.context;
        Object obj2 = this.mapView;
        Object obj3 = this.payload;
        n91 loadingState = this.loadingState;
        long j = this.requestTime;
        String str = this.uid;
        switch (this.mode) {
            case 0:
                org.maplibre.android.maps.j mapViewInstance = (org.maplibre.android.maps.j) obj2;
                String payloadId = (String) obj3;
                Context ctx = (Context) obj;
                org.maplibre.android.maps.l style = (org.maplibre.android.maps.l) p0;
                MapUtils.applyStyle(style, str);
                loadingState.setValue(Boolean.TRUE);
                mapViewInstance.post(new MapTask(mapViewInstance, 4));
                // Fast positioning runs only when three things hold: requestTime equals
                // MapUtils.dayStart of now, trackId equals the payload id, and fine location is
                // granted (0 means granted).
                boolean z = j == MapUtils.dayStart(System.currentTimeMillis());
                boolean idMatches = ObjectUtils.g(this.trackId, payloadId);
                org.maplibre.android.maps.f mapLibreMap = this.map;
                if (idMatches) {
                    if (z) {
                        if (PermissionCompat.l(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            // A failure here is only logged, so the initial camera below is still
                            // applied.
                            try {
                                qo2 qo2VarD = lq0.a(ctx).d();
                                ContinuationStep continuationStep = new ContinuationStep(mapLibreMap, 14, str);
                                SuccessListener successListener = new SuccessListener(5, continuationStep);
                                qo2VarD.a(j72.a, successListener);
                            } catch (Exception e) {
                                Log.e("KTO_GDE", "HISTORY FAST POSITION error: " + e.getMessage());
                            }
                        }
                    }
                }
                // The camera moves only when both coordinates are present. If either is null, the
                // camera is left as it is.
                Double dValue = this.lat;
                if (dValue != null) {
                    Double dValue2 = this.lon;
                    if (dValue2 != null) {
                        double dDoubleValue = dValue.doubleValue();
                        double dDoubleValue2 = dValue2.doubleValue();
                        mapLibreMap.e(CameraFactory.z(new LatLng(dDoubleValue, dDoubleValue2), 15.5));
                        Log.d("KTO_GDE", "HISTORY INITIAL CAMERA lat=" + dValue + " lon=" + dValue2 + " zoom=15.5");
                    }
                }
                Log.d("KTO_GDE", "HISTORY STYLE READY FAST_V17");
                return unit;
            default:
                HistoryCache historyData = (HistoryCache) p0;
                // The cache is written before the staleness check, so even a superseded response
                // refreshes or clears the entry for uid. An empty result removes the entry. A
                // non-empty one is stored with the current time unless StringUtils2.z(uid) is
                // true.
                if (!historyData.points.isEmpty()) {
                    LinkedHashMap linkedHashMap = Registry.entries;
                    if (!StringUtils2.z(str)) {
                        Map map = Registry.entries;
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        map.put(str, new CacheEntry(historyData, jCurrentTimeMillis));
                    }
                } else {
                    Registry.entries.remove(str);
                }
                ConcurrentHashMap map2 = MapUtils.cache;
                // A mismatch with loadingState means a newer request has started. In that case
                // neither the history state, the camera nor the callback below is touched.
                if (j != ((Number) loadingState.getValue()).longValue()) {
                    Log.d("KTO_GDE", "MAIN TRACK STALE RESPONSE ignored uid=" + StringUtils2.G(6, str));
                    return unit;
                }
                if (j == ((Number) loadingState.getValue()).longValue()) {
                    ((n91) obj3).setValue(historyData);
                    String historyTrackId = this.trackId;
                    org.maplibre.android.maps.f mapInstance = this.map;
                    Double latitude = this.lat;
                    Double longitude = this.lon;
                    mapInstance.d(new MapCameraUpdater(historyData, historyTrackId, mapInstance, latitude, longitude, (n91) obj2));
                }
                // This point is reached only for the current response. The stored callback, if
                // there is one, is told FALSE.
                h80 trackLoadCallback = (h80) ((n91) obj).getValue();
                if (trackLoadCallback != null) {
                    trackLoadCallback.g(Boolean.FALSE);
                }
                return unit;
        }
    }
}
