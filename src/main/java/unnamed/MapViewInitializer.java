/*
 * Given a Context, asks the held MapView for its map asynchronously and returns that same MapView
 * at once. All setup is deferred to a MapReadyHandler built from the thirty captured values plus
 * the argument, and it runs only when getMapAsync delivers the map. The MutableState fields are
 * handed over as references, so whatever the handler writes to them is seen by every holder of
 * those states.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapView;

public final class MapViewInitializer implements Function1 {

    public final MapView map;

    public final MutableState cameraState;

    public final MutableState zoomState;

    public final MutableState styleState;

    public final Context context;

    public final MutableState locationState;

    public final MutableState themeState;

    public final String styleUrl;

    public final String apiKey;

    public final MutableState centerState;

    public final MutableState bearingState;

    public final MutableState tiltState;

    public final MutableState pitchState;

    public final MutableState boundsState;

    public final MutableState gesturesState;

    public final boolean compassEnabled;

    public final List markers;

    public final String attribution;

    public final boolean logoEnabled;

    /**
     * minZoom and maxZoom are boxed and may be null; they reach the handler unchanged.
     */
    public final Double minZoom;

    public final Double maxZoom;

    public final String token;

    public final String locale;

    public final String userLocation;

    public final int width;

    public final int height;

    public final boolean compassVisible;

    public final String sourceId;

    public final MutableState listenerState;

    public final MutableState callbackState;

    /**
     * The constructor only stores its arguments, with no checks. Many neighbouring parameters
     * share a type (MutableState, String, boolean, int), so call sites must keep the exact order.
     */
    public MapViewInitializer(MapView map, MutableState cameraState, MutableState zoomState, MutableState styleState, Context context, MutableState locationState, MutableState themeState, String styleUrl, String apiKey, MutableState centerState, MutableState bearingState, MutableState tiltState, MutableState pitchState, MutableState boundsState, MutableState gesturesState, boolean compassEnabled, List markers, String attribution, boolean logoEnabled, Double minZoom, Double maxZoom, String token, String locale, String userLocation, int width, int height, boolean compassVisible, String sourceId, MutableState listenerState, MutableState callbackState) {
        this.map = map;
        this.cameraState = cameraState;
        this.zoomState = zoomState;
        this.styleState = styleState;
        this.context = context;
        this.locationState = locationState;
        this.themeState = themeState;
        this.styleUrl = styleUrl;
        this.apiKey = apiKey;
        this.centerState = centerState;
        this.bearingState = bearingState;
        this.tiltState = tiltState;
        this.pitchState = pitchState;
        this.boundsState = boundsState;
        this.gesturesState = gesturesState;
        this.compassEnabled = compassEnabled;
        this.markers = markers;
        this.attribution = attribution;
        this.logoEnabled = logoEnabled;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.token = token;
        this.locale = locale;
        this.userLocation = userLocation;
        this.width = width;
        this.height = height;
        this.compassVisible = compassVisible;
        this.sourceId = sourceId;
        this.listenerState = listenerState;
        this.callbackState = callbackState;
    }

    /**
     * The argument must be a non-null Context: the cast fails on any other type, and getClass
     * throws on null. It goes to the handler alongside the stored context field, so the handler
     * receives two contexts.
     */
    @Override
    public final Object invoke(Object obj) {
        Context viewContext = (Context) obj;
        viewContext.getClass();
        MapView map = this.map;
        // map appears twice in the handler's arguments, in the second and seventeenth positions.
        // Keep both when reordering, since many neighbours share types.
        map.getMapAsync(new MapReadyHandler(cameraState, map, viewContext, zoomState, styleState, context, locationState, themeState, styleUrl, apiKey, centerState, bearingState, tiltState, pitchState, boundsState, gesturesState, map, compassEnabled, markers, attribution, logoEnabled, minZoom, maxZoom, token, locale, userLocation, width, height, compassVisible, sourceId, listenerState, callbackState));
        // This returns before the map is ready, so none of the handler's configuration is in place
        // yet.
        return map;
    }
}
