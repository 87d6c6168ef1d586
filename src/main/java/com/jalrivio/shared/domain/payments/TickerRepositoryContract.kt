package com.jalrivio.shared.domain.payments

interface TickerRepositoryContract {
    /**
     * Returns currencies, cryptos and payment methods in one Ticker, wrapped in Resource.
     */
    suspend fun getPaymentDetails(reload: Boolean): Resource<Ticker>
}
