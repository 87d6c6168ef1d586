/*
 * Pairs a price with a balance limit as arbitrary-precision decimals.
 */
package com.jalrivio.shared.domain.rates.data

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class Rates(
    val price: BigDecimal,
    val balanceLimit: BigDecimal,
)
