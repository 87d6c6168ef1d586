/*
 * Declares the account-verified screen's state, which holds the credentials to pass onward, and
 * its single Continue event.
 */
package com.jalrivio.shared.features.connect.ui.accountVerified

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class AccountVerifiedContract {

    data class State(
        val stata: AccountVerifiedState = AccountVerifiedState.None,
        val credentials: Credentials,
    ): UiState

    sealed class Event: UiEvent {
        data object Continue: Event()
    }
}
