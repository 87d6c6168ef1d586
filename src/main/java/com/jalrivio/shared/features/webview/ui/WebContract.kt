/*
 * Describes the general web view screen: its state holds the starting and current URL, loading,
 * refresh, title and back-press count, and its events are the signals the view sends.
 */
package com.jalrivio.shared.features.webview.ui

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object WebContract {
    data class State(
        private val initialUrl: String,
        val url: String = initialUrl,
        val isRefreshEnabled: Boolean,
        val isLoading: Boolean,
        val title: String = "",
        val backClickedTimes: Int = 0
    ) : UiState {
        override fun logMessage(): String = super.logMessage()

        /**
         * Returns a copy with the count one higher, so repeated presses go 0, 1, 2.
         */
        fun backClicked(): State = copy(backClickedTimes = backClickedTimes + 1)

        /**
         * True only while the current URL still equals the starting one; after any change of url
         * it turns false.
         */
        fun isExitFromBackAllowed() = initialUrl == url
    }

    sealed class Event : UiEvent {
        object OnRefresh : Event()
        data class OnPageLoading(val isLoading: Boolean) : Event()
        data class OnPageChanged(val title: String, val url: String) : Event()
        data class OnUrlChanged(val url: String) : Event()
        data class OnBack(val fromSystem: Boolean) : Event()
    }
}
