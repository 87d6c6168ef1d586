/*
 * Pairs the amount text the user typed with its currency, optional limits and market price, and
 * derives the payment currency, an Amount and the limit checks from them.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.jalrivio.shared.domain.listings.Limits
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.Definition
import com.jalrivio.shared.domain.payments.toSafeBigDecimal

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class TradeItem(
    val typed: String,
    val currency: Definition,
    val limits: Limits?,
    val marketPrice: Amount?,
) {
    /**
     * Crypto definitions are converted, and any other Definition must already be a Currency or the
     * cast throws.
     */
    val paymentCurrency: Currency
        get() = if (currency is Crypto) currency.toCurrency() else currency as Currency

    // Falls back to the minimum limit, then to zero, while nothing is typed
    val asAmount: Amount
        get() = Amount(
            amount = if (typed.isNotEmpty()) typed.toSafeBigDecimal() else limits?.min?.amount
                ?: BigDecimal.ZERO,
            currency = paymentCurrency,
        )

    /**
     * Parses typed directly rather than using asAmount, so the minimum-limit fallback never
     * applies here, and it is false whenever limits is null.
     */
    val isBelowLimit: Boolean
        get() = limits != null && typed.toSafeBigDecimal().compareTo(limits.min.amount) < 0

    val isAboveLimit: Boolean
        get() = limits != null && typed.toSafeBigDecimal().compareTo(limits.max.amount) > 0
}
