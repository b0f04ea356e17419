package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;

public final class LocationUpdateHandler implements h80 {
    public final String targetId;
    public final Context context;
    public final org.maplibre.android.maps.f map;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final no1 cameraMoved;
    public final n91 currentTarget;
    public final boolean enabled;
    public final n91 cameraLockState;
    public final n91 centeredState;

    public LocationUpdateHandler(String targetId, Context context, org.maplibre.android.maps.f map, String title, String subtitle, String detail, no1 cameraMoved, n91 currentTarget, boolean enabled, n91 cameraLockState, n91 centeredState) {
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
    public final Object g(Object o) {
        t32 currentTarget = this.currentTarget;
        String targetId = this.targetId;
        Location location = (Location)o;
        // A result for a target other than the current one is dropped. This stops a late callback
        // from drawing over a newer selection.
        if(!nh0.g(((String)currentTarget.getValue()), targetId)) {
            Log.d("KTO_GDE", "MAIN MAP stale own lastLocation ignored; currentTarget=".concat(l42.G(6, ((String)currentTarget.getValue()))));
            return tf2.a;
        }
        // A null location draws nothing and logs nothing.
        if(location != null) {
            // abs lets a fix stamped slightly in the future count as fresh. The limit is 300000
            // ms, which is 5 minutes.
            long age = Math.abs(System.currentTimeMillis() - location.getTime());
            if(age <= 300000L) {
                Point point = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                org.maplibre.android.maps.f map = this.map;
                boolean enabled = this.enabled;
                Context context = this.context;
                String title = this.title;
                String subtitle = this.subtitle;
                String detail = this.detail;
                ApiClient.drawPosition(enabled, context, map, point, false, title, subtitle, detail, 0, 0);
                no1 cameraMoved = this.cameraMoved;
                // The camera centres only once: on a fresh fix before any move, while the lock is
                // inactive and not yet centred. Both flags are set afterwards to prevent
                // re-centring, at zoom 15.5.
                if(!cameraMoved.d && !ApiClient.isActive(this.cameraLockState)) {
                    n91 centeredState = this.centeredState;
                    if(!((Boolean)centeredState.getValue()).booleanValue()) {
                        map.e(CameraFactory.forPosition(new LatLng(location.getLatitude(), location.getLongitude()), 15.5));
                        cameraMoved.d = true;
                        centeredState.setValue(Boolean.TRUE);
                    }
                }
                // Age is logged in whole seconds, so 125400 ms appears as 125s.
                Log.d("KTO_GDE", "MAIN MAP POSITION: recent lastLocation age=" + (age / 1000L) + "s");
                return tf2.a;
            }
            Log.d("KTO_GDE", "MAIN MAP POSITION: stale lastLocation ignored age=" + (age / 1000L) + "s");
        }
        return tf2.a;
    }
}
