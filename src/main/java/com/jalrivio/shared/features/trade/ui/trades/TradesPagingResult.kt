/*
 * Describes paged trade loading as idle, loading a page, loaded with its filter and next-page
 * flag, or failed with an error.
 */
package com.jalrivio.shared.features.trade.ui.trades

import com.jalrivio.shared.domain.trades.TradeHistoryFilter

sealed class TradesPagingResult {
    object None : TradesPagingResult()

    data class Loading(val forPage: Int) : TradesPagingResult()

    data class Success(
        val filter: TradeHistoryFilter,
        val hasNextPage: Boolean,
        val pageLimit: Int
    ) : TradesPagingResult()

    data class Error(val error: Throwable) : TradesPagingResult()
}
