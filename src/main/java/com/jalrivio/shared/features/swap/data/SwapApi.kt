/*
 * Wraps three swap endpoints of JalriVioClient as suspend functions that each post a form body and
 * decode the reply into a raw response type. No state is shared beyond the injected client, and
 * the methods need no particular call order.
 */
package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post

/**
 * Raw HTTP surface for swap.
 *
 * Each call posts form parameters to its own path; any exception raised while
 * requesting or decoding is returned as [Result.failure].
 */
class SwapApi(private val client: JalriVioClient) {

    suspend fun createSwapTransaction(
        ctoken: String,
        fromCrypto: Crypto,
        toCrypto: Crypto,
        swapAmount: String
    ): Result<CreateSwapTransactionRaw> {
        // The client is invoked before the try block, so an exception thrown while obtaining it
        // reaches the caller instead of becoming a failure.
        val httpClient = client()
        return try {
            Result.success(
                httpClient.post("/wallet/swap/createSwapTransaction") {
                    formParameters {
                        append("ctoken", ctoken)
                        // Both cryptos are sent by their symbol property, and swapAmount is sent
                        // exactly as given, with no parsing.
                        append("fromCrypto", fromCrypto.symbol)
                        append("toCrypto", toCrypto.symbol)
                        append("swapAmount", swapAmount)
                    }
                }.body<CreateSwapTransactionRaw>()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getCryptoSwapRates(
        ctoken: String,
        fromCrypto: Crypto,
        toCrypto: Crypto,
        swapAmount: String
    ): Result<SwapRatesRaw> {
        val httpClient = client()
        return try {
            Result.success(
                httpClient.post("/wallet/swap/getSwapRate") {
                    formParameters {
                        append("ctoken", ctoken)
                        append("fromCrypto", fromCrypto.symbol)
                        append("toCrypto", toCrypto.symbol)
                        append("swapAmount", swapAmount)
                    }
                }.body<SwapRatesRaw>()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getSwapTransactions(ctoken: String): Result<SwapTransactionsRaw> {
        val httpClient = client()
        return try {
            Result.success(
                httpClient.post("/wallet/swap/getSwapTransactions") {
                    formParameters {
                        // Only ctoken is sent, with no crypto pair or amount.
                        append("ctoken", ctoken)
                    }
                }.body<SwapTransactionsRaw>()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
