package unnamed

import android.util.Log

internal class AutoMarkerTapTask(
    private val tracking: Boolean,
    private val trackingZoom: Int,
    private val currentZoom: ValueHolder,
    private val currentUid: String,
    private val lastDrawnTrackingZoom: ValueHolder,
    private val devices: ValueHolder,
    private val openedFromAutoTrack: ValueHolder,
    private val onMarkerClick: ValueHolder
) {

    private var autoOpenTask: DemoFamilyMember? = null

    private fun runAutoMarkerTap() {
        val activeDevice = autoOpenTask ?: return

        Log.d(
            "KTO_GDE",
            "TASK2 AUTO REAL MARKER TAP uid=" +
                    StringUtils2.clip(6, activeDevice.deviceUid) +
                    " name=" + activeDevice.name +
                    " request=" + trackingZoom
        )

        val markerClick = onMarkerClick.value as Function1<DemoFamilyMember, Unit>?
        markerClick?.invoke(activeDevice)
    }

    suspend operator fun invoke() {
        // Acts only when not tracking and the positive trackingZoom differs from the last drawn
        // one.
        if (!tracking && trackingZoom > 0) {
            val shownZoom = (lastDrawnTrackingZoom.value as Number).toInt()
            val markerAlreadyForThisZoom = trackingZoom == shownZoom

            // A blank currentUid never matches, and devices with a blank uid are skipped.
            if (!markerAlreadyForThisZoom && currentZoom.value != null && currentUid.isNotBlank()) {
                val targetDevice = (devices.value as List<DemoFamilyMember>)
                    .firstOrNull { device ->
                        device.deviceUid.isNotBlank() && device.deviceUid == currentUid
                    }

                if (targetDevice != null) {
                    // Set before the 350 ms delay because runAutoMarkerTap reads it afterwards.
                    autoOpenTask = targetDevice
                    CompareUtils.delay(350L)

                    // Read after the delay, so an open that happened meanwhile suppresses the
                    // automatic tap.
                    val manualAlreadyOpened = openedFromAutoTrack.value as Boolean
                    if (!manualAlreadyOpened) {
                        runAutoMarkerTap()
                    } else {
                        Log.d(
                            "KTO_GDE",
                            "TASK2 AUTO REAL MARKER TAP already ON uid=" +
                                    StringUtils2.clip(6, targetDevice.deviceUid) +
                                    " request=" + trackingZoom
                        )
                    }

                    // Recorded in both branches, so the same zoom request is not handled twice.
                    lastDrawnTrackingZoom.value = trackingZoom
                }
            }
        }
    }
}
