/*
 * Holds the state and events of the forgot-password screen. The view model receives Event values
 * and publishes State, and the UI reads State's derived flags. ForgotPasswordState tracks one
 * request at a time, and a terms refusal is kept as its own Error case, separate from Other.
 */
package com.jalrivio.shared.features.connect.ui.forgot

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object ForgotPasswordContract {

    sealed class ForgotPasswordState {
        object None : ForgotPasswordState()
        object Loading : ForgotPasswordState()
        sealed class Error : ForgotPasswordState() {
            data class Other(val error: Throwable) : Error()
            object TermsNotAccepted : Error()
        }

        object Success : ForgotPasswordState()
    }

    data class Email(val text: String, val isValid: Boolean)

    data class State(
        val email: Email,
        val forgotPasswordState: ForgotPasswordState,
        val isTermsAccepted: Boolean,
    ) : UiState {
        val isLoading: Boolean get() = forgotPasswordState is ForgotPasswordState.Loading
        /**
         * Blank text fails this check even though the initial Email is marked valid, so the button
         * starts disabled.
         */
        val isSubmitButtonEnabled: Boolean get() = email.text.isNotBlank() && email.isValid
        /**
         * The modal shows only while the request state is TermsNotAccepted, and OnTermsDenied
         * resets that state to None.
         */
        val isTermsModalVisible: Boolean get() = forgotPasswordState is ForgotPasswordState.Error.TermsNotAccepted
    }

    sealed class Event : UiEvent {
        object OnBackClicked : Event()
        data class OnEmailTyped(val emailText: String) : Event()
        object OnEmailSubmitted : Event()
        data class OnTermsAccepted(val consent: Boolean) : Event()
        object OnTermsDenied : Event()
    }
}
