/*
 * Defines the Apple sign-in web view's state, which holds one defaulted string, and its one event,
 * which carries a token to close with.
 */
package com.jalrivio.shared.features.webview.appleWebView

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object AppleWebViewContract {
    data class State(
        val mock: String = ""
    ) : UiState {
        override fun logMessage(): String = super.logMessage()
    }

    sealed class Event : UiEvent {
        data class CloseWithToken(val token: String) : Event()
    }
}
