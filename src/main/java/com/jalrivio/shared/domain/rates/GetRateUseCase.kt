/*
 * Passes a crypto and currency pair to the rates repository and returns its result unchanged.
 */
package com.jalrivio.shared.domain.rates

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency

class GetRateUseCase(private val repository: RatesRepositoryContract) {
    suspend operator fun invoke(crypto: Crypto, currency: Currency) = repository.getRate(crypto, currency)
}
