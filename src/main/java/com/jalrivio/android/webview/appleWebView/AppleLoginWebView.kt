/*
 * Shows Apple's sign-in page in a full-size WebView and sends what comes back on the redirect to
 * the view model. The authorize URL is built once and kept across recompositions. Each update pass
 * loads that URL. The attached client reports the authorization code through the view model's
 * onEvent.
 */
package com.jalrivio.android.webview.appleWebView

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.features.webview.appleWebView.AppleWebViewViewModel
import org.koin.compose.viewmodel.koinViewModel

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AppleLoginWebView(
    model: AppleWebViewViewModel = koinViewModel(),
) {

    model.startCollecting()

    // Built inside remember, so the string is computed once for this composable and not on each
    // recomposition; response_type=code asks Apple to return an authorization code as the code
    // query parameter on redirect_uri.
    val redirectUri = remember { Uri.Builder()
        .scheme("https")
        .authority("appleid.apple.com")
        .appendPath("auth")
        .appendPath("authorize")
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("client_id", "YOUR_APPLE_SERVICES_ID")
        .appendQueryParameter(
            "redirect_uri",
            "https://api.company.example/auth/external/newHandler?provider=apple"
        )
        .build().toString() }

    // Compose calls update after factory and again when it recomposes, so loadUrl can run more
    // than once.
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.domStorageEnabled = true
                settings.useWideViewPort = false
                // The client gets the view model's onEvent, so the redirect's result goes to the
                // shared view model.
                webViewClient = AppleLoginWebViewClient(model::onEvent)
            }
        },
        update =  {
            it.loadUrl(redirectUri.toString())
        }
    )
}
