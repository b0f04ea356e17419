/*
 * Unregisters a FamilyRefreshNetworkCallback from the ConnectivityManager when the Compose
 * DisposableEffect that returned this result is disposed.
 */
package ru.welbevio.app

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

internal class FamilyCallbackDisposable(
    private val connectivity: ConnectivityManager,
    private val callback: FamilyRefreshNetworkCallback,
) : DisposableEffectResult {
    override fun dispose() {
        connectivity.unregisterNetworkCallback(callback)
    }
}
