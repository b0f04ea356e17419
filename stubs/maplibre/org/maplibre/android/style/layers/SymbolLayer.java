// Stand-in for MapLibre's org.maplibre.android.style.layers.SymbolLayer (the native map SDK cannot
// run here).
package org.maplibre.android.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
