/*
 * Outcome of a withdraw request: idle, loading, failed with a throwable, or succeeded with a
 * message.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

sealed class WithdrawState {
    object None : WithdrawState()
    object Loading : WithdrawState()
    data class Error(val throwable: Throwable) : WithdrawState()
    data class Success(val message: String) : WithdrawState()
}
