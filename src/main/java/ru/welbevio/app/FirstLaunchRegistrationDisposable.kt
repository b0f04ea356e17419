/*
 * Unregisters a FirstLaunchNetworkCallback from the ConnectivityManager when the Compose
 * DisposableEffect that registered it is disposed.
 */
package ru.welbevio.app

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

internal class FirstLaunchRegistrationDisposable(
    private val manager: ConnectivityManager,
    private val callback: FirstLaunchNetworkCallback,
) : DisposableEffectResult {
    override fun dispose() {
        manager.unregisterNetworkCallback(callback)
    }
}
