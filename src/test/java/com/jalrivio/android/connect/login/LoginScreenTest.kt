package com.jalrivio.android.connect.login

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.FinalizeLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.SocialLoginUseCase
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.domain.validators.TwoFactorAuthCodeValidator
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.connect.ui.login.LoginViewModel
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    private val compose = createComposeRule()

    // The app's manifest declares no ComponentActivity (the test manifest of ui-test is not merged
    // here), so it is registered before the compose rule launches it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    private lateinit var viewModel: LoginViewModel

    @Before
    fun setUp() {
        startViewModelKoin(RecordingNavigator())
        val auth = fake<AuthRepositoryContract>()
        viewModel = LoginViewModel(
            LoginUseCase(auth), EmailValidator, PasswordValidator, TwoFactorAuthCodeValidator,
            SocialLoginUseCase(auth), FinalizeLoginUseCase(auth), GetCredentialsUseCase(FakeSession()),
        )
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loginScreenShowsItsFormAndTypingReachesTheViewModel() {
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = LoginRoute.directionRoute) {
                composable(LoginRoute.directionRoute) { LoginScreen(it, viewModel) }
            }
        }

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("not-an-email")
        compose.waitForIdle()

        assertEquals("not-an-email", viewModel.currentState.email.text)
        assertFalse(viewModel.currentState.email.isValid)
        compose.onAllNodes(hasText("not-an-email")).onFirst().assertExists()
    }
}
