/*
 * Holds the figures of one swap quote as BigDecimal amounts plus an Int expiration. Every field
 * defaults to zero, so a no-argument instance is a valid all-zero quote.
 */
package com.jalrivio.shared.domain.swap

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class CryptoSwapRates(
    val swapRate: BigDecimal = BigDecimal.ZERO,
    val minSwapAmount: BigDecimal = BigDecimal.ZERO,
    val maxSwapAmount: BigDecimal = BigDecimal.ZERO,
    val exchangeConfirmationAmount: BigDecimal = BigDecimal.ZERO,
    val fromCryptoBalance: BigDecimal = BigDecimal.ZERO,
    val toCryptoBalance: BigDecimal = BigDecimal.ZERO,
    val swapRateExpiration: Int = 0
)
