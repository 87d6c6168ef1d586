package com.jalrivio.shared.features.account.ui.delete

import com.jalrivio.shared.domain.account.interactors.DeleteAccountUseCase
import com.jalrivio.shared.domain.auth.Passcode
import com.jalrivio.shared.domain.auth.interactors.ChallengePasscodeUseCase
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.features.account.ui.delete.DeleteAccountContract.Event
import com.jalrivio.shared.viewmodel.CoreViewModel
import o8.d_2
import o8.e_2
import o8.i_2
import o8.j_2

class DeleteAccountViewModel(
    private val challengePasscodeUseCase: ChallengePasscodeUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase
) : CoreViewModel<Event, DeleteAccountContract.State>(
    initialState = DeleteAccountContract.State()
) {

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.OnBackClicked -> {
                // Back is ignored while deletion is in progress.
                if(!currentState.isLoading){
                    navigate(current = GoToBack)
                }
            }

            is Event.OnPasscodeTyped -> handlePasscodeTyped(event.code)

            // Submit only opens the confirmation; deletion starts on OnDeleteAccountAccepted.
            Event.OnSubmitButtonClicked -> {
                setState {
                    showModal()
                }
            }

            Event.OnDeleteAccountAccepted -> deleteAccount()
            Event.OnDeleteAccountCanceled -> {
                setState {
                    dismissModal()
                }
            }
        }
    }

    private fun checkPasscodeValidity(code: String){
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

    /**
     * Hides the modal and shows loading before the use case call, so back is blocked until it
     * returns.
     */
    private suspend fun deleteAccount(){
        setState {
            setLoading()
        }
        val result = deleteAccountUseCase()
        if (result.isSuccess) {
            val message = result.value
            setState {
                setSuccess(message = message)
            }
            // The one-second delay leaves the success state visible before moving to splash.
            navigate(delay = 1000L, current = GoToSplash())
        }
        val cause = result.exceptionOrNull()
        if (cause != null) {
            // Warn-level log, written only when the logger's minimum severity allows it
            val logger = i_2.i
            val tag = d_2.b
            if ((logger.d as e_2).a <= j_2.Warn) {
                logger.u(tag, "View model guarded failure", cause, j_2.Warn)
            }
            // Authorization failures send the user to splash flagged as an expired session instead
            // of showing an error.
            when (cause) {
                is UnauthorizedException,
                DefinitionNotInitializedException -> {
                    navigate(current = GoToSplash(
                        input = SplashInput(
                            isSessionExpired = true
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

    /**
     * Input longer than four characters is ignored; exactly four runs the passcode challenge,
     * which then clears the field.
     */
    private fun handlePasscodeTyped(code: String){
        if(code.length <= 4) setState { typePasscode(code = code) }
        if(code.length == 4) checkPasscodeValidity(code)
    }

    companion object {

        /**
         * Each keystroke drops the previous check result and any earlier success or error.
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
         * The code is cleared on both outcomes, so the next attempt starts from an empty field.
         */
        fun DeleteAccountContract.State.setValid(): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.VALID
            )

        fun DeleteAccountContract.State.setInvalid(): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.INVALID
            )

        /**
         * Validity returns to NONE, so the passcode must be entered and checked again before
         * resubmitting.
         */
        fun DeleteAccountContract.State.setError(cause: Throwable): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.NONE,
                deleteAccountState = DeleteAccountState.Error(exception = cause)
            )

        fun DeleteAccountContract.State.showModal(): DeleteAccountContract.State = copy(isModalVisible = true)

        /**
         * Cancelling also discards the checked passcode, disabling submit until it is re-entered.
         */
        fun DeleteAccountContract.State.dismissModal(): DeleteAccountContract.State =
            copy(
                code = "",
                validity = DeleteAccountPasscodeValidity.NONE,
                isModalVisible = false
            )
    }
}
