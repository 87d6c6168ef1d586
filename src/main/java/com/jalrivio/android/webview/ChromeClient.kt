/*
 * Turns WebView chrome events into two callbacks: progress becomes a refreshing flag, and each
 * non-null title is reported with the view's url.
 */
package com.jalrivio.android.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ChromeClient(
    private val onPageChanged: (title: String, url: String) -> Unit,
    private val onRefreshChanged: (isRefreshing: Boolean) -> Unit,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // E.g. 40 gives true; 0 and 100 give false.
        onRefreshChanged((newProgress > 0 && newProgress != 100))
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        title ?: return
        when {
            // An about:blank title is reported as an empty title.
            title != "about:blank" -> onPageChanged(title, view?.url ?: "")
            else -> onPageChanged("", view?.url ?: "")
        }
    }
}
