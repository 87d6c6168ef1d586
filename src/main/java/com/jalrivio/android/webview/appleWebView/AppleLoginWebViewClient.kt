/*
 * Watches the WebView's navigations for the backend redirect that ends Apple sign-in. It takes the
 * authorization code from that URL's query and hands it to the callback given at construction.
 */
package com.jalrivio.android.webview.appleWebView

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewContract

internal class AppleLoginWebViewClient(val onEvent: (AppleWebViewContract.Event) -> Unit) :
    WebViewClient() {

    private fun handleRedirect(url: String) {
        val uri = Uri.parse(url)
        // getQueryParameter gives null when the redirect has no code, and then no event is sent.
        val code = uri.getQueryParameter("code")
        code?.let {
            Log.i("Apple Login", "APPLE TOKEN received")
            onEvent(AppleWebViewContract.Event.CloseWithToken(it))
        }
    }

    // Intercepts the redirect back to the backend and hands the authorization code on
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With a null request this is the string "null", which fails the prefix test below.
        val url = request?.url.toString()
        // Returning true keeps the WebView from loading the redirect itself; any other URL returns
        // false and loads as normal.
        return if (url.startsWith("https://api.company.example/auth/external/newHandler?provider=apple")) {
            handleRedirect(url)
            true
        } else false
    }
}
