/*
 * Adapts the cache to the domain contract, so callers can check whether a trade is visible without
 * reaching its snapshot or flow API.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.interactors.VisibleOpenTradeContract

/**
 * Exposes [VisibleOpenTradeCache.isVisible] through [VisibleOpenTradeContract].
 */
class VisibleOpenTradeRepository(
    private val openTradeCache: VisibleOpenTradeCache,
) : VisibleOpenTradeContract {
    override fun isOpenTradeVisible(tradeId: String): Boolean {
        return openTradeCache.isVisible(tradeId)
    }
}
