/*
 * Carries one trade state with its disclaimer, actions and an optional timer, and derives state
 * groupings from that single state.
 */
package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.payments.TradeState

data class OpenTradeStatus(
    val state: TradeState,
    val disclaimer: String,
    val actions: List<OpenTradeAction>,
    val timerSeconds: Int = 0,
    val timerFormatted: String = "",
) {
    /**
     * True for exactly the three states that stateIsWaitingForRelease also covers.
     */
    fun isWarningDialogNeeded(): Boolean = state in listOf(
        TradeState.IN_PROGRESS,
        TradeState.IN_PROGRESS_PAID,
        TradeState.IN_PROGRESS_ESCROWED,
    )

    val stateIsWaitingForTransfer: Boolean get() = (state == TradeState.IN_PROGRESS || state == TradeState.IN_PROGRESS_ESCROWED)
    /**
     * Covers IN_PROGRESS, IN_PROGRESS_ESCROWED and IN_PROGRESS_PAID.
     */
    val stateIsWaitingForRelease: Boolean get() = (stateIsWaitingForTransfer || state == TradeState.IN_PROGRESS_PAID)
    /**
     * Because the release check already includes the transfer states, this gives the same result
     * as stateIsWaitingForRelease.
     */
    val stateIsWaitingToComplete: Boolean get() = (stateIsWaitingForTransfer || stateIsWaitingForRelease)
}
