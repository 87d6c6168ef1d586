/*
 * Checks the login screen under Robolectric with its own setup instead of the shared base. Before
 * each test, Main is swapped for an unconfined test dispatcher and Koin is started with a
 * RecordingNavigator, and both are undone afterwards. One fake auth repository answers login,
 * socialLogin and finalizeLogin, appending a slice of each call's arguments to logins so tests can
 * check what reached the server and in which order. The mutable loginResult and socialResult let a
 * test change the server's reply between two clicks on the same view model.
 */
package com.jalrivio.shared.features.connect.ui.login

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.SocialSignInResponse
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToChooseUsername
import com.jalrivio.shared.domain.navigation.connect.GoToOneTimePassword
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.connect.ui.login.LoginContract.Event
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * Handed to startViewModelKoin, so the navigation commands the view model issues are recorded
     * here.
     */
    private val navigator = RecordingNavigator()
    private val logins = mutableListOf<List<Any?>>()
    /**
     * Replies for the login and social login calls; a test may reassign them between events to
     * take another branch.
     */
    private var loginResult: Result<Unit> = Result.success(Unit)
    private var socialResult: Result<SocialSignInResponse> = Result.success(SocialSignInResponse.Redirect)
    /**
     * lateinit because it can only be built in setUp, once Main and Koin are in place.
     */
    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        // Set before the view model exists so coroutines it launches on Main run at once inside
        // onEvent, letting asserts follow each event with no waiting.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        startViewModelKoin(navigator)
        // Records four arguments of login, three of socialLogin and two of finalizeLogin, so each
        // entry's length and contents show which call made it; other members get null.
        val auth = fake<AuthRepositoryContract> { name, args ->
            when (name) {
                "login" -> loginResult.also { logins += args.take(4) }
                "socialLogin" -> socialResult.also { logins += args.take(3) }
                "finalizeLogin" -> Result.success(Unit).also { logins += args.take(2) }
                else -> null
            }
        }
        viewModel = LoginViewModel(
            LoginUseCase(auth), EmailValidator, PasswordValidator, TwoFactorAuthCodeValidator,
            SocialLoginUseCase(auth), FinalizeLoginUseCase(auth), GetCredentialsUseCase(FakeSession()),
        )
    }

    @After
    fun tearDown() {
        // Koin is stopped after each test so setUp can start it again for the next one, and Main
        // is restored.
        stopKoin()
        Dispatchers.resetMain()
    }

    /**
     * Fills both fields through events, email first.
     */
    private fun type(email: String, password: String) {
        viewModel.onEvent(Event.OnEmailTyped(email))
        viewModel.onEvent(Event.OnPasswordTyped(password))
    }

    // A valid email and password log in and lead to passcode creation; a server asking for
    // a 2FA code leads to the one-time-password screen instead.
    @Test
    fun validLoginCreatesThePasscodeOrAsksForTheCode() {
        // The email carries a leading space.
        type(" user@mail.com", "secret1")
        viewModel.onEvent(Event.OnLoginClicked)
        assertEquals(listOf(listOf("user@mail.com", "secret1", null, "")), logins)
        val credentials = Credentials("user@mail.com", "secret1")
        // With loginResult a success, credentials from the trimmed email and the password lead to
        // passcode creation.
        assertEquals(listOf(GoToPasscode(PasscodeInput.Create(credentials))), navigator.commands)

        // The same view model is clicked again, with the server now asking for a one-time code.
        loginResult = Result.failure(AuthRepositoryContract.LoginError.OTPRequired("2fa"))
        viewModel.onEvent(Event.OnLoginClicked)
        // Only the last command is checked, because the first login's passcode navigation is still
        // in the list.
        assertEquals(GoToOneTimePassword(credentials), navigator.commands.last())
    }

    // An email without a domain disables the button, and a click then sends nothing.
    @Test
    fun invalidEmailSendsNoLogin() {
        type("user@mail", "secret1")
        assertFalse(viewModel.currentState.email.isValid)
        assertFalse(viewModel.currentState.isLoginButtonEnabled)
        // The click is ignored: neither a login call nor navigation happens.
        viewModel.onEvent(Event.OnLoginClicked)
        assertTrue(logins.isEmpty())
        assertTrue(navigator.commands.isEmpty())
    }

    // A Google token is checked with its provider; a new account picks a username, a known
    // one finishes the login and creates the passcode.
    @Test
    fun googleSignInLeadsToUsernameOrPasscode() {
        viewModel.onEvent(Event.OnGoogleSignIn("ann@mail.com", "gtoken"))
        // Worked example: socialLogin receives the token, the provider name google and false; with
        // the default Redirect reply no finalizeLogin follows, and the user is sent to pick a
        // username.
        assertEquals(listOf(listOf("gtoken", "google", false)), logins)
        assertEquals(listOf(GoToChooseUsername("ann@mail.com")), navigator.commands)

        // A Success reply makes the next sign-in finish the login.
        socialResult = Result.success(SocialSignInResponse.Success)
        viewModel.onEvent(Event.OnGoogleSignIn("ann@mail.com", "gtoken"))
        // finalizeLogin got true and the email, and it is the last of three recorded calls, after
        // the two socialLogin ones.
        assertEquals(listOf(true, "ann@mail.com"), logins.last())
        // The passcode is created for credentials made of the email and the fixed socialSignIn
        // password value.
        assertEquals(GoToPasscode(PasscodeInput.Create(Credentials("ann@mail.com", "socialSignIn"))), navigator.commands.last())
    }
}
