/*
 * Tracks one start-trade request from idle through loading to either the created trade's id or its
 * failure.
 */
package com.jalrivio.shared.features.listings.ui.details

/**
 * UI state of starting a trade.
 */
sealed class StartTradeState {
    object None : StartTradeState()
    object Loading : StartTradeState()
    data class Success(val tradeId: String) : StartTradeState()
    data class Error(val error: Throwable) : StartTradeState()
}
