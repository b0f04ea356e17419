package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.Style;
import org.maplibre.geojson.Point;

/**
 * Set-up of the main map once MapLibre hands it over (MapViewInitializer passes every value of the
 * map screen): the map goes into the screen's map state, taps go to MapTapHandler, the style is
 * loaded through MapUtils.initMap and, once it is there, the family members' markers and the own
 * position are drawn, the style-ready flag is set and the screen's map callback is told. A camera
 * move the user makes by gesture holds the camera (gesturesState), and every camera move runs the
 * screen's camera listener (listenerState), which keeps what is placed over the map in step.
 */
public final class MapReadyHandler implements OnMapReadyCallback {
    public final MutableState mapState;
    public final MapView mapView;
    public final Context viewContext;
    public final MutableState markerImagesState;
    public final MutableState styleReadyState;
    public final Context context;
    public final MutableState membersState;
    public final MutableState onMemberClickState;
    public final String markersId;
    public final String selectedUid;
    public final MutableState historyState;
    public final MutableState titleState;
    public final MutableState snippetState;
    public final MutableState pointResultState;
    public final MutableState recordResultState;
    public final MutableState gesturesState;
    public final boolean followUser;
    public final List members;
    public final String ownTitle;
    public final boolean ownMarkerEnabled;
    public final Double ownLatitude;
    public final Double ownLongitude;
    public final String ownSubtitle;
    public final String ownIcon;
    public final String tapSourceId;
    public final int markerWidth;
    public final int markerHeight;
    public final boolean showOwnPosition;
    public final String layerId;
    public final MutableState listenerState;
    public final MutableState callbackState;

    public MapReadyHandler(MutableState mapState, MapView mapView, Context viewContext, MutableState markerImagesState, MutableState styleReadyState, Context context, MutableState membersState, MutableState onMemberClickState, String markersId, String selectedUid, MutableState historyState, MutableState titleState, MutableState snippetState, MutableState pointResultState, MutableState recordResultState, MutableState gesturesState, MapView sameMapView, boolean followUser, List members, String ownTitle, boolean ownMarkerEnabled, Double ownLatitude, Double ownLongitude, String ownSubtitle, String ownIcon, String tapSourceId, int markerWidth, int markerHeight, boolean showOwnPosition, String layerId, MutableState listenerState, MutableState callbackState) {
        this.mapState = mapState;
        this.mapView = mapView;
        this.viewContext = viewContext;
        this.markerImagesState = markerImagesState;
        this.styleReadyState = styleReadyState;
        this.context = context;
        this.membersState = membersState;
        this.onMemberClickState = onMemberClickState;
        this.markersId = markersId;
        this.selectedUid = selectedUid;
        this.historyState = historyState;
        this.titleState = titleState;
        this.snippetState = snippetState;
        this.pointResultState = pointResultState;
        this.recordResultState = recordResultState;
        this.gesturesState = gesturesState;
        this.followUser = followUser;
        this.members = members;
        this.ownTitle = ownTitle;
        this.ownMarkerEnabled = ownMarkerEnabled;
        this.ownLatitude = ownLatitude;
        this.ownLongitude = ownLongitude;
        this.ownSubtitle = ownSubtitle;
        this.ownIcon = ownIcon;
        this.tapSourceId = tapSourceId;
        this.markerWidth = markerWidth;
        this.markerHeight = markerHeight;
        this.showOwnPosition = showOwnPosition;
        this.layerId = layerId;
        this.listenerState = listenerState;
        this.callbackState = callbackState;
    }

    @Override
    public final void onMapReady(final MapLibreMap map) {
        this.mapState.setValue(map);
        map.addOnCameraMoveStartedListener(reason -> {
            if (reason == MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                this.gesturesState.setValue(Boolean.TRUE);
            }
        });
        map.addOnCameraMoveListener(() -> {
            Object listener = this.listenerState.getValue();
            if (listener instanceof Function0) {
                ((Function0) listener).invoke();
            }
        });
        map.addOnMapClickListener(new MapTapHandler(this.context, map, this.selectedUid, this.mapView, this.tapSourceId, this.membersState, this.onMemberClickState, this.historyState, this.titleState, this.snippetState, this.pointResultState, this.recordResultState));
        MapUtils.initMap(this.context, map, new Function1<Style, Unit>() {
            @Override
            public Unit invoke(Style style) {
                onStyleReady(map, style);
                return Unit.INSTANCE;
            }
        });
        Log.d("KTO_GDE", "MAIN MAP READY members=" + this.members.size());
    }

    private void onStyleReady(MapLibreMap map, Style style) {
        new MapCameraUpdater(this.context, map, this.members, this.markersId, this.layerId, this.mapView, this.markerImagesState).onStyleLoaded(style);
        if (this.showOwnPosition && this.ownLatitude != null && this.ownLongitude != null) {
            MapUtils.showOwnMarker(this.followUser, this.context, map, Point.fromLngLat(this.ownLongitude, this.ownLatitude), this.ownMarkerEnabled, this.ownTitle, this.ownSubtitle, this.ownIcon, this.markerWidth, this.markerHeight);
        }
        this.styleReadyState.setValue(Boolean.TRUE);
        Object callback = this.callbackState.getValue();
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(map);
        }
    }
}
