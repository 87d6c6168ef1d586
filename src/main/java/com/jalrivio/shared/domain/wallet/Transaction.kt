/*
 * Serializable wallet transaction whose derived properties give a currency-typed amount, a
 * shortened hash and a completion flag.
 */
package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@OptIn(ExperimentalTime::class)
@Serializable
data class Transaction(
    val crypto: Crypto,
    val submitted: Instant,
    val confirmations: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    val hash: String,
    val url: String,
    val transactionType: TransactionType,
    val transactionStatus: TransactionStatus
) {

    /**
     * Recomputed on every access, pairing the raw amount with the currency converted from crypto.
     */
    val cryptoAmount: Amount
        get() = Amount(amount, crypto.toCurrency())

    val shortHash: String
        get() = when {
            // A 64-character hash yields its first nine characters; hashes of nine or fewer
            // characters, including empty ones, are returned unchanged.
            hash.isNotEmpty() && hash.length > 9 -> hash.substring(0, 9)
            else -> hash
        }

    /**
     * Withdrawals count as completed with zero confirmations; every other type needs at least one.
     */
    val isCompleted: Boolean
        get() = (transactionType == TransactionType.WITHDRAWAL) || confirmations > 0

}
