package ru.welbevio.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** True when the active network has internet access that Android has validated. */
internal fun hasValidatedInternet(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/**
 * Marks a legal document as read once the WebView shows its end: the content fits on one screen,
 * or the view cannot scroll down any further. The flag only ever goes from false to true.
 */
internal fun checkReachedEnd(webView: WebView, reachedEnd: MutableState<Boolean>) {
    if (reachedEnd.value) return
    val contentHeight = (webView.contentHeight * webView.resources.displayMetrics.density).toInt()
    if (contentHeight <= webView.height || !webView.canScrollVertically(1)) {
        reachedEnd.value = true
    }
}
