package com.jalrivio.shared.domain.trades.interactors

import amount.CryptoAmount

class InitiateTradeUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend operator fun invoke(offerId: String, amount: CryptoAmount): Any? {
        return repository.initiate(offerId, amount)
    }
}
