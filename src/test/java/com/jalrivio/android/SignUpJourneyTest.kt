/*
 * Drives the register, email-verify and login view models from the application's Koin graph
 * against a StubServer that the class rule starts. After each step the test waits for that step's
 * navigation command with awaitCommand. The credentials carried by each command build the next
 * view model. The checks compare the app's results with the server's own accounts and sessions.
 */
package com.jalrivio.android

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.connect.GoToAccountVerified
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerifyWithTime
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyContract
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel
import com.jalrivio.shared.features.connect.ui.login.LoginContract
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.connect.ui.register.RegisterContract
import com.jalrivio.shared.features.connect.ui.register.RegisterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Register, verify the email with the mailed code, log in; through the application's own
// Koin graph and the real HTTP client, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = JalriVioApplication::class)
class SignUpJourneyTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aNewUserRegistersVerifiesTheEmailAndLogsIn() {
        // A device has an Android ID (the device_id the server trusts); Robolectric's has none.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The ID is set before any request, so every call the app makes carries the same device
        // id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e1b7d2468")
        val koin = GlobalContext.get()
        val email = "ann@mail.com"

        // The fields are typed before the submit event, because the events are applied in list
        // order.
        val register = koin.get<RegisterViewModel>()
        listOf(
            RegisterContract.Event.OnUsernameTyped("ann_lee"), RegisterContract.Event.OnEmailTyped(email),
            RegisterContract.Event.OnPasswordTyped("secret123"), RegisterContract.Event.OnTermsAccepted(true),
            RegisterContract.Event.OnRegisterSubmitted,
        ).forEach(register::onEvent)
        // Passing the view model makes a timeout message show its current state.
        val registered = awaitCommand<GoToEmailVerifyWithTime>(register)
        assertEquals(Credentials(email, "secret123"), registered.credentials)

        // The code is read from the server's outbox as the user reads the mail; the cookie session
        // of the registration tells the server whose email it is.
        val verify = koin.get<EmailVerifyViewModel> { parametersOf(registered.credentials) }
        // The !! fails the test if the server holds no code mailed to this address.
        verify.onEvent(EmailVerifyContract.Event.OnCodeTyped(server.lastEmailCode(email)!!))
        verify.onEvent(EmailVerifyContract.Event.OnCodeSubmit)
        val verified = awaitCommand<GoToAccountVerified>(verify).credentials
        // single() also asserts that the server holds exactly one account, and the returned user
        // id must be that account's id.
        assertEquals(server.accounts.values.single().id, verified.userId)
        assertTrue(verified.token.isNotEmpty())

        val login = koin.get<LoginViewModel>()
        listOf(
            LoginContract.Event.OnEmailTyped(email), LoginContract.Event.OnPasswordTyped("secret123"),
            LoginContract.Event.OnLoginClicked,
        ).forEach(login::onEvent)
        // The cast fails unless login leads to creating a passcode, which is what a login on a
        // device with no stored passcode is expected to produce.
        val credentials = (awaitCommand<GoToPasscode>(login).input as PasscodeInput.Create).credentials
        assertEquals(email to verified.userId, credentials.email to credentials.userId)
        val session = koin.get<SessionRepositoryContract>()
        assertTrue(session.isUserAuthenticated())
        // The one session with a user id is the logged-in one, and its token must equal the csrf
        // value the app keeps.
        assertEquals(server.sessions.values.single { it.userId != null }.token, session.csrf)
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
        /**
         * A getter is used, so the server is always read from the rule instance that JUnit runs.
         */
        private val server get() = standIn.server
    }
}
