// Stand-in for MapLibre's org.maplibre.android.maps.MapLibreMap (the native map SDK cannot run
// here): the map's style, camera, zoom limits and click and camera-move listeners kept as plain
// state; camera updates are applied at once (reported to the camera listeners) and nothing is
// rendered.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class MapLibreMap {
    private final MapView mapView;
    private final Projection projection;
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStartedListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private Style style;
    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    private double minZoom = 0.0;
    private double maxZoom = 25.5;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    // ---- style ----

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** Replaces the style (the old one becomes unusable, as in MapLibre) and reports the new one. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.clear();
        }
        style = builder.build();
        style.onDidFinishLoadingStyle();
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
        awaitingStyle.clear();
        for (Style.OnStyleLoaded loaded : waiting) {
            loaded.onStyleLoaded(style);
        }
    }

    /** The style once it is fully loaded, else null. */
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    /** Calls back at once with a loaded style, otherwise when the next style has loaded. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /** Applies a camera update and reports it to the camera listeners with the reason it started. */
    void moveCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            for (OnCameraMoveStartedListener listener : new ArrayList<>(moveStartedListeners)) {
                listener.onCameraMoveStarted(reason);
            }
            double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
            cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing, next.padding);
            for (OnCameraMoveListener listener : new ArrayList<>(moveListeners)) {
                listener.onCameraMove();
            }
        }
    }

    /** Without an animation engine the camera reaches its end position at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    public void easeCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera that shows the bounds inside the padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        int width = Math.max(1, mapView.getWidth() - padding[0] - padding[2]);
        int height = Math.max(1, mapView.getHeight() - padding[1] - padding[3]);
        double dx = Math.abs(CameraUpdateFactory.mercatorX(bounds.longitudeEast) - CameraUpdateFactory.mercatorX(bounds.longitudeWest));
        double yNorth = CameraUpdateFactory.mercatorY(bounds.latitudeNorth);
        double ySouth = CameraUpdateFactory.mercatorY(bounds.latitudeSouth);
        double dy = Math.abs(ySouth - yNorth);
        double zoom = maxZoom;
        if (dx > 0 || dy > 0) {
            double scale = Math.min(dx > 0 ? width / (dx * Projection.TILE_SIZE) : Double.MAX_VALUE,
                    dy > 0 ? height / (dy * Projection.TILE_SIZE) : Double.MAX_VALUE);
            zoom = Math.log(scale) / Math.log(2);
        }
        LatLng center = new LatLng(CameraUpdateFactory.latitudeOf((yNorth + ySouth) / 2.0),
                (bounds.longitudeEast + bounds.longitudeWest) / 2.0);
        return new CameraPosition(center, Math.max(minZoom, Math.min(maxZoom, zoom)), cameraPosition.tilt, 0.0, cameraPosition.padding);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public Projection getProjection() {
        return projection;
    }

    // ---- listeners ----

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    /** Offers a tap to the click listeners in order until one consumes it, as the gesture detector does. */
    boolean dispatchMapClick(LatLng point) {
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }
}
