// Stand-in for MapLibre's org.maplibre.android.camera.CameraUpdateFactory (the native map SDK
// cannot run here): camera updates computed in plain Web-Mercator arithmetic. Values of -1 (or a
// null target) keep the current camera's value, as in MapLibre.
package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return map -> merge(map.getCameraPosition(), position);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return newCameraPosition(new CameraPosition(latLng, -1, -1, -1, null));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition(latLng, zoom, -1, -1, null));
    }

    public static CameraUpdate zoomTo(double zoom) {
        return newCameraPosition(new CameraPosition(null, zoom, -1, -1, null));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop, final int paddingRight, final int paddingBottom) {
        return map -> map.getCameraForLatLngBounds(bounds, new int[] {paddingLeft, paddingTop, paddingRight, paddingBottom});
    }

    static CameraPosition merge(CameraPosition current, CameraPosition next) {
        return new CameraPosition(
                next.target != null ? next.target : current.target,
                next.zoom != -1 ? next.zoom : current.zoom,
                next.tilt != -1 ? next.tilt : current.tilt,
                next.bearing != -1 ? next.bearing : current.bearing,
                next.padding != null ? next.padding : current.padding);
    }

    /** Longitude to a 0..1 world fraction. */
    public static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a 0..1 world fraction, north at 0. */
    public static double mercatorY(double latitude) {
        // Clamping to ±85.051128779807°, the Web Mercator latitude limit, keeps the logarithm
        // finite at the poles. These Mercator helpers have no counterpart in MapLibre's public
        // CameraUpdateFactory.
        double lat = Math.max(-85.051128779807, Math.min(85.051128779807, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Inverse of mercatorY. */
    public static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
