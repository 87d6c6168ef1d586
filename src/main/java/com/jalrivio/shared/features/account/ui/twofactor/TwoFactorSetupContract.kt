/*
 * Holds the setup screen's state and the user events it handles; derived properties turn the two
 * sealed states and the typed code into display values.
 */
package com.jalrivio.shared.features.account.ui.twofactor

import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class TwoFactorSetupContract {

    data class State(
        val twoFactorCodeState: TwoFactorCodeState,
        val twoFactorEnableState: TwoFactorEnableState = TwoFactorEnableState.None,
        val enteredCode: String,
        val tokenCopied: Effect<Boolean> = Effect(false)
    ) : UiState {

        /**
         * Empty unless the code state is Success, so the QR and token fields stay blank while
         * loading or after an error.
         */
        val qrCodeUrl: String
            get() = (twoFactorCodeState as? TwoFactorCodeState.Success)?.setup?.qrCodeUrl ?: ""

        val token: String
            get() = (twoFactorCodeState as? TwoFactorCodeState.Success)?.setup?.token ?: ""

        val isLoading: Boolean
            get() = twoFactorCodeState is TwoFactorCodeState.Loading

        val isSubmitLoading: Boolean
            get() = twoFactorEnableState is TwoFactorEnableState.Loading

        /**
         * Whitespace-only input such as "  " keeps the button disabled; code length and format are
         * not checked here.
         */
        val isSubmitButtonEnabled: Boolean
            get() = enteredCode.isNotBlank()
    }

    sealed class Event : UiEvent {
        object OnBackClicked : Event()
        object OnSetupSubmitted : Event()
        data class OnConfirmationCodeTyped(val code: String) : Event()
        object OnQrCodeCopyClicked : Event()
        object OnRetryClicked : Event()
    }
}
