/*
 * Holds a swap rate, its minimum and maximum, and an availability flag.
 */
package com.jalrivio.shared.domain.rates

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class SwapRate(
    val rate: BigDecimal,
    val min: BigDecimal,
    val max: BigDecimal,
    val isEnabled: Boolean,
)
