/*
 * Groups a trade's state with ownership, feedback and an optional payment window timer.
 */
package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.payments.TradeState

data class Status(
    val tradeState: TradeState,
    val isCryptoOwner: Boolean,
    val feedbackProvided: Boolean,
    val paymentWindowTimer: Int?
)
