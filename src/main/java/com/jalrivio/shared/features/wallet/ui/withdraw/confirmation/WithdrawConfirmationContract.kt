/*
 * Defines the events the withdrawal confirmation screen sends and the state it renders, with flags
 * derived from that state for the view.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation

import com.jalrivio.shared.domain.wallet.Withdrawal
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

class WithdrawConfirmationContract {

    sealed class Event: UiEvent {

        object OnBackClicked : Event()
        object OnProcessClicked : Event()
        data class OnExtraStepVerificationCodeTyped(val code: String) : Event()
    }

    data class State(
        val withdrawal: Withdrawal,
        val confirmationState: WithdrawalConfirmationState
    ) : UiState {

        val isLoading get() = confirmationState is WithdrawalConfirmationState.Loading
        /**
         * Submit turns on only at exactly six characters; the view model drops longer input, so
         * shorter codes keep it off.
         */
        val isSubmitEnabled get() = withdrawal.extraStepVerificationCode.length == 6
    }
}
