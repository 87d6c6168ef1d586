/*
 * Drives a two-factor setup screen: on start it fetches a setup token, takes the typed
 * confirmation code, submits it to enable two-factor, and copies the token to the clipboard on
 * request. Every state change goes through setState with a reducer lambda from the companion
 * object, and each lambda copies one field of the contract state. Fetch and submit share the same
 * failure handling: session errors navigate to splash, while any other error is stored in that
 * step's state. Back reports the result as not enabled, and a successful submit reports it as
 * enabled.
 */
package com.jalrivio.shared.features.account.ui.twofactor

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.TwoFactorSetup
import com.jalrivio.shared.domain.account.interactors.EnableTwoFactorUseCase
import com.jalrivio.shared.domain.account.interactors.GetTwoFactorTokenUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.account.GoToTwoFactorSetupResult
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.viewmodel.Effect

/**
 * The initial state sets only the code and the token state, so twoFactorEnableState and
 * tokenCopied start from State's constructor defaults.
 */
class TwoFactorSetupViewModel(
    private val getTwoFactorTokenUseCase: GetTwoFactorTokenUseCase,
    private val enableTwoFactorUseCase: EnableTwoFactorUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase
) : CoreViewModel<TwoFactorSetupContract.Event, TwoFactorSetupContract.State>(
    TwoFactorSetupContract.State(
        enteredCode = "",
        twoFactorCodeState = TwoFactorCodeState.None
    ),
    TwoFactorSetupEventsInterceptor()
) {

    override suspend fun handleEvent(event: TwoFactorSetupContract.Event) {
        when (event) {
            // Leaving by back always reports isEnabled = false, whatever the current state.
            TwoFactorSetupContract.Event.OnBackClicked -> navigate(
                GoToTwoFactorSetupResult(
                    isEnabled = false
                )
            )

            // Retry reruns the same fetch that handleStartEvent starts.
            TwoFactorSetupContract.Event.OnRetryClicked -> getToken()

            TwoFactorSetupContract.Event.OnSetupSubmitted -> onSubmit()

            is TwoFactorSetupContract.Event.OnConfirmationCodeTyped -> setState(withEnteredCode(event))

            TwoFactorSetupContract.Event.OnQrCodeCopyClicked -> {
                // Copies currentState.token under a fixed tag, then signals the copy through the
                // tokenCopied effect.
                copyToClipboardUseCase(
                    CLIPBOARD_TAG_TFA_TOKEN,
                    currentState.token
                )
                setState(withCopiedEffect())
            }
        }
    }

    override suspend fun handleStartEvent() {
        getToken()
    }

    private suspend fun getToken() {
        // Avoids emitting Loading again when a fetch has already set it.
        if (currentState.twoFactorCodeState != TwoFactorCodeState.Loading) {
            setState(withTokenLoading())
        }
        val result = getTwoFactorTokenUseCase()
        result.onSuccess { token ->
            setState(withTokenSuccess(token))
        }
        // exceptionOrNull is non-null only on failure, so this branch never runs after the success
        // branch above.
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Logger.w(throwable) { "View model guarded failure" }
            // Session-related failures send the user back to the splash screen
            if (throwable !is UnauthorizedException && throwable != DefinitionNotInitializedException) {
                setState(withTokenError(throwable))
            } else {
                navigate(GoToSplash(SplashInput(true)))
            }
        }
    }

    private suspend fun onSubmit() {

        val enteredCode = currentState.enteredCode
        // Blank input, such as "" or "   ", returns without changing state or calling the use
        // case.
        if (enteredCode.isBlank()) {
            return
        }

        // Loading is set before the suspending call so the screen reflects the submit while it is
        // in flight.
        setState(withEnableLoading())

        val result = enableTwoFactorUseCase(enteredCode)
        result.onSuccess {
            // Success is stored before navigating, so the state is already final when the result
            // is reported.
            setState(withEnableSuccess())
            navigate(
                GoToTwoFactorSetupResult(
                    isEnabled = true
                )
            )
        }
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Logger.w(throwable) { "View model guarded failure" }
            // Session-related failures send the user back to the splash screen
            if (throwable !is UnauthorizedException && throwable != DefinitionNotInitializedException) {
                setState(withEnableError(throwable))
            } else {
                navigate(GoToSplash(SplashInput(true)))
            }
        }
    }

    companion object {

        /**
         * Each helper returns a reducer that setState applies to the current state, not a new
         * state object.
         */
        private fun withEnableLoading(): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State = {
            it.copy(twoFactorEnableState = TwoFactorEnableState.Loading)
        }

        private fun withTokenLoading(): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(twoFactorCodeState = TwoFactorCodeState.Loading)
            }

        private fun withEnableError(throwable: Throwable): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(twoFactorEnableState = TwoFactorEnableState.Error(throwable))
            }

        private fun withEnteredCode(event: TwoFactorSetupContract.Event.OnConfirmationCodeTyped): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(enteredCode = event.code)
            }

        private fun withTokenSuccess(token: TwoFactorSetup): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(twoFactorCodeState = TwoFactorCodeState.Success(token))
            }

        private fun withTokenError(throwable: Throwable): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(twoFactorCodeState = TwoFactorCodeState.Error(throwable))
            }

        private fun withEnableSuccess(): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(twoFactorEnableState = TwoFactorEnableState.Success)
            }

        private fun withCopiedEffect(): (TwoFactorSetupContract.State) -> TwoFactorSetupContract.State =
            {
                it.copy(
                    tokenCopied = Effect(
                        value = true
                    )
                )
            }

        /**
         * Tag passed with the token to the clipboard use case.
         */
        private const val CLIPBOARD_TAG_TFA_TOKEN = "tfa_token"
    }
}
