package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto

class TransactionsUseCase(private val repository: WalletRepositoryContract) {

    /**
     * refresh is forwarded unchanged; the repository decides what it does.
     */
    suspend operator fun invoke(crypto: Crypto, refresh: Boolean) =
        repository.transactions(crypto, refresh)

}
