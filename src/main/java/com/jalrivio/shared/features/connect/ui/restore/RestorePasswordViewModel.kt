/*
 * Runs the set-new-password screen: typed and retyped passwords are kept in state, and each typed
 * password is checked by the validator. A restore click sends the hash given at construction and
 * the current password to the confirm use case. The status field moves from None to Loading and
 * then to Success or Error. On success it navigates to splash with a delay, and a further restore
 * click while in Success navigates back instead of submitting again.
 */
package com.jalrivio.shared.features.connect.ui.restore

import com.jalrivio.shared.domain.auth.interactors.ConfirmPasswordUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.validators.PasswordValidator
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract.RestorePasswordState
import com.jalrivio.shared.viewmodel.CoreViewModel

class RestorePasswordViewModel internal constructor(
    hash: String,
    private val passwordValidator: PasswordValidator,
    private val confirmPasswordUseCase: ConfirmPasswordUseCase,
) : CoreViewModel<RestorePasswordContract.Event, RestorePasswordContract.State>(
    RestorePasswordContract.State(
        hash = hash,
        password = "",
        passwordRetyped = "",
        isPasswordValid = true,
        restorePasswordState = RestorePasswordState.None,
    )
) {
    /**
     * Loading is set first, and the state is read after that, so the request uses the latest hash
     * and password.
     */
    private suspend fun handlePasswordSubmit() {
        setState { copy(restorePasswordState = RestorePasswordState.Loading) }

        val state = currentState
        val result = confirmPasswordUseCase(
            hash = state.hash,
            password = state.password
        )
        // A Result holds either a value or an exception, so only one of the success and error
        // branches runs.
        if (result.isSuccess) {
            setState { copy(restorePasswordState = RestorePasswordState.Success) }
            // Success is set before the delayed navigation, so the state shows Success while the
            // 1500 ms delay passes.
            navigate(delay = 1500L, destination = GoToSplash())
        }
        result.exceptionOrNull()?.let { throwable ->
            setState { copy(restorePasswordState = RestorePasswordState.Error(throwable)) }
        }
    }

    override suspend fun handleEvent(event: RestorePasswordContract.Event) {
        when (event) {
            is RestorePasswordContract.Event.OnRestoreClicked -> {
                // A click after a successful reset goes back rather than calling the use case a
                // second time.
                if (currentState.restorePasswordState is RestorePasswordState.Success) {
                    navigate(destination = GoToBack)
                } else {
                    handlePasswordSubmit()
                }
            }

            is RestorePasswordContract.Event.OnPasswordRetyped -> {
                setState { copy(passwordRetyped = event.password) }
            }

            is RestorePasswordContract.Event.OnPasswordTyped -> {
                // Validity is recomputed from the new text on every keystroke, so isPasswordValid
                // always matches password. It starts as true for the empty initial password.
                setState {
                    copy(
                        password = event.password,
                        isPasswordValid = passwordValidator.isPasswordValid(event.password)
                    )
                }
            }
        }
    }
}
