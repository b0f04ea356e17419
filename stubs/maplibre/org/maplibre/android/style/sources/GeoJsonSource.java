// Stand-in for MapLibre's org.maplibre.android.style.sources.GeoJsonSource (the native map SDK
// cannot run here): keeps the data it was last given as a FeatureCollection.
package org.maplibre.android.style.sources;

import java.util.ArrayList;

import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;

public class GeoJsonSource extends Source {
    private FeatureCollection data = FeatureCollection.fromFeatures(new ArrayList<Feature>());

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    public void setGeoJson(Feature feature) {
        data = FeatureCollection.fromFeature(feature);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        data = featureCollection;
    }

    /** Accepts a FeatureCollection, a Feature or a bare geometry as JSON. */
    public void setGeoJson(String json) {
        String type = com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
        if ("FeatureCollection".equals(type)) {
            data = FeatureCollection.fromJson(json);
        } else if ("Feature".equals(type)) {
            data = FeatureCollection.fromFeature(Feature.fromJson(json));
        } else {
            data = FeatureCollection.fromJson("{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"geometry\":" + json + "}]}");
        }
    }

    /**
     * The features the source holds. The stand-in evaluates no filter expressions, so only a null
     * filter (every feature) is accepted.
     */
    public java.util.List<Feature> querySourceFeatures(org.maplibre.android.style.expressions.Expression filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("filters are not modelled by the stand-in");
        }
        java.util.List<Feature> features = data.features();
        return features == null ? new ArrayList<Feature>() : new ArrayList<>(features);
    }
}
