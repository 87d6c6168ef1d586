/*
 * Pairs a crypto with a decimal amount, serializing the amount through BigDecimalSerializer, and
 * builds a display string from both.
 */
package com.jalrivio.shared.domain.trader

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.serialization.Serializable

/**
 * Volume, represented as both an amount and crypto.
 */
@Serializable
data class Volume(
    val crypto: Crypto,
    @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal,
    val isPrivateField: Boolean = false
) {
    /**
     * Has no backing field, so it is rebuilt on each read and left out of serialization; plain
     * notation gives amount 0.5 with symbol BTC as "0.5 BTC".
     */
    val amountFormatted: String
        get() = "${amount.toPlainString()} ${crypto.symbol}"
}
