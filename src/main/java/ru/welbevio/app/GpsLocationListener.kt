/*
 * Receives location updates and hands each new fix to acceptFix together with the three shared
 * Compose states it was built with. Provider enable, disable and status callbacks are ignored.
 */
package ru.welbevio.app

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class GpsLocationListener(
    private val latestFix: MutableState<Location?>,
    private val lastFixTime: MutableLongState,
    private val gpsStatus: MutableState<String>,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        acceptFix(latestFix, lastFixTime, gpsStatus, location)
    }

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit

    @Deprecated("Legacy Android callback")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
}
