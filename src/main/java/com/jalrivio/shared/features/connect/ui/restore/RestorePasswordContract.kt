/*
 * Defines the events and the immutable state for the restore-password screen. The state keeps both
 * typed passwords, an externally computed validity flag and the request status. The button,
 * loading and success flags are all derived from these fields rather than stored.
 */
package com.jalrivio.shared.features.connect.ui.restore

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class RestorePasswordContract {

    sealed class Event : UiEvent {

        data class OnPasswordTyped(
            val password: String,
        ) : Event()

        data class OnPasswordRetyped(
            val password: String,
        ) : Event()

        object OnRestoreClicked : Event()
    }


    data class State(
        val hash: String,
        val password: String,
        val passwordRetyped: String,
        val isPasswordValid: Boolean,
        val restorePasswordState: RestorePasswordState,
    ) : UiState {

        override fun logMessage(): String = super.logMessage()

        /**
         * Exact string comparison, so two empty fields also count as matching.
         */
        val isRetypedPasswordMatches: Boolean
            get() = password == passwordRetyped

        /**
         * Example: "abc" typed twice with isPasswordValid true enables the button. Two empty
         * fields match, but the isNotEmpty check keeps the button off.
         */
        val isSubmitButtonEnabled: Boolean
            get() = isPasswordValid && isRetypedPasswordMatches && password.isNotEmpty()

        val isLoading: Boolean
            get() = restorePasswordState is RestorePasswordState.Loading

        val isSuccess: Boolean
            get() = restorePasswordState is RestorePasswordState.Success
    }

    /**
     * Only Loading and Success surface as flags; an Error keeps its throwable for whoever reads
     * restorePasswordState directly.
     */
    sealed class RestorePasswordState {

        data class Error(val throwable: Throwable) : RestorePasswordState()

        object Loading : RestorePasswordState()

        object Success : RestorePasswordState()

        object None : RestorePasswordState()
    }
}
