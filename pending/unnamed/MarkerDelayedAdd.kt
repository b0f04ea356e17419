package unnamed

internal class MarkerDelayedAdd(
    private val marker: GeoZone?,
    private val mapRef: ValueHolder,
    private val zoomThreshold: Int,
    private val tapHandler: org.maplibre.android.maps.j,
    private val iconBitmap: ValueHolder,
    private val onLongClick: ValueHolder
) {

    suspend fun invoke() {
        // Does nothing when marker or the map value is null or zoomThreshold is not positive;
        // otherwise waits 250 ms first.
        val targetBox = marker ?: return
        val mapView = mapRef.value as org.maplibre.android.maps.f?

        if (mapView != null) {
            if (zoomThreshold > 0) {
                CompareUtils.delay(250L)
                mapView.d(MarkerStyleCallback(targetBox, mapView, tapHandler, iconBitmap, onLongClick))
            }
        }
    }
}
