/*
 * Acts as a one-argument callback in two forms, fixed by mode at construction: mode 0 handles a
 * loaded map Style, and mode 1 handles a TrackData response. Several fields hold different types
 * per mode and are cast inside invoke. The style path applies the style, sets the loading flag
 * and, for a matching track requested for today with fine-location permission, starts a
 * last-location lookup; it then moves the camera to lat and lon when both are present. The track
 * path updates the Registry cache, ignores responses whose requestTime no longer matches
 * loadingState, and otherwise publishes the data, schedules a camera update through getStyle and
 * calls a stored callback with FALSE.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

public final class HistoryMapCallback implements Function1 {
    /**
     * 0 selects the Style branch. Any other value, including the 1 set by the second constructor,
     * runs the TrackData branch.
     */
    public final int mode;
    /**
     * Holds a MapView in mode 0, and in mode 1 a MutableState passed on to MapCameraUpdater.
     */
    public final Object mapView;
    public final String uid;
    public final long requestTime;
    public final String trackId;
    /**
     * Holds an id String compared with trackId in mode 0, and in mode 1 the MutableState that
     * receives the TrackData.
     */
    public final Object payload;
    /**
     * Holds the Context used for permission and location calls in mode 0, and in mode 1 a
     * MutableState holding an optional Function1.
     */
    public final Object context;
    public final Double lat;
    public final Double lon;
    public final MapLibreMap map;
    /**
     * In mode 0 it is set to TRUE once the style is applied. In mode 1 it holds the requestTime of
     * the latest request as a Number.
     */
    public final MutableState loadingState;

    public HistoryMapCallback(String str, MapView jVar, long j, String str2, String str3, Context context, Double d, Double d2, MapLibreMap mapLibreMap, MutableState mutableState) {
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

    public HistoryMapCallback(String str, long j, MutableState mutableState, MapLibreMap mapLibreMap, MutableState mutableState2, String str2, Double d, Double d2, MutableState mutableState3, MutableState historyCallback) {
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
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.context;
        Object obj2 = this.mapView;
        Object obj3 = this.payload;
        MutableState loadingState = this.loadingState;
        long j = this.requestTime;
        String str = this.uid;
        switch (this.mode) {
            case 0:
                MapView mapViewInstance = (MapView) obj2;
                String payloadId = (String) obj3;
                Context ctx = (Context) obj;
                Style style = (Style) p0;
                MapUtils.applyStyle(style, str);
                loadingState.setValue(Boolean.TRUE);
                mapViewInstance.post(new MapTask(mapViewInstance, 4));
                // True only when requestTime equals MapUtils.dayStart of the current time.
                boolean z = j == MapUtils.dayStart(System.currentTimeMillis());
                boolean idMatches = Intrinsics.areEqual(this.trackId, payloadId);
                MapLibreMap mapLibreMap = this.map;
                if (idMatches) {
                    if (z) {
                        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission the
                        // lookup is skipped and nothing is requested here.
                        if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            try {
                                // Exceptions thrown while starting the lookup are logged so that
                                // the camera and log steps below still run. Only a success
                                // listener is attached, so a failed Task causes no action here.
                                Task qo2VarD = LocationServices.getFusedLocationProviderClient(ctx).getLastLocation();
                                ContinuationStep continuationStep = new ContinuationStep(mapLibreMap, 14, str);
                                SuccessListener successListener = new SuccessListener(5, continuationStep);
                                // The listener runs on the main thread and forwards through
                                // ContinuationStep, which holds the map and uid.
                                qo2VarD.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                            } catch (Exception e) {
                                Log.e("KTO_GDE", "HISTORY FAST POSITION error: " + e.getMessage());
                            }
                        }
                    }
                }
                Double dValue = this.lat;
                if (dValue != null) {
                    Double dValue2 = this.lon;
                    if (dValue2 != null) {
                        double dDoubleValue = dValue.doubleValue();
                        double dDoubleValue2 = dValue2.doubleValue();
                        // Zoom 15.5 matches the log line. If lat or lon is null, the camera is
                        // left as it is.
                        mapLibreMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dDoubleValue, dDoubleValue2), 15.5));
                        Log.d("KTO_GDE", "HISTORY INITIAL CAMERA lat=" + dValue + " lon=" + dValue2 + " zoom=15.5");
                    }
                }
                Log.d("KTO_GDE", "HISTORY STYLE READY FAST_V17");
                return unit;
            default:
                TrackData historyData = (TrackData) p0;
                // The cache is written before the staleness check, so even a superseded response
                // refreshes or clears the entry for uid. An empty result removes the entry. A
                // non-empty one is stored with the current time unless the uid is
                // blank.
                if (!historyData.points.isEmpty()) {
                    LinkedHashMap linkedHashMap = Registry.entries;
                    if (!StringsKt.isBlank(str)) {
                        Map map = Registry.entries;
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        map.put(str, new CacheEntry(historyData, jCurrentTimeMillis));
                    }
                } else {
                    Registry.entries.remove(str);
                }
                ConcurrentHashMap map2 = MapUtils.cache;
                // A newer request has replaced loadingState's value. For example, requestTime 100
                // against a stored 250 is logged with the first six characters of uid and returns
                // without touching the map or the callback.
                if (j != ((Number) loadingState.getValue()).longValue()) {
                    Log.d("KTO_GDE", "MAIN TRACK STALE RESPONSE ignored uid=" + StringsKt.take(str, 6));
                    return unit;
                }
                if (j == ((Number) loadingState.getValue()).longValue()) {
                    ((MutableState) obj3).setValue(historyData);
                    String historyTrackId = this.trackId;
                    MapLibreMap mapInstance = this.map;
                    Double latitude = this.lat;
                    Double longitude = this.lon;
                    // The camera update waits on getStyle and receives the data, track id,
                    // coordinates and the mapView state.
                    mapInstance.getStyle(new MapCameraUpdater(historyData, historyTrackId, mapInstance, latitude, longitude, (MutableState) obj2));
                }
                // The stored callback may be null. When present, it gets FALSE only after a
                // current response has been applied.
                Function1 trackLoadCallback = (Function1) ((MutableState) obj).getValue();
                if (trackLoadCallback != null) {
                    trackLoadCallback.invoke(Boolean.FALSE);
                }
                return unit;
        }
    }
}
