/*
 * Gets a crypto-to-currency rate for the current session and turns its string fields into
 * BigDecimal values inside a Rates result. RatesApi returns the raw Result, and the session
 * repository supplies the csrf value that is sent as ctoken.
 */
package com.jalrivio.shared.features.rate.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.rates.RatesRepositoryContract
import com.jalrivio.shared.domain.rates.data.Rates
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RatesRepository(
    private val ratesApi: RatesApi,
    private val sessionRepository: SessionRepositoryContract,
    private val workingDispatcher: CoroutineDispatcher
) : RatesRepositoryContract {

    /**
     * Everything here runs on workingDispatcher, including reading csrf, the network call and the
     * conversion.
     */
    override suspend fun getRate(crypto: Crypto, currency: Currency): Result<Rates> = withContext(workingDispatcher) {
        val result = ratesApi.rates(
            ctoken = sessionRepository.csrf,
            crypto = crypto.id,
            currency = currency.id
        )

        if (result.isSuccess) {
            try {
                // If this cast fails, or anything thrown while building Rates, the catch below
                // returns it as a failure.
                val rateRaw = result.value as RateRaw
                Result.success(
                    Rates(
                        price = rateRaw.price.toSafeBigDecimal(),
                        balanceLimit = rateRaw.balanceLimit.toSafeBigDecimal()
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            // Pass the failure through unchanged
            Result(result.value)
        }
    }
}
