package com.jalrivio.shared.domain.payments

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer
import kotlinx.serialization.Serializable

/**
 * A quantity in a [currency]. Unless [roundToPrecision] is false (rates), it is shown rounded to
 * the currency's precision.
 */
@Serializable
data class Amount(
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    val currency: Currency,
    val roundToPrecision: Boolean = true
) {

    /**
     * The amount as text, with '.' for decimals:
     * - [decimals]: keeps every decimal place of the currency's precision ("1.50"), else drops
     *   trailing zeros ("1.5");
     * - [withSymbol]: adds the currency symbol;
     * - [grouping]: separates thousands with ',';
     * - [symbolAfter]: puts the symbol after the number ("1.5 BTC"), else before it ("$1.5").
     */
    fun toFormattedString(
        decimals: Boolean = false,
        withSymbol: Boolean = false,
        grouping: Boolean = false,
        symbolAfter: Boolean = true
    ): String {
        val precision = currency.precision.coerceAtLeast(0)
        val value = if (roundToPrecision) {
            amount.roundToDigitPositionAfterDecimalPoint(precision.toLong(), RoundingMode.ROUND_HALF_AWAY_FROM_ZERO)
        } else amount
        val plain = value.abs().toStringExpanded()
        var integer = plain.substringBefore('.')
        var fraction = plain.substringAfter('.', "")
        if (decimals && fraction.length < precision) fraction = fraction.padEnd(precision, '0')
        if (!decimals) fraction = fraction.trimEnd('0')
        if (grouping) integer = integer.reversed().chunked(3).joinToString(",").reversed()
        val sign = if (value.signum() < 0) "-" else ""
        val number = sign + integer + if (fraction.isEmpty()) "" else ".$fraction"
        return when {
            !withSymbol || currency.symbol.isEmpty() -> number
            symbolAfter -> "$number ${currency.symbol}"
            else -> "${currency.symbol}$number"
        }
    }
}
