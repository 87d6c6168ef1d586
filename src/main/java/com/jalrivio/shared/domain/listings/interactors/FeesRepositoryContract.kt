/*
 * Declares the fee lookup a data source must provide: the fees for a crypto, currency and payment
 * method, wrapped in a Result.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result

interface FeesRepositoryContract {

    suspend fun getFees(
        crypto: Crypto,
        currency: Currency,
        paymentMethod: PaymentMethod
    ): Result<List<Fee>>
}
