/*
 * Checks the passcode screen in its create and unlock modes under Robolectric. A real
 * CryptographyRepository over Android shared preferences lets stored credentials be read back with
 * the same Passcode. Auth and biometrics are fakes: auth reports a fixed logged status and answers
 * manuallyLogin from the mutable manualLogin field, while biometrics reports no enrolment and
 * PASSCODE as the method. Each test sets Main to one unconfined test dispatcher, whose scheduler
 * it advances past the pause after a wrong code, and starts Koin with a RecordingNavigator. View
 * models come from the viewModel helper, and the type extension feeds digits one event at a time.
 */
package com.jalrivio.shared.features.connect.ui.passcode

import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.LoggedStatusUpdate
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.DeleteCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetBlockedForAuthenticationUntilUseCase
import com.jalrivio.shared.domain.auth.interactors.LoggedUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.LogoutUseCase
import com.jalrivio.shared.domain.auth.interactors.ManuallyLoginUseCase
import com.jalrivio.shared.domain.auth.interactors.MarkAuthenticationUseCase
import com.jalrivio.shared.domain.auth.interactors.RestoreCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.StoreCredentialsUseCase
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.RecordingNavigator
import com.jalrivio.shared.features.app.deeplink.UnhandledDeepLinkRepository
import com.jalrivio.shared.features.connect.data.secure.CryptographyRepository
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract.Event
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.startViewModelKoin
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import com.russhwolf.settings.SharedPreferencesSettings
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
class PasscodeViewModelTest {

    /**
     * Kept in a field so the tests can reach its scheduler and move virtual time.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    private val navigator = RecordingNavigator()
    /**
     * The token is part of what the restore check below compares.
     */
    private val credentials = Credentials("user@mail.com", "secret1", token = "t")
    /**
     * Real storage over the Robolectric application context, shared by the use cases under test
     * and by tests that store or restore directly.
     */
    private val cryptography = CryptographyRepository(
        SafeSettingsClient(SharedPreferencesSettings.Factory(ApplicationProvider.getApplicationContext()))
    )
    /**
     * Reply to manuallyLogin; the refused-login test replaces it before building its view model.
     */
    private var manualLogin: Result<Unit> = Result.success(Unit)
    /**
     * logged returns a status built from fixed values, the session calls succeed, and other
     * members get null.
     */
    private val auth = fake<AuthRepositoryContract> { name, _ ->
        when (name) {
            "logged" -> Result.success(
                LoggedStatusUpdate(false, null, emptyList(), false, false, false, "", false, "", null, 0, "")
            )
            "manuallyLogin" -> manualLogin
            "startAuthenticationSession", "stopAuthenticationSession" -> Result.success(Unit)
            else -> null
        }
    }
    /**
     * Reports no system biometrics enrolment and PASSCODE as the authentication method.
     */
    private val biometrics = fake<BiometricsRepositoryContract> { name, _ ->
        when (name) {
            "isUserEnrolledOnSystemBiometrics" -> false
            "getAuthenticationMethod" -> VerificationMethod.PASSCODE
            else -> null
        }
    }

    @Before
    fun setUp() {
        // From here on Main is the test dispatcher, so view-model coroutines run at once and their
        // delays wait for the scheduler.
        Dispatchers.setMain(dispatcher)
        startViewModelKoin(navigator)
    }

    @After
    fun tearDown() {
        stopKoin()
        Dispatchers.resetMain()
    }

    /**
     * Wires every use case to the shared cryptography, biometrics and auth fakes, so several view
     * models in one test see the same stored passcode and navigator.
     */
    private fun viewModel(input: PasscodeInput) = PasscodeViewModel(
        input,
        GetBlockedForAuthenticationUntilUseCase(cryptography),
        StoreCredentialsUseCase(cryptography),
        RestoreCredentialsUseCase(cryptography),
        DeleteCredentialsUseCase(cryptography, biometrics, FakeSession()),
        BiometricsEnrolledUseCase(biometrics),
        BiometricsEnableUseCase(biometrics),
        LoginUseCase(auth),
        ManuallyLoginUseCase(auth),
        GetAuthenticationMethodUseCase(biometrics),
        MarkAuthenticationUseCase(auth),
        ConsumeLatestDeepLinkUseCase(UnhandledDeepLinkRepository()),
        LoggedUseCase(auth),
        LogoutUseCase(auth),
    )

    /**
     * Sends one OnDigitTyped per character, turning each char into its digit.
     */
    private fun PasscodeViewModel.type(code: String) = code.forEach { onEvent(Event.OnDigitTyped(it.digitToInt())) }

    // Create: a retyped code that differs is shown as wrong and cleared; a matching one
    // stores the credentials under the passcode and logs in.
    @Test
    fun createdPasscodeMustBeRetypedAlike() {
        val viewModel = viewModel(PasscodeInput.Create(credentials))
        viewModel.type("1234")
        // These four digits are the retype; 1235 differs from 1234 in the last digit, so the entry
        // is marked wrong.
        viewModel.type("1235")
        assertTrue(viewModel.currentState.isEmailOrPasswordWrong)
        // After 1_001 ms of virtual time the wrong entry is cleared and no dots remain.
        dispatcher.scheduler.advanceTimeBy(1_001)
        assertEquals(0, viewModel.currentState.dotsFilled)
        assertTrue(navigator.commands.isEmpty())

        // Worked example: the eight digits are the create step 1234 and its matching retype 1234.
        viewModel.type("12341234")
        // The stored credentials, read back with the passcode 1234, must equal the originals,
        // token included.
        assertEquals(credentials, cryptography.restore(Passcode("1234")).getOrThrow())
        assertEquals(listOf(GoToLoggedIn(fromVerify = false)), navigator.commands)
    }

    // Unlock: the stored passcode logs in; three wrong ones block entry.
    @Test
    fun unlockLogsInWithTheStoredPasscodeAndBlocksAfterThreeWrongOnes() {
        // Stored directly, so unlock has a passcode to check against.
        cryptography.store(credentials, Passcode("1234"))
        val viewModel = viewModel(PasscodeInput.Unlock)
        viewModel.type("1234")
        assertEquals(listOf(GoToLoggedIn(fromVerify = false)), navigator.commands)

        // A second view model over the same storage and navigator.
        val blocked = viewModel(PasscodeInput.Unlock)
        repeat(3) {
            // Each wrong attempt is followed by 1_001 ms so its pause ends before the next one
            // starts.
            blocked.type("9999")
            dispatcher.scheduler.advanceTimeBy(1_001)
        }
        assertTrue((blocked.currentState as PasscodeContract.State.Unlock).isUserBlocked)
        // Worked example: the one command is the first unlock's GoToLoggedIn; the blocked view
        // model added none.
        assertEquals(1, navigator.commands.size)
    }

    // Unlock: a login refused after the token check shows the error instead of loading
    // for ever, and does not unlock.
    @Test
    fun aLoginRefusedAfterTheTokenCheckShowsTheError() {
        cryptography.store(credentials, Passcode("1234"))
        // The passcode matches, but the login after it fails.
        manualLogin = Result.failure(IllegalStateException("refused"))
        val viewModel = viewModel(PasscodeInput.Unlock)
        viewModel.type("1234")
        val state = viewModel.currentState as PasscodeContract.State.Unlock
        assertTrue(state.loginProgress is PasscodeContract.LoginProgress.Error.Other)
        // Together these show the error in loginProgress, loading switched off, and no navigation.
        assertFalse(state.isLoadingVisible)
        assertTrue(navigator.commands.isEmpty())
    }
}
