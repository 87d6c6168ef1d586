/*
 * Drives the forgot-password screen. Events update State through setState, and a submission calls
 * the use case with the stored email, then navigates on success or records an error in State. A
 * terms refusal moves the screen to TermsNotAccepted; accepting resubmits with the user's consent,
 * while denying returns to None. Every request first sets Loading.
 */
package com.jalrivio.shared.features.connect.ui.forgot

import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.domain.auth.interactors.ForgotPasswordUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePasswordTrust
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.validators.EmailValidator
import com.jalrivio.shared.viewmodel.CoreViewModel
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.Email
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.Event
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.ForgotPasswordState
import com.jalrivio.shared.features.connect.ui.forgot.ForgotPasswordContract.State

/**
 * The initial email is empty but marked valid, so no invalid-email hint shows before typing, and
 * the blank text keeps submit disabled.
 */
class ForgotPasswordViewModel internal constructor(
    private val emailValidator: EmailValidator,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
) : CoreViewModel<Event, State>(
    initialState = State(
        email = Email(text = "", isValid = true),
        forgotPasswordState = ForgotPasswordState.None,
        isTermsAccepted = false
    ),
    eventsInterceptor = ForgotPasswordEventsInterceptor(),
) {

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.OnBackClicked -> navigate(GoToBack)

            is Event.OnEmailTyped -> setState {
                copy(
                    email = Email(
                        text = event.emailText,
                        isValid = emailValidator.isEmailValid(event.emailText)
                    )
                )
            }

            is Event.OnEmailSubmitted -> handleOnEmailSubmitted()
            is Event.OnTermsAccepted -> {
                // Acceptance is stored before the resubmission; consent carries the user's answer,
                // whereas a plain submit passes null.
                setState { copy(isTermsAccepted = true) }
                handleOnEmailSubmitted(event.consent)
            }
            is Event.OnTermsDenied -> setState { copy(forgotPasswordState = ForgotPasswordState.None) }
        }
    }

    private suspend fun handleOnEmailSubmitted(consent: Boolean? = null) {
        setState { copy(forgotPasswordState = ForgotPasswordState.Loading) }
        // The email comes from currentState, which is the text stored by the last OnEmailTyped.
        val result: Result<Unit> = forgotPasswordUseCase(
            email = currentState.email.text,
            consent = consent
        )
        result.onSuccess {
            // Loading is cleared before navigating, so the screen is back at None if the user
            // returns to it.
            setState { copy(forgotPasswordState = ForgotPasswordState.None) }
            navigate(GoToRestorePasswordTrust)
        }.onFailure { error ->
            if (error is AuthRepositoryContract.ForgotPasswordError.NotAcceptedTerms) {
                setState { copy(forgotPasswordState = ForgotPasswordState.Error.TermsNotAccepted) }
            } else {
                setState { copy(forgotPasswordState = ForgotPasswordState.Error.Other(error)) }
            }
        }
    }
}
