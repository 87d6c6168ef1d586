/*
 * Answers synchronously whether a trade is visible, by asking the visibility contract.
 */
package com.jalrivio.shared.domain.trades.interactors

class IsOpenTradeVisibleUseCase(
    private val repository: VisibleOpenTradeContract
) {

    operator fun invoke(tradeId: String): Boolean = repository.isOpenTradeVisible(tradeId)
}
