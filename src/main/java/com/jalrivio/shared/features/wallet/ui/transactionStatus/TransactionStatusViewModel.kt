/*
 * Drives the transaction status screen. The bundle passed in becomes the initial state, and
 * nothing here changes that state afterwards. Both events lead only to navigation. Back returns to
 * the previous screen. Retry picks the withdraw or deposit screen from the transaction's type and
 * passes along the data that screen takes.
 */
package com.jalrivio.shared.features.wallet.ui.transactionStatus

import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.wallet.GoToDeposit
import com.jalrivio.shared.domain.navigation.wallet.GoToWithdraw
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle
import com.jalrivio.shared.domain.wallet.TransactionType
import com.jalrivio.shared.viewmodel.CoreViewModel

internal class TransactionStatusViewModel(
    private val transactionStatusBundle: TransactionStatusBundle
) : CoreViewModel<TransactionStatusContract.Event, TransactionStatusContract.State>(
    initialState = TransactionStatusContract.State(
        transactionStatusBundle = transactionStatusBundle
    )
) {
    /**
     * Adds nothing to the base start handling; it only delegates.
     */
    override suspend fun handleStartEvent() = super.handleStartEvent()

    override suspend fun handleEvent(event: TransactionStatusContract.Event) {
        when (event) {
            TransactionStatusContract.Event.OnBack -> navigate(GoToBack)
            // Uses the constructor bundle, which is the same instance the initial state was built
            // from.
            TransactionStatusContract.Event.OnRetryClick -> onRetryClick(transactionStatusBundle)
        }
    }

    // Retrying a failed withdrawal reopens the withdraw screen; anything else reopens deposit.
    private fun onRetryClick(transactionStatusBundle: TransactionStatusBundle) {
        if (transactionStatusBundle.transaction.transactionType == TransactionType.WITHDRAWAL) {
            openWithdrawScreen(transactionStatusBundle)
        } else {
            openDepositScreen(transactionStatusBundle)
        }
    }

    private fun openDepositScreen(transactionStatusBundle: TransactionStatusBundle) {
        // Deposit receives only the transaction's crypto, while withdraw below receives the
        // bundle's balance instead.
        navigate(GoToDeposit(crypto = transactionStatusBundle.transaction.crypto))
    }

    private fun openWithdrawScreen(transactionStatusBundle: TransactionStatusBundle) {
        navigate(GoToWithdraw(balance = transactionStatusBundle.balance))
    }
}
