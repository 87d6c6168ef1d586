package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto

class TransactionsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * isRefreshingTransactions is forwarded unchanged; the repository decides what it does.
     */
    suspend operator fun invoke(selectedCrypto: Crypto, isRefreshingTransactions: Boolean) =
        repository.transactions(selectedCrypto, isRefreshingTransactions)

}
