/*
 * Implements the swap repository contract by calling SwapApi on the injected dispatcher and
 * passing the session's csrf value with each request. All three methods follow one path: get a
 * Result from the API, cast its success value to the expected raw type and convert it to a domain
 * model. Any exception from that cast or conversion is returned as a failure rather than thrown.
 * When the API reports failure, a new Result is built from the failing result's value.
 */
package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.swap.CreateSwapTransactionResponse
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.domain.swap.SwapRepositoryContract
import com.jalrivio.shared.domain.swap.SwapTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The csrf value is read from sessionRepository inside each call, not stored at construction.
 */
public class SwapRepository(
    private val swapApi: SwapApi,
    private val sessionRepository: SessionRepositoryContract,
    private val workingDispatcher: CoroutineDispatcher
) : SwapRepositoryContract {
    override suspend fun getSwapRate(fromCrypto: Crypto, toCrypto: Crypto, swapAmount: String): Result<CryptoSwapRates> {
        // withContext runs both the network call and the mapping on workingDispatcher, and the
        // caller suspends until the Result is ready.
        return withContext(workingDispatcher) {
            val result = swapApi.getCryptoSwapRates(sessionRepository.csrf, fromCrypto, toCrypto, swapAmount)
            // Map the raw payload on success; a mapping error becomes a failure, an API failure is passed on
            if (result.isSuccess) {
                try {
                    // The cast assumes a successful value is always SwapRatesRaw; any other type
                    // throws ClassCastException, which the catch below returns as a failure.
                    Result.success((result.value as SwapRatesRaw).toSwapRates())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                // The failing value is wrapped in a new Result so its type matches
                // Result<CryptoSwapRates>.
                Result(result.value)
            }
        }
    }

    override suspend fun createSwapTransaction(
        fromCrypto: Crypto,
        toCrypto: Crypto,
        swapAmount: String
    ): Result<CreateSwapTransactionResponse> {
        return withContext(workingDispatcher) {
            val result = swapApi.createSwapTransaction(sessionRepository.csrf, fromCrypto, toCrypto, swapAmount)
            if (result.isSuccess) {
                try {
                    // This follows the same pattern as getSwapRate, with
                    // CreateSwapTransactionRaw.toModel doing the mapping.
                    Result.success((result.value as CreateSwapTransactionRaw).toModel())
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }
    }

    /**
     * allCryptos is passed through to the mapper so each transaction's symbols can be resolved to
     * Crypto values.
     */
    override suspend fun getSwapTransactions(allCryptos: List<Crypto>): Result<List<SwapTransaction>> {
        return withContext(workingDispatcher) {
            val result = swapApi.getSwapTransactions(sessionRepository.csrf)
            if (result.isSuccess) {
                try {
                    Result.success((result.value as SwapTransactionsRaw).toSwapTransactions(allCryptos))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } else {
                Result(result.value)
            }
        }
    }
}
