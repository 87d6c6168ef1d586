package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod

interface FeesRepositoryContract {

    /**
     * Implementations give fees for one crypto, currency and payment method combination.
     */
    suspend fun getFees(
        crypto: Crypto,
        currency: Currency,
        paymentMethod: PaymentMethod
    ): Result<FeeList>
}
