/*
 * When a marker is given, a map is held and the zoom threshold is positive, waits 250 ms and then
 * requests the map style with a MapStyleUpdater carrying the marker, map, view, icon and
 * long-click state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

internal class MarkerDelayedAdd(
    private val marker: SavedPlaceSummary?,
    private val mapRef: MutableState<Any?>,
    private val zoomThreshold: Int,
    private val tapHandler: MapView,
    private val iconBitmap: MutableState<Any?>,
    private val onLongClick: MutableState<Any?>
) {

    suspend fun invoke() {
        val targetBox = marker ?: return
        val mapView = mapRef.value as MapLibreMap?

        if (mapView != null) {
            if (zoomThreshold > 0) {
                delay(250L)
                mapView.getStyle(MapStyleUpdater(targetBox, mapView, tapHandler, iconBitmap, onLongClick))
            }
        }
    }
}
