/*
 * Checks the one-time-password screen: OtpViewModel takes the credentials and sends the typed code
 * through TwoFactorAuthUseCase, then uses LoginUseCase when the server asks for terms first. The
 * otpViewModel helper builds it around any auth fake, with an authentication-method fake reporting
 * NONE, so a success sends the user to create a passcode. The shared viewModel uses a fake that
 * records each processed code. The terms test builds its own view model around a fake that refuses
 * the code and records the login call.
 */
package com.jalrivio.shared.features.connect.ui.otp

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TwoFactorAuthUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.otp.OtpContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OtpViewModelTest : ViewModelTestBase() {

    private val credentials = Credentials("ann@mail.com", "secret1")
    private val codes = mutableListOf<Any?>()
    /**
     * processTwoFactorCode always succeeds here and appends its first argument, the code, to
     * codes.
     */
    private val auth = fake<AuthRepositoryContract> { name, args ->
        if (name == "processTwoFactorCode") Result.success(Unit).also { codes += args[0] } else null
    }
    private val viewModel = otpViewModel(auth)

    /**
     * getAuthenticationMethod answers NONE, and with it each success below leads to
     * PasscodeInput.Create.
     */
    private fun otpViewModel(auth: AuthRepositoryContract) = OtpViewModel(
        credentials, LoginUseCase(auth), TwoFactorAuthUseCase(auth),
        GetAuthenticationMethodUseCase(fake { name, _ -> if (name == "getAuthenticationMethod") VerificationMethod.NONE else null }),
        GetCredentialsUseCase(FakeSession()),
    )

    // A six-digit code is sent and, with no passcode set yet, leads to passcode creation.
    @Test
    fun sixDigitCodeLeadsToPasscodeCreation() {
        viewModel.onEvent(Event.OnOtpTyped("123456"))
        // Six digits are what turns submit on.
        assertTrue(viewModel.currentState.isSubmitButtonEnabled)
        viewModel.onEvent(Event.OnOtpSubmit)
        // The code is sent exactly as typed.
        assertEquals(listOf("123456"), codes)
        assertEquals(listOf(GoToPasscode(PasscodeInput.Create(credentials))), navigator.commands)
    }

    // A seventh digit is dropped and a short code cannot be sent.
    @Test
    fun codeKeepsToSixDigits() {
        viewModel.onEvent(Event.OnOtpTyped("12345"))
        assertFalse(viewModel.currentState.isSubmitButtonEnabled)
        viewModel.onEvent(Event.OnOtpTyped("123456"))
        viewModel.onEvent(Event.OnOtpTyped("1234567"))
        // Worked example: after 123456, typing 1234567 leaves otp at 123456.
        assertEquals("123456", viewModel.currentState.otp)
    }

    // When the server asks for the terms, accepting them sends the code again with the consent.
    @Test
    fun acceptedTermsGoWithTheResentCode() {
        val logins = mutableListOf<List<Any?>>()
        // Every code is refused for missing terms, so the only way to success is the login call,
        // which records its first four arguments.
        val termsAuth = fake<AuthRepositoryContract> { name, args ->
            when (name) {
                "processTwoFactorCode" -> Result.failure<Unit>(AuthRepositoryContract.LoginError.NotAcceptedTerms)
                "login" -> Result.success(Unit).also { logins += args.take(4) }
                else -> null
            }
        }
        val termsViewModel = otpViewModel(termsAuth)
        termsViewModel.onEvent(Event.OnOtpTyped("123456"))
        termsViewModel.onEvent(Event.OnOtpSubmit)
        // The refusal is held in otpProgress as the terms error.
        assertEquals(OtpProgress.Error.TermsNotAccepted, termsViewModel.currentState.otpProgress)
        termsViewModel.onEvent(Event.OnTermsAccepted(true))
        // Worked example: accepting sends login with the email, the password, true for the consent
        // and the earlier code 123456, and its success leads to passcode creation.
        assertEquals(listOf(listOf<Any?>("ann@mail.com", "secret1", true, "123456")), logins)
        assertEquals(listOf(GoToPasscode(PasscodeInput.Create(credentials))), navigator.commands)
    }
}
