/*
 * Represents the transaction list as one of three states: loading, failed or loaded.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.wallet.Transaction

sealed class TransactionsFeed {
    /**
     * Error and Loading can carry the transactions that were already loaded; that list is empty by
     * default.
     */
    data class Error(
        val previousTransactions: List<Transaction> = emptyList(),
        val throwable: Throwable
    ) : TransactionsFeed()

    data class Loading(
        val previousTransactions: List<Transaction> = emptyList(),
    ) : TransactionsFeed()

    data class Success(
        val transactions: List<Transaction>,
    ) : TransactionsFeed()
}
