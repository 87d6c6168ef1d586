/*
 * Fetches the tags for one payment method by posting a form to "/tags" and decoding the reply as
 * TagsRaw. Any Exception becomes a failed Result instead of being thrown.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse

class TagsApi(private val client: JalriVioClient) {
    suspend fun getTags(cToken: String, paymentMethod: PaymentMethod): Result<TagsRaw> = try {
        val response: HttpResponse = client().post("/tags") {
            formParameters {
                append("ctoken", cToken)
                // Sends the method's id, not the PaymentMethod object.
                append("payment-method", paymentMethod.id)
            }
        }
        // Decoding happens inside the try, so a malformed body also yields failure.
        Result.success(response.body<TagsRaw>())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
