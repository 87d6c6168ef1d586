/*
 * Holds one virtual-card wallet transaction as a serializable value whose amount is stored once as
 * a BigDecimal. Getters wrap that number as an Amount in USD or in the crypto's currency, and
 * helpers classify it by type and confirmation count.
 */
@file:OptIn(ExperimentalTime::class)

package com.jalrivio.shared.domain.wallet

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class VirtualCardTransaction(
    val crypto: Crypto,
    val submitted: Instant,
    val confirmations: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    val hash: String,
    val url: String,
    val transactionComment: String = "",
    val transactionType: VirtualCardTransactionType,
    val transactionStatus: TransactionStatus
) {
    /**
     * Uses the stored number unchanged, only labelled USD; no conversion happens, and a new Amount
     * is built on each access.
     */
    val currencyAmount: Amount
        get() = Amount(amount, Currency.USD)
    /**
     * Uses the same number as currencyAmount, tagged with the currency derived from crypto.
     */
    val cryptoAmount: Amount
        get() = Amount(amount, crypto.toCurrency())
    fun isLoadType(): Boolean {
        return transactionType == VirtualCardTransactionType.LOAD
    }

    fun isCompleted(): Boolean {
        // A LOAD counts as completed even with 0 confirmations; any other type needs at least one,
        // so an UNLOAD with 0 confirmations is not completed.
        return (transactionType == VirtualCardTransactionType.LOAD) || confirmations > 0
    }

    /**
     * Return the first 9 characters of the hash, or the whole hash if it is not longer than that
     */
    val shortHash: String
        get() = if (hash.isNotEmpty() && hash.length > 9) hash.substring(0, 9) else hash

}
