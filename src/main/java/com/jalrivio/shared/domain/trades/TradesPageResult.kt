package com.jalrivio.shared.domain.trades

/**
 * Result of a paginated trades query.
 */
data class TradesPageResult(
    val filter: TradeHistoryFilter,
    val items: List<Trade>,
    val hasNextPage: Boolean,
    val pageLimit: Int
)
