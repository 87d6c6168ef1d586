package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer
import numeric.CryptoAmount
import kotlinx.serialization.Serializable
import numericutil.DecimalParser

/**
 * Both crypto amounts serialize with BigDecimalSerializer; valueFiat keeps the default Float
 * encoding.
 */
@Serializable
data class Balance(
    val crypto: Crypto,
    @Serializable(BigDecimalSerializer::class)
    val value: CryptoAmount,
    val valueFiat: Float,

    @Serializable(BigDecimalSerializer::class)
    val minWithdrawalAmount: CryptoAmount
) {
    val cryptoAmount: Amount get() = Amount(value, crypto.toCurrency())
    /**
     * Fiat is always USD, whatever the crypto; DecimalParser turns the Float into the amount
     * value.
     */
    val fiatAmount: Amount get() = Amount(DecimalParser.parse(valueFiat), Currency.USD)
    val minCryptoAmount: Amount get() = Amount(minWithdrawalAmount, crypto.toCurrency())
}
