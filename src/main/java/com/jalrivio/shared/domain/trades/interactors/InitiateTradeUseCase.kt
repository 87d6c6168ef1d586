/*
 * Starts a trade for an offer id and amount by delegating to the repository, returning its Result
 * as is.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.ionspin.kotlin.bignum.decimal.BigDecimal

class InitiateTradeUseCase(
    private val repository: TradesRepositoryContract
) {

    suspend operator fun invoke(offerId: String, amount: BigDecimal) =
        repository.initiate(offerId, amount)
}
