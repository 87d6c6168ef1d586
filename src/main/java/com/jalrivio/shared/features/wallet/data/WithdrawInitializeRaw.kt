/*
 * Turns a server response about starting a withdrawal into domain WithdrawFees. The raw class
 * holds the response's fields as sent, and toWithdrawFees resolves the currency code through a
 * function the caller passes in, turns each fee entry into a typed tier and replaces null messages
 * with empty strings.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFeeType
import com.jalrivio.shared.domain.wallet.WithdrawFees
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses property names as keys by default, so these properties keep the
 * response's snake_case spelling.
 */
@Serializable
data class WithdrawInitializeRaw(
    val withdraw_id: String,
    val currency: String,
    val fees_hash: String,
    val fees: List<FeeRaw>,
    val warning_msg: String?,
) : JalriVioResponseRaw() {
    /**
     * Fees keep the order they arrive in, and resolveCrypto is called exactly once, on the fee
     * currency.
     */
    fun toWithdrawFees(resolveCrypto: (String) -> Crypto): WithdrawFees {
        // A null warning and an empty warning both end up as an empty string, so callers cannot
        // tell them apart.
        return WithdrawFees(
            id = withdraw_id,
            feeCurrency = resolveCrypto(currency),
            fees = fees.map { raw ->
                WithdrawFee(
                    // Unknown fee names fall back to the slow tier
                    type = when (raw.name) {
                        "normal" -> WithdrawFeeType.NORMAL
                        "fast" -> WithdrawFeeType.FAST
                        else -> WithdrawFeeType.SLOW
                    },
                    amountCrypto = BigDecimal.parseString(raw.amount_crypto),
                    amountFiat = raw.amount_fiat.toFloat(),
                    message = raw.msg ?: "",
                )
            },
            feesHash = fees_hash,
            warningMessage = warning_msg ?: "",
        )
    }
}
