/*
 * Drives a passcode screen in two modes held in the view model state. In Create, the user types a
 * passcode, retypes it to confirm, stores credentials under it and may opt into biometrics. In
 * Unlock, a typed passcode or a biometrics success restores stored credentials and logs in
 * automatically. UI events enter through handleEvent, which dispatches to private handlers; each
 * handler casts currentState to the mode it serves and builds the next state with copy and
 * setState. handleStartEvent starts authentication marking and navigateToSuccess stops it, while
 * in Unlock a verification block runs a one-second countdown in viewModelScope that restores input
 * when it ends.
 */
package com.jalrivio.shared.features.connect.ui.passcode

import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.VerificationMethod
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnableUseCase
import com.jalrivio.shared.domain.auth.interactors.BiometricsEnrolledUseCase
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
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
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.navigation.DirectionKind
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.PasscodeInput
import com.jalrivio.shared.domain.navigation.deeplink.ConsumeLatestDeepLinkUseCase
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToClose
import com.jalrivio.shared.domain.navigation.general.GoToStoreUpdate
import com.jalrivio.shared.domain.navigation.home.GoToLoggedIn
import com.jalrivio.shared.viewmodel.CoreViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Most updates below copy a State captured when a handler begins rather than re-reading
 * currentState, so changes made in the meantime, such as by the block countdown, can be
 * overwritten.
 */
