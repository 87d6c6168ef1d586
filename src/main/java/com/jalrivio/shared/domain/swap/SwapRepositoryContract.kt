package com.jalrivio.shared.domain.swap

import com.jalrivio.shared.domain.payments.Crypto

interface SwapRepositoryContract {
    /**
     * The amount is a String, not a number, and omitting it requests the rate for "1".
     */
    suspend fun getSwapRate(
        fromCurrency: Crypto,
        toCurrency: Crypto,
        value: String = "1"
    ): Data<CryptoSwapRates>

    suspend fun getSwapTransactions(cryptos: List<Crypto>): Data<List<SwapTransaction>>

    suspend fun createSwapTransaction(
        fromCurrency: Crypto,
        toCurrency: Crypto,
        value: String
    ): Data<Unit>
}
