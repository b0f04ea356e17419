/*
 * Handles one last-known Location for a map target: it ignores the call when the tracked target
 * has changed or the fix is older than five minutes, and otherwise draws the position on the
 * MapLibre map and may center the camera. Centering happens once, only while cameraMoved is false,
 * the camera-lock state is inactive and the centered state is false; afterwards both flags are
 * set, so later fixes only redraw.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.geojson.Point;

public final class LocationUpdateHandler implements Function1 {
    public final String targetId;
    public final Context context;
    public final MapLibreMap map;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final Ref.BooleanRef cameraMoved;
    public final MutableState currentTarget;
    public final boolean enabled;
    public final MutableState cameraLockState;
    public final MutableState centeredState;

    public LocationUpdateHandler(String targetId, Context context, MapLibreMap map, String title, String subtitle, String detail, Ref.BooleanRef cameraMoved, MutableState currentTarget, boolean enabled, MutableState cameraLockState, MutableState centeredState) {
        this.targetId = targetId;
        this.context = context;
        this.map = map;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.cameraMoved = cameraMoved;
        this.currentTarget = currentTarget;
        this.enabled = enabled;
        this.cameraLockState = cameraLockState;
        this.centeredState = centeredState;
    }

    @Override
    public final Object invoke(Object o) {
        State currentTarget = this.currentTarget;
        String targetId = this.targetId;
        Location location = (Location)o;
        // The target captured at creation must still be the current one; otherwise the fix belongs
        // to an earlier target, and only the first six characters of the current target are
        // logged.
        if(!Intrinsics.areEqual(((String)currentTarget.getValue()), targetId)) {
            Log.d("KTO_GDE", "MAIN MAP stale own lastLocation ignored; currentTarget=".concat(StringsKt.take(((String)currentTarget.getValue()), 6)));
            return Unit.INSTANCE;
        }
        // A null location ends here with Unit and no log.
        if(location != null) {
            // The absolute difference means a timestamp ahead of the device clock counts the same
            // as one behind it; 90000 ms either way gives an age of 90000.
            long age = Math.abs(System.currentTimeMillis() - location.getTime());
            // 300000 ms is five minutes, and an age of exactly 300000 still counts as recent.
            if(age <= 300000L) {
                // Point takes longitude first, while LatLng below takes latitude first.
                Point point = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                MapLibreMap map = this.map;
                boolean enabled = this.enabled;
                Context context = this.context;
                String title = this.title;
                String subtitle = this.subtitle;
                String detail = this.detail;
                ApiClient.drawPosition(enabled, context, map, point, false, title, subtitle, detail, 0, 0);
                Ref.BooleanRef cameraMoved = this.cameraMoved;
                if(!cameraMoved.element && !ApiClient.isActive(this.cameraLockState)) {
                    MutableState centeredState = this.centeredState;
                    if(!((Boolean)centeredState.getValue()).booleanValue()) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.5));
                        cameraMoved.element = true;
                        centeredState.setValue(Boolean.TRUE);
                    }
                }
                // Age is logged in whole seconds, truncated, so 4999 ms logs as 4s.
                Log.d("KTO_GDE", "MAIN MAP POSITION: recent lastLocation age=" + (age / 1000L) + "s");
                return Unit.INSTANCE;
            }
            Log.d("KTO_GDE", "MAIN MAP POSITION: stale lastLocation ignored age=" + (age / 1000L) + "s");
        }
        return Unit.INSTANCE;
    }
}
