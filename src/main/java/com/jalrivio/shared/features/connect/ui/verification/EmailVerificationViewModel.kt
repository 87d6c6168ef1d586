/*
 * Runs email verification for the hash it is given. Starting the screen runs the use case, retry
 * runs it again, and close or a success leaves the screen. Each attempt moves the state from
 * Loading to Success or Error. Leaving goes to splash when no user is authenticated, otherwise
 * back.
 */
package com.jalrivio.shared.features.connect.ui.verification

import com.jalrivio.shared.domain.auth.interactors.VerifyEmailUseCase
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.CoreViewModel

class EmailVerificationViewModel(
    hash: String,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val sessionRepository: SessionRepositoryContract
) : CoreViewModel<EmailVerificationContract.Event, EmailVerificationContract.State>(
    EmailVerificationContract.State(
        hash = hash,
        emailVerificationState = EmailVerificationState.None
    )
) {

    override suspend fun handleStartEvent() {
        verify()
    }

    override suspend fun handleEvent(event: EmailVerificationContract.Event) {

        when (event) {
            is EmailVerificationContract.Event.OnRetryClicked -> verify()
            is EmailVerificationContract.Event.OnCloseClicked -> complete()
        }
    }

    /**
     * withDelay is passed through to navigate unchanged; it is zero when the user taps close.
     */
    private fun complete(withDelay: Long = 0L) {

        if (!sessionRepository.isUserAuthenticated()) {
            navigate(withDelay, GoToSplash())
        } else {
            navigate(withDelay, GoToBack)
        }
    }

    private suspend fun verify() {

        setState { copy(emailVerificationState = EmailVerificationState.Loading) }

        // The hash is set at construction and never changed, so every retry sends the same hash.
        val result: Result<Unit> = verifyEmailUseCase(currentState.hash)

        result.onSuccess {
            setState { copy(emailVerificationState = EmailVerificationState.Success) }

            // Leaving waits 1500 ms after Success is set, while a failure sets Error and stays on
            // the screen.
            complete(1500L)
        }
        result.onFailure { throwable: Throwable ->
            setState { copy(emailVerificationState = EmailVerificationState.Error(throwable)) }
        }
    }

}
