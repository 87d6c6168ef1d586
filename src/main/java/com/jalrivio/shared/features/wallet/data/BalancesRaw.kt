/*
 * Converts a deserialized balances response into a domain Wallet, resolving each crypto code
 * through the caller's lookup function. Each raw balance becomes a Balance whose value and minimum
 * withdrawal amount are then passed through withPrecision. Card balances and the fiat total are
 * mapped alongside.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.withPrecision
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.Wallet
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class BalancesRaw(
    val balances: List<BalanceRaw>,
    val cardBalances: List<CardBalanceRaw>?,
    val total_balance_fiat: String,
    val needsExtraInfo: Int
) : JalriVioResponseRaw() {
    fun toWallet(resolveCrypto: (String) -> Crypto): Wallet = Wallet(
        balances = balances.map { raw ->
            raw.run {
                Balance(
                    resolveCrypto(crypto),
                    BigDecimal.parseString(balance),
                    balance_fiat.toFloatOrNull() ?: 0f,
                    BigDecimal.parseString(min)
                )
            }.run {
                copy(
                    value = value.withPrecision(crypto),
                    minWithdrawalAmount = minWithdrawalAmount.withPrecision(crypto)
                )
            }
        },
        cardBalances = cardBalances?.map(CardBalanceRaw::toCardBalance) ?: emptyList(),
        totalBalance = total_balance_fiat.toFloat(),
        needsExtraInfo = needsExtraInfo.toBoolean()
    )
}
