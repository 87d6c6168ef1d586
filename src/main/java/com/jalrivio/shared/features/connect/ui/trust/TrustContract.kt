/*
 * Defines the trust screen's state and events, with the required code length fixed at six
 * characters here and exposed through State.
 */
package com.jalrivio.shared.features.connect.ui.trust

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object TrustContract {

    private const val CODE_LENGTH = 6

    data class State(
        val credentials: Credentials,
        val code: String,
        val progress: TrustProgress
    ) : UiState {
        /**
         * Computed when each State is built, so every copy with a new code recomputes it; it is
         * true only at exactly six characters.
         */
        val isSubmitButtonEnabled = code.length == CODE_LENGTH

        val isLoading
            get() = progress is TrustProgress.Loading

        val codeLength
            get() = CODE_LENGTH
    }

    sealed class Event : UiEvent {
        data object OnCodeSubmit : Event()
        data class OnCodeTyped(val code: String) : Event()
        object OnBackClicked : Event()
    }
}
