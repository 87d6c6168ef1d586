/*
 * Drives the account-verified screen. The credentials given at construction become the initial
 * state, and a Continue event navigates to passcode creation carrying those credentials.
 */
package com.jalrivio.shared.features.connect.ui.accountVerified

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.viewmodel.CoreViewModel

class AccountVerifiedViewModel(
    credentials: Credentials
): CoreViewModel<AccountVerifiedContract.Event, AccountVerifiedContract.State>(
    AccountVerifiedContract.State(credentials = credentials)
) {

    override suspend fun handleEvent(
        event: AccountVerifiedContract.Event
    ) {
        when(event) {
            AccountVerifiedContract.Event.Continue -> {
                finalizeRegister()
            }
        }
    }

    /**
     * Reads credentials from currentState, not the constructor argument, so it forwards whatever
     * the state holds when Continue arrives.
     */
    private fun finalizeRegister() {
        val credentials: Credentials = currentState.credentials
        navigate(destination = GoToPasscode(PasscodeInput.Create(credentials = credentials)))
    }
}
