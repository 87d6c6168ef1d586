/*
 * Holds the email verification screen state. Its flags are derived from the current
 * EmailVerificationState, so the UI reads booleans instead of matching on the state. It also holds
 * the two button events the screen sends back.
 */
package com.jalrivio.shared.features.connect.ui.verification

import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class EmailVerificationContract {

    data class State(
        val hash: String,
        val emailVerificationState: EmailVerificationState
    ) : UiState {
        val isLoading: Boolean get() = emailVerificationState is EmailVerificationState.Loading
        val isError: Boolean get() = emailVerificationState is EmailVerificationState.Error
        val isSuccess: Boolean get() = emailVerificationState is EmailVerificationState.Success

        /**
         * Retry shows only for errors that are not a ServiceException; a ServiceException shows
         * close instead. At most one of the two is ever visible, and neither shows outside Error.
         */
        val isRetryButtonVisible: Boolean
            get() = emailVerificationState is EmailVerificationState.Error
                    && emailVerificationState.throwable !is ServiceException

        private val isCloseButtonVisible: Boolean
            get() = emailVerificationState is EmailVerificationState.Error
                    && emailVerificationState.throwable is ServiceException

        val isActionButtonVisible: Boolean
            get() = isRetryButtonVisible || isCloseButtonVisible
    }

    sealed class Event : UiEvent {
        object OnRetryClicked : Event()
        object OnCloseClicked : Event()
    }
}
