/*
 * Drives the delete-account screen: each Event passes through handleEvent, which either changes
 * State through setState with the companion's copy helpers or navigates. The expected order is to
 * type a full-length code, which is challenged at once, then submit to open a confirmation modal,
 * then accept, which runs the delete request. On success the message is stored and the user goes
 * to splash. An authorization failure goes to splash flagged for it. Any other failure resets the
 * form and keeps the error.
 */
package com.jalrivio.shared.features.account.ui.delete

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.account.interactors.DeleteAccountUseCase
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract.Event
import com.jalrivio.shared.features.connect.ui.passcode.PasscodeContract
import com.jalrivio.shared.viewmodel.CoreViewModel

class DeleteAccountViewModel(
    private val challengePasscodeUseCase: ChallengePasscodeUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase
) : CoreViewModel<Event, DeleteAccountContract.State>(
    initialState = DeleteAccountContract.State()
) {

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.OnBackClicked -> {
                // Back is ignored while the delete request is running.
                if(!currentState.isLoading){
                    navigate(destination = GoToBack)
                }
            }

            is Event.OnPasscodeTyped -> handlePasscodeTyped(event.code)

            // This only opens the modal; nothing is deleted until OnDeleteAccountAccepted.
            Event.OnSubmitButtonClicked -> {
                setState {
                    showModal()
                }
            }

            Event.OnDeleteAccountAccepted -> deleteAccount()
            // Cancelling also clears the code and its validity, so the passcode must be typed and
            // checked again before the next submit.
            Event.OnDeleteAccountCanceled -> {
                setState {
                    dismissModal()
                }
            }
        }
    }

    private fun checkPasscodeValidity(code: String){
        // The challenge is not suspended here; its Result picks the validity, and a failure also
        // empties the code field.
        challengePasscodeUseCase(Passcode(code))
            .onSuccess {
                setState {
                    setValid()
                }
            }.onFailure {
                setState {
                    setInvalid()
                }
            }
    }

    private suspend fun deleteAccount(){
        setState {
            // Loading hides the modal and blocks back navigation until the request ends.
            setLoading()
        }
        val result = deleteAccountUseCase()
        if (result.isSuccess) {
            val message = result.getOrThrow()
            setState {
                setSuccess(message = message)
            }
            // This runs after the Success state is set and passes a delay of 1000. A successful
            // result has no exception, so the failure branch below is skipped.
            navigate(delay = 1000L, destination = GoToSplash())
        }
        val cause = result.exceptionOrNull()
        if (cause != null) {
            // Warn-level log, written only when the logger's minimum severity allows it
            Logger.w(cause) { "View model guarded failure" }
            // Unauthorized and DefinitionNotInitializedException failures go to splash flagged as
            // an unauthorized error, and the state is left as Loading. Every other failure becomes
            // an Error state.
            when (cause) {
                is UnauthorizedException,
                DefinitionNotInitializedException -> {
                    navigate(destination = GoToSplash(
                        input = SplashInput(
                            afterUnauthorizedError = true
                        )
                    ))
                }
                else -> {
                    setState {
                        setError(cause = cause)
                    }
                }
            }
        }
    }

    private fun handlePasscodeTyped(code: String){
        // Text longer than PASSCODE_LENGTH is dropped without touching state. Shorter or equal
        // text is stored with its checks reset: deleting one character of a VALID code sets NONE
        // and disables submit. Only text of exactly that length is challenged.
        if(code.length <= PasscodeContract.PASSCODE_LENGTH) setState { typePasscode(code = code) }
        if(code.length == PasscodeContract.PASSCODE_LENGTH) checkPasscodeValidity(code)
    }

    companion object {

        /**
         * Each change clears any earlier check and any Error left by a failed request.
         */
        fun DeleteAccountContract.State.typePasscode(code: String): DeleteAccountContract.State =
            copy(
                code = code,
                validity = DeleteAccountPasscodeValidity.NONE,
                deleteAccountState = DeleteAccountState.Idle
            )

        fun DeleteAccountContract.State.setSuccess(message: String): DeleteAccountContract.State =
            copy(
                deleteAccountState = DeleteAccountState.Success(message = message)
            )

        fun DeleteAccountContract.State.setLoading(): DeleteAccountContract.State =
            copy(
                deleteAccountState = DeleteAccountState.Loading,
                isModalVisible = false
            )

        /**
         * A valid code stays in the field, which is then disabled: cleared in the same step, the
         * field would send its last typed text again when it loses focus, and that keystroke would
         * reset the validity. A wrong code is cleared, so the next attempt starts empty.
         */
        fun DeleteAccountContract.State.setValid(): DeleteAccountContract.State =
            copy(
                validity = DeleteAccountPasscodeValidity.VALID
            )

        fun DeleteAccountContract.State.setInvalid(): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.INVALID
            )

        /**
         * Clearing the code and validity disables submit, so a retry needs the code typed and
         * challenged again.
         */
        fun DeleteAccountContract.State.setError(cause: Throwable): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.NONE,
                deleteAccountState = DeleteAccountState.Error(exception = cause)
            )

        fun DeleteAccountContract.State.showModal(): DeleteAccountContract.State = copy(isModalVisible = true)

        /**
         * The modal closes and the form returns to its empty, unchecked start.
         */
        fun DeleteAccountContract.State.dismissModal(): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.NONE,
                isModalVisible = false
            )
    }
}
