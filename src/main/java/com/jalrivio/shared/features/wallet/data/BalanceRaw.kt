/*
 * Turns a serialized balance record with string amounts into a domain Balance, resolving the
 * crypto through the caller's function.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.withPrecision
import com.jalrivio.shared.domain.wallet.Balance
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class BalanceRaw(
    val crypto: String,
    val balance: String,
    val balance_fiat: String,
    val min: String,
) {
    /**
     * Unparseable fiat text becomes 0f instead of failing.
     */
    fun toBalance(resolveCrypto: (String) -> Crypto) =
        Balance(
            crypto = resolveCrypto(crypto),
            value = BigDecimal.parseString(balance),
            valueFiat = balance_fiat.toFloatOrNull() ?: 0f,
            minWithdrawalAmount = BigDecimal.parseString(min),
        ).let {
            // Precision is applied in a second step because it needs the Crypto that resolveCrypto
            // returned.
            it.copy(
                value = it.value.withPrecision(it.crypto),
                minWithdrawalAmount = it.minWithdrawalAmount.withPrecision(it.crypto),
            )
        }
}
