/*
 * Tracks an open-trade action as none, an active action with its request, or the Throwable of a
 * failed attempt.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest

sealed class OpenTradeActionState {

    object None : OpenTradeActionState()

    data class Active(
        val action: OpenTradeAction,
        val request: OpenTradeActionRequest,
        val isPerforming: Boolean,
    ) : OpenTradeActionState()

    data class Error(val error: Throwable) : OpenTradeActionState()

}
