/*
 * Runs the real authentication navigation graph in a NavHost, with real connect view models built
 * over a faked AuthRepositoryContract and FakeSession. It checks that typing reaches the login
 * view model and that connect commands open the right routes with their arguments intact. Before
 * each test Koin is started with a RecordingNavigator and modules are loaded that supply these
 * view models; setContent comes last because the screens ask Koin for their view model while
 * composing. Koin is stopped after each test.
 */
package com.jalrivio.android.connect

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jalrivio.android.connect.emailVerify.EmailVerifyRoute
import com.jalrivio.android.connect.login.LoginRoute
import com.jalrivio.android.connect.navigation.authenticationGraph
import com.jalrivio.android.connect.navigation.connectRoutes
import com.jalrivio.android.connect.otp.OtpRoute
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.ResendVerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TwoFactorAuthUseCase
import com.jalrivio.shared.domain.auth.interactors.VerifyEmailWithCodeUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerifyWithTime
import com.jalrivio.shared.domain.navigation.connect.GoToOneTimePassword
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.connect.ui.emailVerify.EmailVerifyViewModel
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.connect.ui.otp.OtpViewModel
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.jalrivio.android.withComponentActivity
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectScreensTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)

    /**
     * One fake shared by every use case built in this class.
     */
    private val auth = fake<AuthRepositoryContract>()
    /**
     * Lazy, so it is created on first use; the Koin factory and the assertions read this same
     * instance, so the test sees exactly the state the screen changed.
     */
    private val loginViewModel by lazy {
        LoginViewModel(
            LoginUseCase(auth), EmailValidator, PasswordValidator, TwoFactorAuthCodeValidator,
            SocialLoginUseCase(auth), FinalizeLoginUseCase(auth), GetCredentialsUseCase(FakeSession()),
        )
    }
    /**
     * Assigned inside the composition, so it is set only once setContent has composed.
     */
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        // Must come before loadKoinModules, which needs a running Koin context.
        startViewModelKoin(RecordingNavigator())
        loadKoinModules(module {
            // Registered as a factory, yet every request returns the one lazy instance.
            factory { loginViewModel }
            // The view model's first constructor argument is taken from the parameters the caller
            // passes when it requests it.
            factory { params ->
                EmailVerifyViewModel(
                    params.get(), VerifyEmailWithCodeUseCase(auth), ResendVerifyEmailWithCodeUseCase(auth),
                    GetCredentialsUseCase(FakeSession()),
                )
            }
        })
        compose.setContent {
            navController = rememberNavController()
            // The graph starts at the login route, so the login screen is composed first.
            NavHost(navController, startDestination = LoginRoute.directionRoute) { authenticationGraph() }
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loginScreenShowsItsFormAndTypingReachesTheViewModel() {
        // The first node that accepts text input is taken as the email field, which the assertion
        // on email.text confirms.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("not-an-email")
        // Lets the input reach the view model before its state is read.
        compose.waitForIdle()

        assertEquals("not-an-email", loginViewModel.currentState.email.text)
        // The view model marks the typed text as invalid rather than rejecting the input.
        assertFalse(loginViewModel.currentState.email.isValid)
        compose.onAllNodes(hasText("not-an-email")).onFirst().assertExists()
    }

    @Test
    fun emailCodeAfterRegisterOpensTheEmailVerifyScreenForThoseCredentials() {
        val command = GoToEmailVerifyWithTime(Credentials("new.user@mail.example", "secret"))

        // Picks the first connect route that accepts the command and lets it navigate; runOnIdle
        // runs this on the UI thread once composition is idle.
        compose.runOnIdle { connectRoutes.first { it.canRoute(command) }.navigate(navController, command) }
        compose.waitForIdle()

        assertEquals(EmailVerifyRoute.directionRoute, navController.currentDestination?.route)
        // A substring match, since the email appears inside a longer text.
        compose.onAllNodes(hasText("new.user@mail.example", substring = true)).onFirst().assertExists()
    }

    @Test
    fun anEmailWithAmpersandAndHashReachesTheOtpScreenWhole() {
        // The email holds '&' and '#', which have meaning in a route URL; a route built without
        // encoding would split at '&' or drop everything after '#'.
        val credentials = Credentials("tom&jerry#1@mail.example", "secret")
        val command = GoToOneTimePassword(credentials)
        // Loaded only in this test, on top of the modules from setUp.
        loadKoinModules(module {
            factory { params ->
                OtpViewModel(
                    params.get(), LoginUseCase(auth), TwoFactorAuthUseCase(auth),
                    GetAuthenticationMethodUseCase(fake()), GetCredentialsUseCase(FakeSession()),
                )
            }
        })

        compose.runOnIdle { connectRoutes.first { it.canRoute(command) }.navigate(navController, command) }
        compose.waitForIdle()

        assertEquals(OtpRoute.directionRoute, navController.currentDestination?.route)
        // OtpRoute.argument rebuilds the credentials from the back stack entry's arguments;
        // equality needs both email and password to come back unchanged.
        assertEquals(credentials, OtpRoute.argument(navController.currentBackStackEntry?.arguments))
    }
}
