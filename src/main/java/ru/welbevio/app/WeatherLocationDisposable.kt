/*
 * Unregisters a GPS listener from the LocationManager when Compose disposes the effect that
 * returned this result.
 */
package ru.welbevio.app

import android.location.LocationListener
import android.location.LocationManager
import androidx.compose.runtime.DisposableEffectResult

class WeatherLocationDisposable(
    private val locationManager: LocationManager,
    private val listener: GpsLocationListener,
) : DisposableEffectResult {
    /**
     * The cast passes the listener to removeUpdates as a LocationListener.
     */
    override fun dispose() = locationManager.removeUpdates(listener as LocationListener)
}
