/*
 * Declares the suspending source of a crypto's price and balance limit in a given currency,
 * wrapped in a result.
 */
package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.rates.data.Rates
import com.jalrivio.shared.domain.result.Result

interface RatesRepositoryContract {
    suspend fun getRate(crypto: Crypto, currency: Currency): Result<Rates>
}
