package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.rates.data.Rates

interface RatesRepositoryContract {
    /**
     * Returns Rates directly, not a Result, so failures can only surface as exceptions.
     */
    suspend fun getRate(crypto: Crypto, currency: Currency): Rates
}
