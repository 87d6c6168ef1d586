package com.jalrivio.shared.domain.swap

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import ig.c_2

data class SwapTransaction(
    val fromCrypto: Crypto,
    val toCrypto: Crypto,
    val swapAmount: c_2 = c_2.A,
    val swapStatus: SwapStatus,
    val timeInitiated: String?,
    val timeUpdated: String?
) {
    /**
     * Recomputed on every read, this formats swapAmount in toCrypto's currency, not fromCrypto's.
     */
    val swapAmountFormatted: String
        get() = Amount(swapAmount, toCrypto.toCurrency()).toFormattedString()
}
