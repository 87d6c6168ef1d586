@file:JvmName("CryptoKt")

package com.jalrivio.shared.domain.payments

import amount.CryptoAmount

/**
 * Passes the coin's precision to toPrecision, e.g. 8 for Bitcoin or 18 for Dai.
 */
fun CryptoAmount.withPrecision(of: Crypto) = toPrecision(of.precision)
