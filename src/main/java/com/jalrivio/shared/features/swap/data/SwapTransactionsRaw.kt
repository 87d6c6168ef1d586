/*
 * Holds a deserialized list of raw swap transactions and converts each entry into a domain swap
 * transaction, using the supplied cryptos.
 */
package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.SwapTransaction
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class SwapTransactionsRaw(
    val swapTransactions: List<SwapTransactionRaw>?,
) : JalriVioResponseRaw() {
    fun toSwapTransactions(allCryptos: List<Crypto>): List<SwapTransaction> {
        // A null list gives an empty result instead of failing, and map keeps the entries in their
        // original order.
        val result = swapTransactions ?: return emptyList()
        return result.map { swapTransactionRaw ->
            swapTransactionRaw.toSwapTransaction(allCryptos)
        }
    }
}
