/*
 * Increments a shared Compose integer state whenever a network becomes available or reports
 * validated connectivity, so anything reading that state sees a new value after connectivity
 * returns.
 */
package ru.welbevio.app

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState

internal class FamilyRefreshNetworkCallback(
    private val familyRefreshKey: MutableState<Int>,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Posting to the main looper moves the state write onto the main thread, whichever thread
        // delivers the callback.
        Handler(Looper.getMainLooper()).post { familyRefreshKey.value += 1 }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Only validated capability changes count; one network can bump the key several times,
        // e.g. once in onAvailable and again on each validated capability update.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            Handler(Looper.getMainLooper()).post { familyRefreshKey.value += 1 }
        }
    }
}
