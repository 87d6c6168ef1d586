/*
 * Handles the trust-code screen. Typed input is stored only up to codeLength, and submitting sends
 * the stored code to the trust-code use case. On success the status goes back to None and it
 * navigates to the restore-password screen with the response's resetToken. On failure it stores
 * Error with the exception.
 */
package com.jalrivio.shared.features.connect.ui.restoreTrust

import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordTrustCodeUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePassword
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract.RestorePasswordState
import com.jalrivio.shared.viewmodel.CoreViewModel

class RestoreTrustViewModel internal constructor(
    private val forgotPasswordTrustCodeUseCase: ForgotPasswordTrustCodeUseCase,
) : CoreViewModel<RestoreTrustContract.Event, RestoreTrustContract.State>(
    RestoreTrustContract.State(
        code = "",
        restorePasswordState = RestorePasswordState.None,
    )
) {
    private fun handleCodeTyped(code: String) {
        // Longer input is ignored and the previous code is kept. With codeLength 6, a 7-character
        // paste leaves the state unchanged.
        if (code.length <= currentState.codeLength) {
            setState { copy(code = code) }
        }
    }

    private suspend fun submitRestoreEmailCode() {
        setState { copy(restorePasswordState = RestorePasswordState.Loading) }

        val result = forgotPasswordTrustCodeUseCase(currentState.code)
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val data: RestorePasswordTrustResponse = result.getOrThrow()
            // The status is reset to None rather than Success so this screen is not left in
            // Loading after navigating.
            setState { copy(restorePasswordState = RestorePasswordState.None) }
            navigate(destination = GoToRestorePassword(data.resetToken))
        }
        result.exceptionOrNull()?.let { throwable ->
            setState { copy(restorePasswordState = RestorePasswordState.Error(throwable)) }
        }
    }

    override suspend fun handleEvent(event: RestoreTrustContract.Event) {
        when (event) {
            is RestoreTrustContract.Event.OnCodeSubmit -> submitRestoreEmailCode()
            is RestoreTrustContract.Event.OnCodeTyped -> handleCodeTyped(event.code)
        }
    }
}
