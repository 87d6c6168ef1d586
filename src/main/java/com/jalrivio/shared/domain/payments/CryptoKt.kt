@file:JvmName("CryptoKt")

package com.jalrivio.shared.domain.payments

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode

/**
 * Rounds down to the coin's precision, e.g. 8 decimals for Bitcoin or 18 for Dai.
 */
fun BigDecimal.withPrecision(forCrypto: Crypto): BigDecimal =
    roundToDigitPositionAfterDecimalPoint(forCrypto.precision.toLong(), RoundingMode.FLOOR)
