/*
 * This is the serializable wire form of one swap transaction, in which every field may be null.
 * toSwapTransaction turns it into a domain SwapTransaction, filling each missing value with a
 * default.
 */
package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.swap.SwapStatus
import com.jalrivio.shared.domain.swap.SwapTransaction
import kotlinx.serialization.Serializable

@Serializable
public data class SwapTransactionRaw(
    val fromCrypto: String?,
    val toCrypto: String?,
    val swapAmount: String?,
    val swapStatus: String?,
    val time_initiated: String?,
    val time_updated: String?,
) {
    /**
     * Symbols must match exactly, so with an empty allCryptos the result is always a
     * Bitcoin-to-Tether swap, and null times become empty strings.
     */
    fun toSwapTransaction(allCryptos: List<Crypto>): SwapTransaction {
        return SwapTransaction(
            fromCrypto = allCryptos.find { it.symbol == this.fromCrypto } ?: Crypto.Bitcoin,
            toCrypto = allCryptos.find { it.symbol == this.toCrypto } ?: Crypto.Tether,
            swapAmount = swapAmount.toSafeBigDecimal(),
            swapStatus = SwapStatus.fromString(swapStatus),
            timeInitiated = time_initiated ?: "",
            timeUpdated = time_updated ?: "",
        )
    }
}
