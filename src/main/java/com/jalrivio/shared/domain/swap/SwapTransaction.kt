/*
 * Describes one swap between two cryptos, with its amount, status and optional timestamps.
 */
package com.jalrivio.shared.domain.swap

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class SwapTransaction(
    val fromCrypto: Crypto,
    val toCrypto: Crypto,
    val swapAmount: BigDecimal = BigDecimal.ZERO,
    val swapStatus: SwapStatus,
    val timeInitiated: String?,
    val timeUpdated: String?
) {
    /**
     * Formats the amount in the currency of toCrypto, not fromCrypto, through
     * Amount.toFormattedString.
     */
    val swapAmountFormatted: String
        get() = Amount(swapAmount, toCrypto.toCurrency()).toFormattedString()
}
