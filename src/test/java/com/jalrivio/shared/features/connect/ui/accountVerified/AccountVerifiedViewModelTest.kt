/*
 * Checks that the Continue event navigates to passcode creation with exactly the credentials the
 * view model was given, using the navigator from ViewModelTestBase.
 */
package com.jalrivio.shared.features.connect.ui.accountVerified

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.features.ViewModelTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountVerifiedViewModelTest : ViewModelTestBase() {

    // Continuing from the confirmation creates the passcode for the verified account.
    @Test
    fun continueCreatesThePasscodeForTheVerifiedAccount() {
        val credentials = Credentials("ann@mail.com", "secret1")
        AccountVerifiedViewModel(credentials).onEvent(AccountVerifiedContract.Event.Continue)
        // The command list must hold this one command and nothing else.
        assertEquals(listOf(GoToPasscode(PasscodeInput.Create(credentials))), navigator.commands)
    }
}
