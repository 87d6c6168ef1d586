package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.rates.data.Rates

interface RatesRepositoryContract {
    /**
     * Failures come back inside the Result.
     */
    suspend fun getRate(crypto: Crypto, currency: Currency): Result<Rates>
}
