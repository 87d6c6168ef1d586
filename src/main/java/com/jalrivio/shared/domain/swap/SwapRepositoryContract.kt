/*
 * Declares the suspending swap operations, each returning a Result: quoting a rate, listing swaps,
 * and creating a swap.
 */
package com.jalrivio.shared.domain.swap

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.result.Result

interface SwapRepositoryContract {
    /**
     * Amounts are passed as strings, and when none is given the rate is requested for an amount of
     * "1".
     */
    suspend fun getSwapRate(
        fromCrypto: Crypto,
        toCrypto: Crypto,
        swapAmount: String = "1"
    ): Result<CryptoSwapRates>

    suspend fun getSwapTransactions(allCryptos: List<Crypto>): Result<List<SwapTransaction>>

    suspend fun createSwapTransaction(
        fromCrypto: Crypto,
        toCrypto: Crypto,
        swapAmount: String
    ): Result<CreateSwapTransactionResponse>
}
