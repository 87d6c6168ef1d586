/*
 * Checks the forgot-password screen: ForgotPasswordViewModel checks the typed email with
 * EmailValidator and sends it through ForgotPasswordUseCase. The fake behind it replies from the
 * mutable result field, so a test can change the server's answer between two submissions. Each
 * forgot call appends its first two arguments to requests, which lets the first attempt be
 * compared with the resend after consent.
 */
package com.jalrivio.shared.features.connect.ui.forgot

import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePasswordTrust
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ForgotPasswordViewModelTest : ViewModelTestBase() {

    private val requests = mutableListOf<List<Any?>>()
    /**
     * Starts as the terms refusal so the first submit opens the terms dialog; reassigned later so
     * the resend succeeds.
     */
    private var result: Result<Unit> = Result.failure(AuthRepositoryContract.ForgotPasswordError.NotAcceptedTerms)
    /**
     * Only forgot is answered; its first two arguments, the email and the consent value, are
     * recorded.
     */
    private val viewModel = ForgotPasswordViewModel(EmailValidator, ForgotPasswordUseCase(fake { name, args ->
        if (name == "forgot") result.also { requests += args.take(2) } else null
    }))

    // Terms refused by the server open the dialog; accepting resends the email with the
    // consent and leads to the reset code.
    @Test
    fun resetRequestIsResentWithTheConsentAndLeadsToTheCode() {
        viewModel.onEvent(Event.OnEmailTyped("ann@mail.com"))
        viewModel.onEvent(Event.OnEmailSubmitted)
        assertTrue(viewModel.currentState.isTermsModalVisible)
        // The refusal navigates nowhere; the dialog is its only outcome.
        assertTrue(navigator.commands.isEmpty())

        result = Result.success(Unit)
        viewModel.onEvent(Event.OnTermsAccepted(true))
        // Worked example: the first request carries the email with null, the resend the same email
        // with true from OnTermsAccepted(true).
        assertEquals(listOf(listOf("ann@mail.com", null), listOf("ann@mail.com", true)), requests)
        assertEquals(listOf(GoToRestorePasswordTrust), navigator.commands)
    }

    // An empty or malformed email keeps the button off.
    @Test
    fun emptyOrMalformedEmailCannotBeSubmitted() {
        // Before anything is typed the email is empty, and the button is already off.
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)
        viewModel.onEvent(Event.OnEmailTyped("ann.mail.com"))
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)
    }
}
