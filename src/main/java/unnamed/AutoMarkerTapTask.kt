/*
 * Opens the current device's map marker once per tracking-zoom request while tracking is off. It
 * finds the device whose uid equals currentUid, waits 350 ms, then calls the stored marker-click
 * callback unless openedFromAutoTrack is already set. In both cases it records the request in
 * lastDrawnTrackingZoom, so the same zoom value does not trigger again.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import ru.welbevio.app.DemoFamilyMember

internal class AutoMarkerTapTask(
    private val tracking: Boolean,
    private val trackingZoom: Int,
    private val currentZoom: MutableState<Any?>,
    private val currentUid: String,
    private val lastDrawnTrackingZoom: MutableState<Any?>,
    private val devices: MutableState<Any?>,
    private val openedFromAutoTrack: MutableState<Any?>,
    private val onMarkerClick: MutableState<Any?>
) {

    /**
     * Device chosen by invoke for runAutoMarkerTap; while null the tap does nothing.
     */
    private var autoOpenTask: DemoFamilyMember? = null

    private fun runAutoMarkerTap() {
        val activeDevice = autoOpenTask ?: return

        // Only the first six characters of the uid are logged.
        Log.d(
            "KTO_GDE",
            "TASK2 AUTO REAL MARKER TAP uid=" +
                    activeDevice.deviceUid.take(6) +
                    " name=" + activeDevice.name +
                    " request=" + trackingZoom
        )

        val markerClick = onMarkerClick.value as Function1<DemoFamilyMember, Unit>?
        markerClick?.invoke(activeDevice)
    }

    suspend operator fun invoke() {
        if (!tracking && trackingZoom > 0) {
            val shownZoom = (lastDrawnTrackingZoom.value as Number).toInt()
            // A request equal to the last recorded zoom was already handled and is skipped.
            val markerAlreadyForThisZoom = trackingZoom == shownZoom

            // A null currentZoom, a blank uid or no matching device leaves lastDrawnTrackingZoom
            // unchanged, so a later run can still handle this request.
            if (!markerAlreadyForThisZoom && currentZoom.value != null && currentUid.isNotBlank()) {
                val targetDevice = (devices.value as List<DemoFamilyMember>)
                    .firstOrNull { device ->
                        device.deviceUid.isNotBlank() && device.deviceUid == currentUid
                    }

                if (targetDevice != null) {
                    autoOpenTask = targetDevice
                    delay(350L)

                    // Read after the delay, so an open that happens during the 350 ms wait
                    // suppresses the automatic tap.
                    val manualAlreadyOpened = openedFromAutoTrack.value as Boolean
                    if (!manualAlreadyOpened) {
                        runAutoMarkerTap()
                    } else {
                        Log.d(
                            "KTO_GDE",
                            "TASK2 AUTO REAL MARKER TAP already ON uid=" +
                                    targetDevice.deviceUid.take(6) +
                                    " request=" + trackingZoom
                        )
                    }

                    // Recorded even when the tap was skipped because the marker was already open.
                    lastDrawnTrackingZoom.value = trackingZoom
                }
            }
        }
    }
}
