/*
 * Checks the reset-code screen: RestoreTrustViewModel sends the typed code through
 * ForgotPasswordTrustCodeUseCase and navigates with the token from the reply.
 */
package com.jalrivio.shared.features.connect.ui.restoreTrust

import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordTrustCodeUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePassword
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Test

class RestoreTrustViewModelTest : ViewModelTestBase() {

    // The emailed reset code is exchanged for the token the new-password screen needs.
    @Test
    fun resetCodeLeadsToTheNewPasswordWithItsToken() {
        // The fake answers submitForgotPassword only for the code 654321; any other code or member
        // gets null.
        val viewModel = RestoreTrustViewModel(ForgotPasswordTrustCodeUseCase(fake { name, args ->
            if (name == "submitForgotPassword" && args[0] == "654321") {
                // Of the three reply values, the last is the token expected in the navigation
                // below.
                Result.success(RestorePasswordTrustResponse("200", "ok", "reset-token"))
            } else null
        }))
        viewModel.onEvent(Event.OnCodeTyped("654321"))
        viewModel.onEvent(Event.OnCodeSubmit)
        // The command carries reset-token, the reply's third value, so the typed code matched the
        // one the fake accepts.
        assertEquals(listOf(GoToRestorePassword("reset-token")), navigator.commands)
    }
}
