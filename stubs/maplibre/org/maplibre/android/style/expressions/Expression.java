// Stand-in for MapLibre's org.maplibre.android.style.expressions.Expression (the native map SDK
// cannot run here): only the type, so that GeoJsonSource.querySourceFeatures has its real shape;
// the stand-in evaluates no expressions.
package org.maplibre.android.style.expressions;

public class Expression {
}
