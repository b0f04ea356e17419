// Stand-in for MapLibre's org.maplibre.android.maps.Projection (the native map SDK cannot run
// here): converts between map positions and view pixels from the map's camera and the view's size
// with plain Web-Mercator arithmetic (512-pixel tiles, no tilt or rotation).
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;

public class Projection {
    static final double TILE_SIZE = 512.0;

    private final MapLibreMap map;
    private final MapView mapView;

    Projection(MapLibreMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2.0, map.getCameraPosition().zoom);
    }

    /**
     * Both conversions here ignore the camera's bearing and tilt and use only its target and zoom,
     * unlike MapLibre, whose projection turns and tilts with the camera.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize();
        double dx = (CameraUpdateFactory.mercatorX(location.getLongitude()) - CameraUpdateFactory.mercatorX(camera.target.getLongitude())) * world;
        double dy = (CameraUpdateFactory.mercatorY(location.getLatitude()) - CameraUpdateFactory.mercatorY(camera.target.getLatitude())) * world;
        return new PointF((float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize();
        double x = CameraUpdateFactory.mercatorX(camera.target.getLongitude()) + (point.x - mapView.getWidth() / 2.0) / world;
        double y = CameraUpdateFactory.mercatorY(camera.target.getLatitude()) + (point.y - mapView.getHeight() / 2.0) / world;
        return new LatLng(CameraUpdateFactory.latitudeOf(y), x * 360.0 - 180.0);
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / worldSize();
    }
}
