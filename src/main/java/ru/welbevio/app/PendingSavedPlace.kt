/*
 * Holds one place waiting to be saved: coordinates, source device and group ids, a person's name,
 * plus optional existing-place details and marker styling.
 */
package ru.welbevio.app

data class PendingSavedPlace @JvmOverloads constructor(
        val latitude: Double,
        val longitude: Double,
        val sourceDeviceUid: String,
        val groupUid: String,
        val personName: String,
        val radiusMeters: Int = 100,
        val existingPlaceId: Int = 0,
        val existingPlaceName: String = "",
        val existingGroupName: String = "",
        val existingPlaceCanEdit: Boolean = true,
        val existingPlaceCreatorName: String = "",
        val markerColor: String = "#2F80ED",
        val markerIcon: String = "flag"
)
