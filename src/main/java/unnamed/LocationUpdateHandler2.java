/*
 * Handles one location result for the main map, first dropping it if the map no longer shows the
 * target this handler was made for. A non-null fix is drawn as the own marker through
 * MapUtils.showOwnMarker. Then, only if the ownLocationState flag is off and cameraMovedState is
 * still false, the camera jumps to the fix and both cameraController and cameraMovedState become
 * true, so later fixes leave the camera alone. Every path but a null fix writes a debug log line.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.geojson.Point;

public final class LocationUpdateHandler2 implements Function1 {
    /**
     * Passed as the first argument to MapUtils.showOwnMarker on each non-null fix.
     */
    public final boolean followUser;

    public LocationUpdateHandler2(String expectedTarget, Context context, MapLibreMap map, String title, String subtitle, String iconName, int width, int height, Ref.BooleanRef cameraController, MutableState currentTargetState, boolean followUser, MutableState ownLocationState, MutableState cameraMovedState) {
        this.expectedTarget = expectedTarget;
        this.context = context;
        this.map = map;
        this.title = title;
        this.subtitle = subtitle;
        this.iconName = iconName;
        this.width = width;
        this.height = height;
        this.cameraController = cameraController;
        this.currentTargetState = currentTargetState;
        this.followUser = followUser;
        this.ownLocationState = ownLocationState;
        this.cameraMovedState = cameraMovedState;
    }

    @Override
    public final Object invoke(Object location) {
        String expectedTarget = this.expectedTarget;
        Ref.BooleanRef cameraController = this.cameraController;
        // Ignore fixes that arrive after the map switched to another target.
        if (!Intrinsics.areEqual(this.currentTargetState.getValue(), expectedTarget)) {
            // Logs only the first six characters of the current target.
            Log.d("KTO_GDE", "MAIN MAP stale own currentLocation ignored; currentTarget=" + StringsKt.take((String) this.currentTargetState.getValue(), 6));
            return Unit.INSTANCE;
        }
        // A null location passes the target check but draws nothing, moves nothing and logs
        // nothing.
        if (location != null) {
            // Point.fromLngLat takes longitude first, while LatLng below takes latitude first, so
            // the two calls read the coordinates in opposite order.
            Point point = Point.fromLngLat(
                    ((Location) location).getLongitude(),
                    ((Location) location).getLatitude());
            MapLibreMap map = this.map;
            MapUtils.showOwnMarker(
                    this.followUser,
                    this.context,
                    map,
                    point,
                    false,
                    this.title,
                    this.subtitle,
                    this.iconName,
                    this.width,
                    this.height);
            if (!MapUtils.readFlag(this.ownLocationState)) {
                MutableState cameraMovedState = this.cameraMovedState;
                if (!((Boolean) cameraMovedState.getValue()).booleanValue()) {
                    // Zoom 15.5 is applied only on this first move.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                            ((Location) location).getLatitude(),
                            ((Location) location).getLongitude()), 15.5));
                    // Setting both means the next fix skips this block and reaches the
                    // preserved-camera log. cameraController is a shared Ref, so every holder of
                    // it sees true.
                    cameraController.element = true;
                    cameraMovedState.setValue(Boolean.TRUE);
                    Log.d("KTO_GDE", "MAIN MAP POSITION: fresh getCurrentLocation");
                    return Unit.INSTANCE;
                }
            }
            // Reached when the flag is on or the camera already moved; the marker has still been
            // updated above.
            Log.d("KTO_GDE", "MAIN MAP POSITION: fresh location received, camera preserved after manual gesture");
        }
        return Unit.INSTANCE;
    }

    public final String expectedTarget;
    public final Context context;
    public final MapLibreMap map;
    public final String title;
    public final String subtitle;
    public final String iconName;
    public final int width;
    public final int height;
    public final Ref.BooleanRef cameraController;
    public final MutableState currentTargetState;
    public final MutableState ownLocationState;
    public final MutableState cameraMovedState;
}
