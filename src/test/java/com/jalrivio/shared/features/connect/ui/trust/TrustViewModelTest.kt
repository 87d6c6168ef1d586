/*
 * Tests the device-trust screen against a fake auth repository whose trustDevice answer can change
 * between submits. The typed code is submitted once while trustDevice fails. That must leave an
 * error state and no navigation. It is submitted again after the answer switches to success, which
 * must navigate to the logged-in screen. One fake backs both TrustDeviceUseCase and LoginUseCase,
 * and it returns null for every name other than "trustDevice".
 */
package com.jalrivio.shared.features.connect.ui.trust

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TrustDeviceUseCase
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.ViewModelTestBase
import com.jalrivio.shared.features.connect.ui.trust.TrustContract.Event
import com.jalrivio.shared.features.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TrustViewModelTest : ViewModelTestBase() {

    /**
     * Starts as a failure so the first submit is refused. The fake reads this var at each call, so
     * reassigning it in the test changes what later calls get.
     */
    private var trustResult: Result<Unit> = Result.failure(IllegalStateException("wrong code"))
    /**
     * Shared by the trust and login use cases, so one switch of trustResult is enough for the
     * second submit to reach the logged-in navigation.
     */
    private val auth = fake<AuthRepositoryContract> { name, _ -> if (name == "trustDevice") trustResult else null }
    private val viewModel = TrustViewModel(
        Credentials("ann@mail.com", "secret1"), TrustDeviceUseCase(auth),
        GetAuthenticationMethodUseCase(fake { name, _ -> if (name == "getAuthenticationMethod") VerificationMethod.PASSCODE else null }),
        LoginUseCase(auth), GetCredentialsUseCase(FakeSession()),
    )

    // A refused code stays on screen with the error; an accepted one logs in.
    @Test
    fun acceptedCodeLogsInAndRefusedCodeShowsTheError() {
        viewModel.onEvent(Event.OnCodeTyped("123456"))
        viewModel.onEvent(Event.OnCodeSubmit)
        assertTrue(viewModel.currentState.progress is TrustProgress.Error)
        assertTrue(navigator.commands.isEmpty())

        // The code typed earlier is not retyped, so the second submit must reuse the code still
        // held in state.
        trustResult = Result.success(Unit)
        viewModel.onEvent(Event.OnCodeSubmit)
        assertEquals(listOf(GoToLoggedIn()), navigator.commands)
    }
}
