/*
 * Keeps a Compose boolean state in line with whether validated internet is present, recomputing it
 * on the main thread each time a network appears, is lost or changes capabilities.
 */
package ru.welbevio.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState

internal class FirstLaunchNetworkCallback(
    private val context: Context,
    private val internetAvailable: MutableState<Boolean>,
) : ConnectivityManager.NetworkCallback() {
    /**
     * The result comes from hasValidatedInternet(context), not from the single network passed to
     * the callback, so every event re-evaluates connectivity as a whole.
     */
    private fun refresh() {
        Handler(Looper.getMainLooper()).post {
            internetAvailable.value = hasValidatedInternet(context)
        }
    }

    override fun onAvailable(network: Network) = refresh()
    override fun onLost(network: Network) = refresh()
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) = refresh()
}
