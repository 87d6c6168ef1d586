/*
 * Holds one trade's details as loading, a loaded OpenTrade, or a failure.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.trades.OpenTrade

sealed class DetailsState {

    data class Details(val openTrade: OpenTrade) : DetailsState()

    /**
     * Being sealed, it lets callers tell unauthorized access apart from every other failure.
     */
    sealed class Error : DetailsState() {
        data class UnauthorizedAccessTrade(val error: Throwable) : Error()
        data class Other(val error: Throwable) : Error()
    }

    object Loading : DetailsState()

}
