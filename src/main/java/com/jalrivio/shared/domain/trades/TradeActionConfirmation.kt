package com.jalrivio.shared.domain.trades

/**
 * Title and body of a trade action confirmation; extraStepVerificationMsg may be omitted.
 */
data class TradeActionConfirmation(val title : String, val body: String, val extraStepVerificationMsg: String = "")
