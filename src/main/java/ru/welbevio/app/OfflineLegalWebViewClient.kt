/*
 * WebView client for a legal text page that sends links under one fixed host to an external viewer
 * and, after each page load, passes the WebView and reachedEnd state to checkReachedEnd.
 */
package ru.welbevio.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

internal class OfflineLegalWebViewClient(
    private val context: Context,
    private val webView: WebView,
    private val reachedEnd: MutableState<Boolean>,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        // Returning true keeps the WebView from loading the link itself; any other URL returns
        // false and loads in place.
        if (url.startsWith("https://pd.rkn.gov.ru/")) {
            // runCatching drops any failure to start the viewer, and the link still stays out of
            // the WebView.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The check is posted to the view's message queue instead of running inside
        // onPageFinished, and it uses the webView field rather than the view argument.
        view?.post {
            checkReachedEnd(webView, reachedEnd)
        }
    }
}
