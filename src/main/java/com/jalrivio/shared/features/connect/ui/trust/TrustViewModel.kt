/*
 * Drives the trust-device screen. Typed input updates the code in state, and a submit event sends
 * the stored code to the trust use case while progress shows Loading. On success, progress resets
 * and the verification method decides the next screen. With NONE, credentials are fetched from the
 * state's email and password, and passcode creation opens. Any other method opens the logged-in
 * screen. On failure, the code stays and the error is stored in progress.
 */
package com.jalrivio.shared.features.connect.ui.trust

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.GetAuthenticationMethodUseCase
import com.jalrivio.shared.domain.auth.interactors.GetCredentialsUseCase
import com.jalrivio.shared.domain.auth.interactors.LoginUseCase
import com.jalrivio.shared.domain.auth.interactors.TrustDeviceUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToPasscode
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.features.connect.ui.trust.TrustContract.Event
import com.jalrivio.shared.features.connect.ui.trust.TrustContract.State
import com.jalrivio.shared.viewmodel.CoreViewModel

class TrustViewModel(
    private val credentials: Credentials,
    private val trustDeviceUseCase: TrustDeviceUseCase,
    private val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    private val loginUseCase: LoginUseCase,
    private val getCredentialsUseCase: GetCredentialsUseCase,
) : CoreViewModel<Event, State>(State(credentials, "", TrustProgress.None)) {

    private suspend fun makeSilentLoginAfterTrustDevice() {
        setState { setLoginProgress() }
        loginUseCase(credentials.email, credentials.password, null).onSuccess {
            setState { clearLoginProgress() }
            navigate(
                GoToPasscode(
                    PasscodeInput.Create(
                        Credentials(
                            email = credentials.email,
                            password = credentials.password
                        )
                    )
                )
            )
        }.onFailure { error ->
            setState { setLoginError(error) }
        }
    }

    private suspend fun onCodeSubmitted(code: String) {
        // Stores the code and sets Loading before the suspending call, so the UI shows progress
        // while trustDeviceUseCase runs.
        setState { withSubmittedCode(code) }

        trustDeviceUseCase(code)
            .onSuccess {
                // Progress is reset before navigating, so no Loading state remains once the next
                // screen is chosen.
                setState { clearSubmitProgress() }
                onTrustSuccessful()
            }
            .onFailure { error ->
                setState { setSubmitError(error) }
            }
    }

    private suspend fun onTrustSuccessful() {
        // Only NONE leads to passcode creation; every other method navigates straight to
        // GoToLoggedIn.
        when (getAuthenticationMethodUseCase()) {
            VerificationMethod.NONE -> {
                val credentials = getCredentialsUseCase(currentState.credentials.email, currentState.credentials.password)
                navigate(GoToPasscode(PasscodeInput.Create(credentials)))
            }
            else -> navigate(GoToLoggedIn())
        }
    }

    /**
     * OnCodeSubmit carries no payload, so the submitted code is whatever OnCodeTyped last stored.
     */
    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnCodeSubmit -> onCodeSubmitted(currentState.code)
            is Event.OnCodeTyped -> {
                // Longer input is dropped, not truncated. With a length of 6, a 7-character string
                // leaves the previous code in place.
                if (event.code.length <= currentState.codeLength) {
                    setState { withTypedCode(event) }
                }
            }
            Event.OnBackClicked -> navigate(GoToBack)
        }
    }

    /**
     * State reducers passed to setState; each returns a copy, so code and progress change only
     * through these.
     */
    private companion object {
        fun State.clearLoginProgress() = copy(progress = TrustProgress.None)
        fun State.setLoginProgress() = copy(progress = TrustProgress.Loading)
        fun State.setLoginError(error: Throwable) = copy(progress = TrustProgress.Error(error))
        fun State.withTypedCode(event: Event.OnCodeTyped) = copy(code = event.code)
        fun State.withSubmittedCode(code: String) = copy(code = code, progress = TrustProgress.Loading)
        fun State.setSubmitError(error: Throwable) = copy(progress = TrustProgress.Error(error))
        fun State.clearSubmitProgress() = copy(progress = TrustProgress.None)
    }
}
