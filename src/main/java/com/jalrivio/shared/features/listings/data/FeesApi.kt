/*
 * Posts a fees request to the "/fees" endpoint as form parameters and decodes the reply into
 * FeesRaw. Either outcome is wrapped in the domain Result instead of letting an exception escape.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post

internal class FeesApi (private val client: JalriVioClient) {

    suspend fun fees(ctoken: String, crypto: Crypto, currency: Currency, paymentMethod: PaymentMethod): Result<FeesRaw> {
        val httpClient = client()
        // Any Exception from the request or from decoding the body becomes a failure Result, so
        // callers only branch on the Result.
        return try {
            Result.success(httpClient.post("/fees") {
                formParameters {
                    append("ctoken", ctoken)
                    append("crypto", crypto.id)
                    append("currency", currency.id)
                    append("payment-method", paymentMethod.id)
                }
            }.body<FeesRaw>())
        } catch (error: Exception) {
            Result.failure(error)
        }
    }

}
