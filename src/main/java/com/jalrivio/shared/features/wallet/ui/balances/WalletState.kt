/*
 * Models the wallet balances screen as one of four states: nothing yet, loading, failed, or
 * loaded. Loading and Error can carry the last Success, so earlier data can stay on screen during
 * a refresh or after a failure. Success works out the selected balance and the visible
 * transactions from its own fields.
 */
package com.jalrivio.shared.features.wallet.ui.balances

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Transaction
import com.jalrivio.shared.domain.wallet.Wallet

sealed class WalletState {
    object None : WalletState()

    data class Loading(
        val previousWalletState: Success? = null
    ) : WalletState()

    data class Error(
        val previousWalletState: Success? = null,
        val throwable: Throwable
    ) : WalletState()

    data class Success(
        val wallet: Wallet,
        val selectedCrypto: Crypto,
        val transactionsFeed: TransactionsFeed,
        val needExtraInfo: Boolean
    ) : WalletState() {
        // Falls back to the first balance when the selected crypto is not in the wallet
        val selectedBalanceIndex: Int
            get() =
                wallet.balances.indexOfFirst { crypto -> crypto.crypto.id == selectedCrypto.id }
                    .takeIf { it != -1 }
                    ?: 0

        /**
         * Whatever the feed's state, this returns a list: while the feed is loading or has failed,
         * the previously fetched transactions stay visible.
         */
        val visibleTransactions: List<Transaction>
            get() =
                when (transactionsFeed) {
                    is TransactionsFeed.Loading -> transactionsFeed.previousTransactions
                    is TransactionsFeed.Success -> transactionsFeed.transactions
                    is TransactionsFeed.Error -> transactionsFeed.previousTransactions
                }
    }
}
