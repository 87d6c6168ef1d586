/*
 * Holds the withdraw form's text fields and keeps the crypto and fiat amounts in step through
 * conversionRate. Each typing handler trims the typed value's fraction to its precision and
 * derives the other amount from the trimmed text. It then returns a new copy rather than changing
 * this instance.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode

data class WithdrawInput(
    val address: String = "",
    val tag: String? = null,
    val cryptoAmount: String = "",
    val fiatAmount: String = "",
    val conversionRate: BigDecimal = BigDecimal.ZERO,
    val amountSwapShowCrypto: Boolean = true,
    val symbolSecondaryCurrency: Currency = Currency.USD,
) {

    /**
     * Divides the fiat amount by conversionRate with scale equal to precision and FLOOR rounding,
     * so with rate 3 and precision 2, "10" gives 3.33 and never rounds up.
     */
    private fun calculateCryptoAmount(fiatAmount: String, precision: Int, crypto: Crypto): String {
        val cryptoAmount = fiatAmount.toSafeBigDecimal().divide(
            conversionRate, DecimalMode(10, RoundingMode.FLOOR, precision.toLong())
        )
        val amount = Amount(
            amount = cryptoAmount, currency = crypto.toCurrency()
        )
        return amount.toFormattedString()
    }

    /**
     * Multiplies by conversionRate with no extra rounding here; the result is formatted through
     * Amount in symbolSecondaryCurrency.
     */
    private fun calculateFiatAmount(cryptoAmount: String): String {
        val amount = cryptoAmount.toSafeBigDecimal()
        val fiatAmount =
            amount.multiply(conversionRate)
        val amountFiat = Amount(amount = fiatAmount, currency = symbolSecondaryCurrency)
        return amountFiat.toFormattedString()
    }

    fun onAmountTyped(cryptoAmount: String, precision: Int): WithdrawInput {
        var newAmount = cryptoAmount
        // Cut off fraction digits beyond the allowed precision
        val parts = newAmount.split(".", limit = 2)
        if (parts.size >= 2 && parts[1].length > precision) {
            newAmount = parts[0] + "." + parts[1].substring(0, precision)
        }
        return copy(
            cryptoAmount = newAmount,
            fiatAmount = calculateFiatAmount(newAmount)
        )
    }

    fun onFiatAmountTyped(
        fiatAmount: String, precision: Int, fiatPrecision: Int, crypto: Crypto
    ): WithdrawInput {
        var newSplitAmount = fiatAmount
        // Cut off fraction digits beyond the allowed fiat precision
        val parts = newSplitAmount.split(".", limit = 2)
        if (parts.size >= 2 && parts[1].length > fiatPrecision) {
            newSplitAmount = parts[0] + "." + parts[1].substring(0, fiatPrecision)
        }
        return copy(
            cryptoAmount = calculateCryptoAmount(
                newSplitAmount, precision, crypto
            ),
            fiatAmount = newSplitAmount
        )
    }
}
