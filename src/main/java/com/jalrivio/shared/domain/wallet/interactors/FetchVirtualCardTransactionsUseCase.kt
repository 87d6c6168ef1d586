/*
 * Loads transactions for one virtual card by forwarding its CardBalance and the crypto list to the
 * repository, returning the Result unchanged.
 */
package com.jalrivio.shared.domain.wallet.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.CardBalance

class FetchVirtualCardTransactionsUseCase(private val repository: WalletRepositoryContract) {

    suspend operator fun invoke(
        cardBalance: CardBalance,
        cryptos: List<Crypto>
    ) = repository.virtualCardTransactions(cardBalance, cryptos)

}
