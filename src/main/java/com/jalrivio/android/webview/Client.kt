/*
 * Reports the page url to one callback when a load starts and again when it finishes.
 */
package com.jalrivio.android.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class Client(
    private val onUrlChanged: (url: String) -> Unit,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // A null url at finish sends nothing, while at start it is sent as an empty string.
        url?.let { onUrlChanged(it) }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onUrlChanged(url ?: "")
    }
}
