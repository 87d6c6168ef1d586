package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

interface TickerRepositoryContract {
    /**
     * Returns currencies, cryptos and payment methods in one Ticker, wrapped in Result.
     */
    suspend fun getPaymentDetails(reload: Boolean): Result<Ticker>
}
