// Stand-in for MapLibre's org.maplibre.android.maps.Style (the native map SDK cannot run here):
// keeps the style's URI or JSON, its sources, layers (in drawing order) and images as plain maps
// and lists. As in MapLibre, a style that has been replaced throws IllegalStateException.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.CannotAddSourceException;
import org.maplibre.android.style.sources.Source;

public class Style {
    private final Builder builder;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();
    private boolean fullyLoaded;

    private Style(Builder builder) {
        this.builder = builder;
    }

    public String getUri() {
        validateState("getUri");
        return builder.styleUri;
    }

    public String getJson() {
        validateState("getJson");
        return builder.styleJson;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    // ---- sources ----

    public List<Source> getSources() {
        validateState("getSources");
        return new ArrayList<>(sources.values());
    }

    public void addSource(Source source) {
        validateState("addSource");
        if (sources.containsKey(source.getId())) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        validateState("getSource");
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String sourceId) {
        validateState("getSourceAs");
        return (T) sources.get(sourceId);
    }

    public boolean removeSource(String sourceId) {
        validateState("removeSource");
        return sources.remove(sourceId) != null;
    }

    // ---- layers ----

    public List<Layer> getLayers() {
        validateState("getLayers");
        return new ArrayList<>(layers);
    }

    public Layer getLayer(String id) {
        validateState("getLayer");
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String layerId) {
        return (T) getLayer(layerId);
    }

    public void addLayer(Layer layer) {
        validateState("addLayer");
        // No id check is made, so a second layer with an existing id is simply appended and
        // getLayer then finds only the first; MapLibre instead throws CannotAddLayerException when
        // the id is already in the style.
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        validateState("addLayerBelow");
        Layer other = getLayer(below);
        layers.add(other == null ? layers.size() : layers.indexOf(other), layer);
    }

    public void addLayerAbove(Layer layer, String above) {
        validateState("addLayerAbove");
        Layer other = getLayer(above);
        layers.add(other == null ? layers.size() : layers.indexOf(other) + 1, layer);
    }

    public void addLayerAt(Layer layer, int index) {
        validateState("addLayerAt");
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
    }

    public boolean removeLayer(String layerId) {
        validateState("removeLayer");
        Layer layer = getLayer(layerId);
        return layer != null && layers.remove(layer);
    }

    // ---- images ----

    public void addImage(String name, Bitmap image) {
        addImage(name, image, false);
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        validateState("addImage");
        // The sdf argument is ignored in this stub and only the bitmap is kept, whereas MapLibre
        // marks such an image as a signed-distance-field icon whose colour can be changed by the
        // layer's icon paint properties.
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        validateState("getImage");
        return images.get(id);
    }

    public void removeImage(String name) {
        validateState("removeImage");
        images.remove(name);
    }

    // ---- life cycle (called by MapLibreMap) ----

    void onDidFinishLoadingStyle() {
        if (!fullyLoaded) {
            fullyLoaded = true;
            for (Source source : builder.sources) {
                addSource(source);
            }
            for (Layer layer : builder.layers) {
                addLayer(layer);
            }
            images.putAll(builder.images);
        }
    }

    void clear() {
        fullyLoaded = false;
        sources.clear();
        layers.clear();
        images.clear();
    }

    private void validateState(String methodCall) {
        if (!fullyLoaded) {
            throw new IllegalStateException("Calling " + methodCall + " when a newer style is loading/has loaded.");
        }
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String styleUri;
        private String styleJson;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();
        private final Map<String, Bitmap> images = new LinkedHashMap<>();

        public Builder fromUri(String url) {
            this.styleUri = url;
            return this;
        }

        public Builder fromJson(String styleJson) {
            this.styleJson = styleJson;
            return this;
        }

        public Builder withSource(Source source) {
            sources.add(source);
            return this;
        }

        public Builder withLayer(Layer layer) {
            layers.add(layer);
            return this;
        }

        public Builder withImage(String id, Bitmap image) {
            images.put(id, image);
            return this;
        }

        public String getUri() {
            return styleUri;
        }

        public String getJson() {
            return styleJson;
        }

        Style build() {
            return new Style(this);
        }
    }
}
