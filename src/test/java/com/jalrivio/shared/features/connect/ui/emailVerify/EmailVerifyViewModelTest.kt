/*
 * Checks the email-code verification screen by sending events to EmailVerifyViewModel and reading
 * its currentState. The auth repository is a fake that appends each verify and resend call to one
 * ordered list. Each test builds the view model from the fixed credentials, use cases wrapping the
 * fake, and a FakeSession. The resend countdown runs on the base class's test dispatcher, whose
 * virtual clock must be advanced before resend can turn on, and navigation is read back from the
 * base class's navigator.
 */
package com.jalrivio.shared.features.connect.ui.emailVerify

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.ResendVerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToAccountVerified
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract.Event
import com.jalrivio.shared.features.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EmailVerifyViewModelTest : ViewModelTestBase() {

    /**
     * Passed to the view model and expected again inside the navigation command at the end.
     */
    private val credentials = Credentials("ann@mail.com", "secret1")
    private val sent = mutableListOf<String>()
    /**
     * Answers by member name: both calls succeed and append to sent, verify with its first
     * argument so the typed code shows up; any other member gets null.
     */
    private val auth = fake<AuthRepositoryContract> { name, args ->
        when (name) {
            "verifyEmailWithCode" -> Result.success(Unit).also { sent += "code ${args[0]}" }
            "resendVerifyEmailWithCode" -> Result.success(Unit).also { sent += "resend" }
            else -> null
        }
    }
    private val viewModel = EmailVerifyViewModel(
        credentials, VerifyEmailWithCodeUseCase(auth), ResendVerifyEmailWithCodeUseCase(auth),
        GetCredentialsUseCase(FakeSession()),
    )

    // The emailed code verifies the account; a resend is offered once the 30 s have run out.
    @Test
    fun codeVerifiesTheAccountAndResendWaitsForTheCountdown() {
        // Started before any time is advanced, so the 30 s measured below run from here; at that
        // point resend is still off.
        runBlocking { viewModel.start() }
        assertFalse(viewModel.currentState.isResendEnabled)
        // 30_001 ms is one millisecond past the 30 s, so the countdown has surely ended when
        // resend is read.
        dispatcher.scheduler.advanceTimeBy(30_001)
        assertTrue(viewModel.currentState.isResendEnabled)
        viewModel.onEvent(Event.ResendEmail)

        viewModel.onEvent(Event.OnCodeTyped("123456"))
        viewModel.onEvent(Event.OnCodeSubmit)
        // The resend came before the code, so it leads the list, and the code is recorded with its
        // prefix as code 123456.
        assertEquals(listOf("resend", "code 123456"), sent)
        assertEquals(listOf(GoToAccountVerified(credentials)), navigator.commands)
    }

    // A seventh character is dropped and a short code cannot be submitted.
    @Test
    fun codeKeepsToSixCharacters() {
        viewModel.onEvent(Event.OnCodeTyped("12345"))
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)
        viewModel.onEvent(Event.OnCodeTyped("1234567"))
        // Worked example: with 12345 held, typing the seven-character 1234567 leaves code at
        // 12345, so the longer input is refused whole rather than cut to six characters.
        assertEquals("12345", viewModel.currentState.code)
    }
}
