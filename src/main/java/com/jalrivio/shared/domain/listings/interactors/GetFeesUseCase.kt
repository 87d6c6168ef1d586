/*
 * Passes a crypto, currency and payment method to the fees repository and returns its Result as
 * is.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result

/**
 * Use Case to get Fees data from a Repository
 */
class GetFeesUseCase constructor(private val repository: FeesRepositoryContract) {

    /**
     * Arguments go to getFees in the same order. Nothing here adds filtering or error handling.
     */
    suspend operator fun invoke(
        crypto: Crypto,
        currency: Currency,
        paymentMethod: PaymentMethod,
    ): Result<List<Fee>> = repository.getFees(crypto, currency, paymentMethod)
}
