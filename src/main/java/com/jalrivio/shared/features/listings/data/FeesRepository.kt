/*
 * Fetches fees for a crypto, currency and payment method through FeesApi, sending the session's
 * csrf value as the ctoken field. It then converts the raw response into domain Fee objects.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.Fee
import com.jalrivio.shared.domain.listings.interactors.FeesRepositoryContract
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract

internal class FeesRepository (

    private val feesApi          : FeesApi,
    private val sessionRepository: SessionRepositoryContract

): FeesRepositoryContract {

    override suspend fun getFees(crypto: Crypto, currency: Currency, paymentMethod: PaymentMethod): Result<List<Fee>> {

        val feesForResult = feesApi.fees(
            sessionRepository.csrf,
            crypto,
            currency,
            paymentMethod
        )

        // On success the value is cast to FeesRaw, and a failed cast or a throw during conversion
        // becomes a failure instead of propagating.
        if (feesForResult.isSuccess) {

            return try {
                Result.success((feesForResult.value as FeesRaw).toFees())
            } catch (error: Throwable) {
                Result.failure(error)
            }

        } else {

            // A failed call passes its value on unchanged in a new Result.
            return Result(value = feesForResult.value)

        }

    }

}
