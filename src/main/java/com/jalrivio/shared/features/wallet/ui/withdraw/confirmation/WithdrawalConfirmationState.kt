/*
 * Tracks the submit request: None before submitting, Loading while pending, then Success or Error
 * carrying the failure.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation

sealed class WithdrawalConfirmationState {

    object None : WithdrawalConfirmationState()
    object Loading : WithdrawalConfirmationState()
    object Success : WithdrawalConfirmationState()
    data class Error(val throwable: Throwable) : WithdrawalConfirmationState()
}
