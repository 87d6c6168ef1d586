/*
 * Defines the events and screen state for changing a password. The view model takes these events
 * and keeps a State whose derived flags, loading and submit enabled, are computed from the stored
 * fields rather than stored themselves.
 */
package com.jalrivio.shared.features.account.ui.password

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class ChangePasswordContract {
    sealed class Event : UiEvent {
        data class OnCurrentPasswordTyped(val password: String) : Event()
        data class OnNewPasswordTyped(val password: String) : Event()
        data class OnReenterPasswordTyped(val password: String) : Event()
        object OnSubmitClicked : Event()
        object OnBackClicked : Event()
    }

    data class State(
        val currentPassword: Password = Password("", true),
        val newPassword: Password = Password("", true),
        val reenter: PasswordReenter = PasswordReenter("", true),
        val changePasswordState: ChangePasswordState = ChangePasswordState.None,
    ) : UiState {
        val isLoading: Boolean
            get() = changePasswordState is ChangePasswordState.Loading
        /**
         * Submit needs all three texts non-blank, the new password valid and the reentry matching.
         * For example, a filled current password, a valid new one and an empty reentry give false
         * because the reentry is blank.
         */
        val isSubmitButtonEnabled: Boolean
            get() = currentPassword.text.isNotBlank() && newPassword.text.isNotBlank() && newPassword.isValid && reenter.text.isNotBlank() && reenter.isMatching
    }
}
