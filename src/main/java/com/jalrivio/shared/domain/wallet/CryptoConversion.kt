package com.jalrivio.shared.domain.wallet

import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * With no rate supplied, the conversion falls back to BigDecimal.ZERO.
 */
data class CryptoConversion(
    val rate: BigDecimal = BigDecimal.ZERO,

)
