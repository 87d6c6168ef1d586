/*
 * Posts the csrf token, crypto id and currency id as form fields to /rates through the HTTP client
 * from JalriVioClient, and returns the decoded RateRaw, or the caught exception, inside a Result.
 */
package com.jalrivio.shared.features.rate.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal class RatesApi(
    private val client: JalriVioClient
) {
    suspend fun rates(ctoken: String, crypto: String, currency: String): Result<RateRaw> {
        val httpClient = client()
        return try {
            val response = httpClient.request {
                url("/rates")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("crypto", crypto)
                    append("currency", currency)
                }
            }
            Result.success(response.body<RateRaw>())
        } catch (e: Exception) {
            // Any Exception from the request or from decoding the body is returned as a failure
            // and is not rethrown to the caller.
            Result.failure(e)
        }
    }
}