class PasscodeViewModel internal constructor(
    input: PasscodeInput,
    private val getBlockedForAuthenticationUntilUseCase: GetBlockedForAuthenticationUntilUseCase,
    private val storeCredentialsUseCase: StoreCredentialsUseCase,
    private val restoreCredentialsUseCase: RestoreCredentialsUseCase,
    private val deleteCredentialsUseCase: DeleteCredentialsUseCase,
    private val biometricsEnrolledUseCase: BiometricsEnrolledUseCase,
    private val biometricsEnableUseCase: BiometricsEnableUseCase,
    private val loginUseCase: LoginUseCase,
    private val manuallyLoginUseCase: ManuallyLoginUseCase,
    val getAuthenticationMethodUseCase: GetAuthenticationMethodUseCase,
    private val markAuthenticationUseCase: MarkAuthenticationUseCase,
    private val consumeLatestDeepLinkUseCase: ConsumeLatestDeepLinkUseCase,
    private val loggedUseCase: LoggedUseCase,
    private val logoutUseCase: LogoutUseCase,
    initialState: PasscodeContract.State = PasscodeContract.State.from(input),
) : CoreViewModel<PasscodeContract.Event, PasscodeContract.State>(
    initialState, PasscodeEventsInterceptor(),
) {

    /**
     * Reached only after the retyped passcode matched and credentials were stored. With biometrics
     * enrolled it only raises isAskingForFutureBiometricsCheck; navigation then waits for
     * OnUseBiometricsAccepted or OnUseBiometricsDismissed to reach handleFutureBiometricsDecided.
     */
    private suspend fun checkAskForFutureBiometricsAuthentication(state: PasscodeContract.State.Create) {
        if (biometricsEnrolledUseCase()) {
            setState { state.copy(isAskingForFutureBiometricsCheck = true) }
        } else {
            // The passed state carries the final retyped code, which the caller never committed,
            // so it is set before navigateToSuccess reads isForVerifyOnly from currentState.
            setState { state }
            navigateToSuccess()
        }
    }

    /**
     * Hides the prompt but keeps biometrics Available, so OnVerifyViaBiometrics can show it again;
     * outside Unlock it does nothing.
     */
    private fun closeBiometricsPrompt() {
        (currentState as? PasscodeContract.State.Unlock)?.let { state ->
            setState { state.copy(biometricsState = PasscodeContract.BiometricsState.Available(isShowing = false)) }
        }
    }

    // Emits the milliseconds left until [until] once per second, then closes.
    private fun countdownFlow(until: Long, startDelay: Long = 0): Flow<Long> {
        // The loop calls close() before leaving, so the channel is already closed when the block
        // returns, which callbackFlow requires because there is no awaitClose. Example: with until
        // 2500 ms ahead, values near 2500, 1500 and 500 are sent a second apart, and the fourth
        // check closes the flow.
        return callbackFlow {
            delay(startDelay)

            while (true) {
                val currentTime = now().toEpochMilliseconds()

                if (currentTime >= until) {
                    close()
                    break
                } else {
                    // The clock is read again here, so the sent value can be a few milliseconds
                    // below until minus currentTime.
                    val timeLeft = until - now().toEpochMilliseconds()
                    send(timeLeft)
                    delay(1000)
                }
            }
        }
    }


    /**
     * launchIn starts the countdown in viewModelScope and returns at once, so callers continue
     * while the timer runs. With startDelay at its default of 0 the first tick arrives
     * immediately, and that tick is what shows Blocked after a BlockedForVerification failure.
     */
    private suspend fun createBlockedForVerificationTimer(until: Long) {
        countdownFlow(until)
            .onEach {
                // Ticks that arrive while the screen is not in Unlock are dropped; the countdown
                // itself keeps running until until.
                val state = currentState as? PasscodeContract.State.Unlock ?: return@onEach

                setState { state.copy(blockState = PasscodeContract.BlockState.Blocked(it)) }
            }
            .onCompletion {
                // onCompletion runs when the countdown closes and also when viewModelScope is
                // cancelled. It clears the code, unblocks input and reopens the biometrics prompt
                // only when the stored method is BIOMETRICS, matching handleStartEvent.
                val state = currentState as? PasscodeContract.State.Unlock ?: return@onCompletion
                val method = getAuthenticationMethodUseCase()

                setState {
                    state.copy(
                        code = "",
                        blockState = PasscodeContract.BlockState.Unblocked,
                        biometricsState = if (method == VerificationMethod.BIOMETRICS) {
                            PasscodeContract.BiometricsState.Available(isShowing = true)
                        } else {
                            PasscodeContract.BiometricsState.Unavailable
                        }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * In Unlock, backspace goes through onPasscodeTypedForUnlock like a typed digit, so a trimmed
     * code that still has PASSCODE_LENGTH characters is submitted. In Create, whether code or
     * codeRetyped is edited comes from state.isRetypingPasscode, which this class only reads.
     */
    private suspend fun handleBackspaceClicked() {
        when (val state = currentState) {
            is PasscodeContract.State.Create -> {
                if (!state.isRetypingPasscode) {
                    val updatedCode = state.code.removeLastCharacter()
                    setState { state.copy(code = updatedCode) }
                } else {
                    val updatedCodeRetyped = state.codeRetyped.removeLastCharacter()

                    // Same submit-on-full-length rule as handleOnDigitTyped, applied to the
                    // trimmed retyped code.
                    if (updatedCodeRetyped.length == PasscodeContract.PASSCODE_LENGTH) {
                        submitPasscodeForCreate(state, updatedCodeRetyped)
                    } else {
                        setState { state.copy(codeRetyped = updatedCodeRetyped) }
                    }
                }
            }

            is PasscodeContract.State.Unlock -> {
                val updatedCode = state.code.removeLastCharacter()
                onPasscodeTypedForUnlock(updatedCode, state)
            }
        }
    }

    /**
     * Credentials are deleted before navigating to the splash screen, with no confirmation step in
     * this class.
     */
    private fun handleForgotPasscodeClicked() {
        deleteCredentialsUseCase()
        navigateToRestart()
    }

    /**
     * Reached from OnUseBiometricsAccepted with true and OnUseBiometricsDismissed with false;
     * outside Create it returns without saving the choice.
     */
    private suspend fun handleFutureBiometricsDecided(enable: Boolean) {
        val state = currentState as? PasscodeContract.State.Create ?: return

        biometricsEnableUseCase(enable)
        setState { state.copy(isAskingForFutureBiometricsCheck = false) }
        navigateToSuccess()
    }

    /**
     * The Int is appended as its decimal text, so "12" + 3 gives "123". The first Create entry has
     * no length check here, while the retyped entry is submitted the moment it reaches
     * PASSCODE_LENGTH, without being stored in state first.
     */
    private suspend fun handleOnDigitTyped(digit: Int) {
        when (val state = currentState) {
            is PasscodeContract.State.Create -> {
                if (!state.isRetypingPasscode) {
                    val updatedCode = state.code + digit
                    setState { state.copy(code = updatedCode) }
                } else {
                    val updatedCodeRetyped = state.codeRetyped + digit

                    if (updatedCodeRetyped.length == PasscodeContract.PASSCODE_LENGTH) {
                        submitPasscodeForCreate(state, updatedCodeRetyped)
                    } else {
                        setState { state.copy(codeRetyped = updatedCodeRetyped) }
                    }
                }
            }

            is PasscodeContract.State.Unlock -> {
                val updatedCode = state.code + digit
                onPasscodeTypedForUnlock(updatedCode, state)
            }
        }
    }

    /**
     * Biometrics success restores credentials without a passcode. UserUnauthorized wipes
     * credentials and restarts through handleUnexpectedError; any other failure only shows
     * Error.Other and leaves the user on the screen.
     */
    private suspend fun handlePasscodeVerificationSuccess() {
        val state = currentState as? PasscodeContract.State.Unlock ?: return

        restoreCredentialsUseCase()
            .onSuccess { performAutoLogin(state, it) }
            .onFailure { error ->
                if (error is CryptographyRepositoryContract.CryptographyError.UserUnauthorized) {
                    handleUnexpectedError(state, error)
                } else {
                    setState {
                        state.copy(
                            loginProgress = PasscodeContract.LoginProgress.Error.Other(error),
                        )
                    }
                }
            }
    }

    /**
     * Credentials are deleted, the error is shown, then the screen returns to the splash.
     */
    private fun handleUnexpectedError(state: PasscodeContract.State.Unlock, error: Throwable) {
        deleteCredentialsUseCase()
        setState { state.copy(loginProgress = PasscodeContract.LoginProgress.Error.Other(error)) }
        navigateToRestart()
    }

    /**
     * Only Unlock reacts; it reopens the prompt that closeBiometricsPrompt hid.
     */
    private fun handleVerifyViaBiometrics() {
        (currentState as? PasscodeContract.State.Unlock)?.let {
            setState {
                it.copy(biometricsState = PasscodeContract.BiometricsState.Available(isShowing = true))
            }
        }
    }

    private fun navigateToRestart() {
        navigate(GoToSplash())
    }

    /**
     * Stops the authentication marking started in handleStartEvent. When a deep link is waiting,
     * the logged-in direction and the deep link command go out in one navigate call, logged-in
     * first; isForVerifyOnly is read from currentState at that moment.
     */
    private suspend fun navigateToSuccess() {
        markAuthenticationUseCase.stop()
        val deepLink = consumeLatestDeepLinkUseCase()

        if (deepLink != null) {
            navigate(
                NavigationDirection(command = GoToLoggedIn(fromVerify = currentState.isForVerifyOnly)),
                NavigationDirection(NavigationSettings(650, DirectionKind.DEEP_LINK), deepLink.command),
            )
        } else {
            navigate(GoToLoggedIn(fromVerify = currentState.isForVerifyOnly))
        }
    }

    /**
     * Submits only when the code has exactly PASSCODE_LENGTH characters; shorter codes are just
     * stored. The full code is not committed before submitting because the submit path copies it
     * into the state it sets.
     */
    private suspend fun onPasscodeTypedForUnlock(
        passcode: String,
        state: PasscodeContract.State.Unlock,
        loginWithBiometrics: Boolean? = null,
    ) {
        if (passcode.length == PasscodeContract.PASSCODE_LENGTH) {
            submitPasscodeForUnlock(state, passcode, loginWithBiometrics)
        } else {
            setState { state.copy(code = passcode) }
        }
    }

    /**
     * Sets Loading, then checks the session with the restored token before logging in with the
     * credentials. Every outcome copies the state passed in, not currentState. A LoggedOut failure
     * shows SessionExpired, logs out and schedules the splash screen; any other failure shows
     * Error.Other.
     */
    private suspend fun performAutoLogin(
        state: PasscodeContract.State.Unlock,
        credentials: Credentials,
        loginWithBiometrics: Boolean? = null,
    ) {
        setState { state.copy(loginProgress = PasscodeContract.LoginProgress.Loading) }

        loggedUseCase(token = credentials.token, validateUpdate = true)
            .onSuccess {
                manuallyLoginUseCase(credentials).onSuccess {
                    // This return leaves performAutoLogin from inside the inline onSuccess lambda
                    // once navigation is issued.
                    return navigateToSuccess()
                }.onFailure { error ->
                    setState { state.copy(loginProgress = PasscodeContract.LoginProgress.Error.Other(error)) }
                }
            }
            .onFailure {
                if (it is AuthRepositoryContract.LoggedError.LoggedOut) {
                    setState { state.copy(loginProgress = PasscodeContract.LoginProgress.Error.SessionExpired) }
                    logoutUseCase()
                    navigate(1000, GoToSplash())
                } else {
                    setState { state.copy(loginProgress = PasscodeContract.LoginProgress.Error.Other(it)) }
                }
            }
    }

    /**
     * Empty input is returned unchanged; "123" becomes "12".
     */
    private fun String.removeLastCharacter() =
        if (isNotEmpty()) substring(0, length - 1) else this

    /**
     * The match is judged by isCodeRetypedWrongly on the copy that holds the new retyped code. On
     * a match, credentials are stored under the retyped passcode before the biometrics question.
     * On a mismatch, the wrong entry is shown for 1000 ms and then both entries are cleared.
     */
    private suspend fun submitPasscodeForCreate(
        state: PasscodeContract.State.Create,
        codeRetyped: String,
    ) {
        val newState = state.copy(codeRetyped = codeRetyped)

        if (!newState.isCodeRetypedWrongly) {
            storeCredentialsUseCase(newState.credentials, Passcode(codeRetyped))
            checkAskForFutureBiometricsAuthentication(newState)
        } else {
            setState { newState }
            delay(1000)
            // This reset copies the state current after the delay, not newState, so other changes
            // made during the wait are kept.
            setState { (this as PasscodeContract.State.Create).copy(code = "", codeRetyped = "") }
        }
    }

    /**
     * A wrong passcode and UserUnauthorized both show PasscodeWrong with the typed code for 1000
     * ms, then clear it. A block failure clears the code and starts the countdown from the error's
     * until. Other failure types match no branch and leave state unchanged.
     */
    private suspend fun submitPasscodeForUnlock(
        state: PasscodeContract.State.Unlock,
        passcode: String,
        loginWithBiometrics: Boolean? = null,
    ) {
        restoreCredentialsUseCase(Passcode(passcode))
            .onSuccess { credentials ->
                performAutoLogin(
                    state.copy(code = passcode),
                    credentials,
                    loginWithBiometrics,
                )
            }
            .onFailure {
                when (it) {
                    is CryptographyRepositoryContract.CryptographyError.UserUnauthorized,
                    is CryptographyRepositoryContract.CryptographyError.PasscodeInvalid -> {
                        setState {
                            state.copy(
                                code = passcode,
                                loginProgress = PasscodeContract.LoginProgress.Error.PasscodeWrong,
                            )
                        }

                        delay(1000)
                        // This reset copies the captured state, so changes made during the 1000 ms
                        // wait are replaced.
                        setState {
                            state.copy(
                                code = "",
                                loginProgress = PasscodeContract.LoginProgress.None,
                            )
                        }
                    }

                    is CryptographyRepositoryContract.CryptographyError.BlockedForVerification -> {
                        setState { state.copy(code = "") }
                        createBlockedForVerificationTimer(it.until)
                    }
                }
            }
    }

    /**
     * Marking starts in both modes; only Unlock continues. Example: an until 30000 ms ahead gives
     * delay 30000, so input is blocked and the countdown starts; an until in the past gives a
     * delay at or below zero, and the biometrics prompt opens when the method is BIOMETRICS. The
     * local delay shadows the kotlinx delay function within this method.
     */
    override suspend fun handleStartEvent() {
        markAuthenticationUseCase.start()

        val state = currentState as? PasscodeContract.State.Unlock ?: return
        val until = getBlockedForAuthenticationUntilUseCase()
        val delay = until - now().toEpochMilliseconds()

        if (delay > 0) {
            setState { state.copy(blockState = PasscodeContract.BlockState.Blocked(until)) }
            createBlockedForVerificationTimer(until)
        } else {
            val method = getAuthenticationMethodUseCase()

            setState {
                state.copy(
                    biometricsState = if (method == VerificationMethod.BIOMETRICS) {
                        PasscodeContract.BiometricsState.Available(isShowing = true)
                    } else {
                        PasscodeContract.BiometricsState.Unavailable
                    },
                )
            }
        }
    }

    /**
     * Back closes from Unlock and steps back from Create. Terms events affect only Unlock:
     * acceptance resubmits the current code with event.consent, which submits only if the code is
     * already full length, and denial clears the code and progress.
     */
    override suspend fun handleEvent(event: PasscodeContract.Event) {
        when (event) {
            is PasscodeContract.Event.OnBackClicked -> if (currentState is PasscodeContract.State.Unlock) {
                navigate(GoToClose)
            } else {
                navigate(GoToBack)
            }

            is PasscodeContract.Event.OnDigitTyped -> return handleOnDigitTyped(event.digit)
            is PasscodeContract.Event.OnBackspaceClicked -> return handleBackspaceClicked()
            is PasscodeContract.Event.OnUseBiometricsAccepted -> return handleFutureBiometricsDecided(
                true
            )

            is PasscodeContract.Event.OnUseBiometricsDismissed -> return handleFutureBiometricsDecided(
                false
            )

            is PasscodeContract.Event.OnForgotPasscodeClicked -> handleForgotPasscodeClicked()
            is PasscodeContract.Event.OnVerifyViaBiometrics -> handleVerifyViaBiometrics()
            is PasscodeContract.Event.OnBiometricsVerificationSuccess -> {
                // Order matters: the prompt is hidden first so the Unlock state captured by
                // handlePasscodeVerificationSuccess, and every copy made from it, keeps isShowing
                // false.
                closeBiometricsPrompt()
                handlePasscodeVerificationSuccess()
            }

            is PasscodeContract.Event.OnBiometricsVerificationFail -> closeBiometricsPrompt()
            is PasscodeContract.Event.OnUpdateAppClicked -> navigate(GoToStoreUpdate)
            is PasscodeContract.Event.OnUpdateAppDismissed -> navigate(GoToClose)
            is PasscodeContract.Event.OnTermsAccepted -> when (val state = currentState) {
                is PasscodeContract.State.Create -> Unit
                is PasscodeContract.State.Unlock -> {
                    val acceptedState = state.copy(isTermsAccepted = true)
                    setState { acceptedState }

                    onPasscodeTypedForUnlock(
                        acceptedState.code,
                        acceptedState,
                        loginWithBiometrics = event.consent,
                    )
                }
            }

            is PasscodeContract.Event.OnTermsDenied -> when (val state = currentState) {
                is PasscodeContract.State.Create -> Unit
                is PasscodeContract.State.Unlock -> setState {
                    state.copy(
                        code = "",
                        loginProgress = PasscodeContract.LoginProgress.None,
                    )
                }
            }
        }
    }

}
