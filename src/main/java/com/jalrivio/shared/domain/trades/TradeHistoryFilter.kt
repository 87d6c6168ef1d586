package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState

/**
 * Typed filter for trade history queries
 */
data class TradeHistoryFilter(
    val state: TradesGroup = TradesGroup.ACTIVE,
    val crypto: Crypto? = null,
    val paymentMethod: PaymentMethod? = null,
    val searchTerm: String = "",
    val page: Int = 0,
    val refresh: Boolean = false,
    val currency: Currency? = null,
    val tradeState: TradeState? = null
)
