/*
 * Defines the state, events and status values for entering a trust code. The status value drives
 * the isLoading and isSuccess flags.
 */
package com.jalrivio.shared.features.connect.ui.restoreTrust

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class RestoreTrustContract {
    data class State(
        val code: String,
        val restorePasswordState: RestorePasswordState,
    ) : UiState {
        val codeLength: Int = 6
        /**
         * Computed once per State, but every copy builds a new State, so it stays current. For
         * example, "12345" gives false and "123456" gives true.
         */
        val isSubmitButtonEnabled = code.length == codeLength
        val isLoading get() = restorePasswordState is RestorePasswordState.Loading
        val isSuccess get() = restorePasswordState is RestorePasswordState.Success
    }

    sealed class Event : UiEvent {
        data class OnCodeTyped(val code: String) : Event()
        data object OnCodeSubmit : Event()
    }

    sealed class RestorePasswordState {
        object None : RestorePasswordState()
        object Loading : RestorePasswordState()
        data class Error(val throwable: Throwable) : RestorePasswordState()
        object Success : RestorePasswordState()
    }
}
