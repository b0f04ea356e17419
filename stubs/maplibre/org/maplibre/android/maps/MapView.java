// Stand-in for MapLibre's org.maplibre.android.maps.MapView (the native map SDK cannot run here):
// a plain FrameLayout that owns one MapLibreMap, hands it to getMapAsync callbacks and keeps its
// lifecycle state as fields.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;

public class MapView extends FrameLayout {
    private final MapLibreMap maplibreMap;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean started;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        maplibreMap = new MapLibreMap(this);
    }

    /**
     * As in MapLibre, the callback runs later on the main thread, once the map is ready; a
     * destroyed view never calls back.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        mainHandler.post(() -> {
            if (pendingCallbacks.remove(callback) && !destroyed) {
                callback.onMapReady(maplibreMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public void onStart() {
        started = true;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
    }

    public void onLowMemory() {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    boolean isStarted() {
        return started;
    }

    boolean isResumed() {
        return resumed;
    }

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    /**
     * A short touch (down and up within the touch slop) is a tap: its view position goes through
     * the projection to a map position and on to the map's click listeners, as the real view's
     * gesture detector does. A touch that moves beyond the slop drags the map: the camera follows
     * the finger, reported as a gesture. Other gestures are not modelled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
                if (dragging) {
                    PointF centre = maplibreMap.getProjection().toScreenLocation(maplibreMap.getCameraPosition().target);
                    LatLng target = maplibreMap.getProjection().fromScreenLocation(new PointF(centre.x - (event.getX() - lastX), centre.y - (event.getY() - lastY)));
                    maplibreMap.moveCamera(CameraUpdateFactory.newLatLng(target), MapLibreMap.OnCameraMoveStartedListener.REASON_API_GESTURE);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    dispatchMapClick(maplibreMap.getProjection().fromScreenLocation(new PointF(event.getX(), event.getY())));
                }
                return true;
            default:
                return true;
        }
    }

    /** Dispatches a tap at a map position to the click listeners, as a touch on the real view does. */
    boolean dispatchMapClick(org.maplibre.android.geometry.LatLng point) {
        return maplibreMap.dispatchMapClick(point);
    }
}
