/*
 * Holds one crypto wallet balance as serializable data. The crypto value and withdrawal minimum
 * are BigDecimal and the fiat value is a Float. Getters wrap each value as an Amount, built anew
 * on every read.
 */
package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class Balance(
    val crypto: Crypto,
    @Serializable(BigDecimalSerializer::class)
    val value: BigDecimal,
    val valueFiat: Float,

    @Serializable(BigDecimalSerializer::class)
    val minWithdrawalAmount: BigDecimal
) {
    /**
     * The currency comes from the crypto's toCurrency().
     */
    val cryptoAmount: Amount get() = Amount(value, crypto.toCurrency())
    /**
     * Fiat is always USD, whatever the crypto; BigDecimal.fromFloat turns the Float into the amount
     * value.
     */
    val fiatAmount: Amount get() = Amount(BigDecimal.fromFloat(valueFiat), Currency.USD)
    /**
     * Shares its currency with cryptoAmount, since both come from the same crypto.
     */
    val minCryptoAmount: Amount get() = Amount(minWithdrawalAmount, crypto.toCurrency())
}
