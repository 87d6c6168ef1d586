/*
 * Checks the registration form: RegisterViewModel validates username, email and password and
 * submits through RegisterUseCase. The fake behind it records the first seven arguments of each
 * register call and replies with the mutable result. fillIn types every field through events at
 * once; the tests then accept the terms or not, and read currentState, the recorded registrations
 * and the base class's navigator.
 */
package com.jalrivio.shared.features.connect.ui.register

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.RegisterUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerifyWithTime
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.UsernameValidator
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.register.RegisterContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterViewModelTest : ViewModelTestBase() {

    private val registrations = mutableListOf<List<Any?>>()
    private var result: Result<Unit> = Result.success(Unit)
    /**
     * Only register is answered, and its reply can change between submits, as the terms check
     * does.
     */
    private val auth = fake<AuthRepositoryContract> { name, args ->
        if (name == "register") result.also { registrations += args.take(7) } else null
    }
    private val viewModel = RegisterViewModel(
        RegisterUseCase(auth), UsernameValidator, EmailValidator, PasswordValidator,
        SocialLoginUseCase(auth), FinalizeLoginUseCase(auth), GetCredentialsUseCase(FakeSession()),
    )

    /**
     * Sends the six form events in order through viewModel::onEvent; the username contains a
     * space, and terms are left to each test.
     */
    private fun fillIn() = listOf(
        Event.OnUsernameTyped("new user"), Event.OnLegalNameTyped("Ann Lee"), Event.OnDateOfBirthSelected("01-02-1990"),
        Event.OnEmailTyped("ann@mail.com"), Event.OnPasswordTyped("secret1"), Event.OnReferralTyped("ref"),
    ).forEach(viewModel::onEvent)

    // The form sends username, email, password, referral, legal name and birth date, then
    // leads to the emailed code; terms refused by the server open the terms dialog.
    @Test
    fun registrationSendsTheFormAndLeadsToTheEmailedCode() {
        fillIn()
        // Terms are accepted after the fields, and that is what turns registration on.
        viewModel.onEvent(Event.OnTermsAccepted(true))
        assertTrue(viewModel.currentState.isRegistrationEnabled)
        viewModel.onEvent(Event.OnRegisterSubmitted)
        // Worked example: the username new user arrives as newuser, followed by email, password,
        // referral, legal name and birth date in that order, then an empty string.
        assertEquals(listOf(listOf("newuser", "ann@mail.com", "secret1", "ref", "Ann Lee", "01-02-1990", "")), registrations)
        // Navigation carries credentials made from the email and password only.
        assertEquals(listOf(GoToEmailVerifyWithTime(Credentials("ann@mail.com", "secret1"))), navigator.commands)

        // A second submit of the same filled form, now refused for missing terms, opens the terms
        // dialog.
        result = Result.failure(AuthRepositoryContract.RegisterError.NotAcceptedTerms)
        viewModel.onEvent(Event.OnRegisterSubmitted)
        assertTrue(viewModel.currentState.isTermsModalVisible)
    }

    // Until the terms are accepted, and with an invalid email, registration stays disabled.
    @Test
    fun registrationNeedsAcceptedTermsAndAValidEmail() {
        fillIn()
        // With every field filled but terms not accepted, registration is off.
        assertFalse(viewModel.currentState.isRegistrationEnabled)
        viewModel.onEvent(Event.OnTermsAccepted(true))
        // Accepting the terms does not help once the email has no domain.
        viewModel.onEvent(Event.OnEmailTyped("ann@"))
        assertFalse(viewModel.currentState.isRegistrationEnabled)
    }
}
