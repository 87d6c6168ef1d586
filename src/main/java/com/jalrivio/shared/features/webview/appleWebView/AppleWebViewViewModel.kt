/*
 * Turns the Apple sign-in web view's close event into navigation, wrapping the token in an
 * AppleSignInArgument inside a GoToAppleSignInResult destination.
 */
package com.jalrivio.shared.features.webview.appleWebView

import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignInResult
import com.jalrivio.shared.viewmodel.CoreViewModel

class AppleWebViewViewModel : CoreViewModel<AppleWebViewContract.Event, AppleWebViewContract.State>(
    initialState = AppleWebViewContract.State()
) {
    override suspend fun handleEvent(event: AppleWebViewContract.Event) {
        when (event) {
            is AppleWebViewContract.Event.CloseWithToken -> {
                // The token is passed on unchanged and the state is not updated.
                navigate(destination = GoToAppleSignInResult(AppleSignInArgument(event.token)))
            }
        }
    }
}
