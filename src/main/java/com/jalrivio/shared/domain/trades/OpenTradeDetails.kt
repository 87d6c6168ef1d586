/*
 * Holds an open trade's details as raw `BigDecimal` values and exposes them as `Amount` objects
 * paired with a currency through computed getters. Each getter builds a new `Amount` on every
 * access, so the getters always reflect the current fields of this immutable copy.
 */
package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trader.Trader
import kotlinx.datetime.Instant
import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class OpenTradeDetails(
    val id: String,
    val type: TradeType,
    val offerAmount: BigDecimal,
    val receiveAmount: BigDecimal,
    val crypto: Crypto,
    val paymentMethod: PaymentMethod,
    val currency: Currency,
    val rate: BigDecimal,
    val minAmount : BigDecimal,
    val maxAmount : BigDecimal,
    val description: String,
    val feeDescription: String?,
    val initiatedAt: Instant,
    val trader: Trader
) {

    /**
     * Only `offer` is priced in the crypto, converted through `crypto.toCurrency()`. `receive`,
     * `rateAmount`, `min` and `max` all use the `currency` field.
     */
    val offer: Amount
        get() = Amount(offerAmount, crypto.toCurrency())

    val receive: Amount
        get() = Amount(receiveAmount, currency)

    /**
     * This is the only getter that passes a third argument, `false`, to `Amount`.
     */
    val rateAmount: Amount
        get() = Amount(rate, currency, false)

    val min: Amount
        get() = Amount(minAmount, currency)

    val max: Amount
        get() = Amount(maxAmount, currency)

}
