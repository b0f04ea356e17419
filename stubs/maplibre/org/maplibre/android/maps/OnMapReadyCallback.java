// Stand-in for MapLibre's org.maplibre.android.maps.OnMapReadyCallback (the native map SDK cannot
// run here).
package org.maplibre.android.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapLibreMap maplibreMap);
}
