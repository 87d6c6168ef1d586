/*
 * Sends a trader id as form parameters to the trader profile endpoint and wraps either the decoded
 * body or any thrown exception in a Result.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post

class TraderApi(private val client: JalriVioClient) {
    suspend fun getProfile(traderId: String): Result<TraderProfileRaw> {
        val httpClient = client()
        return try {
            // body() decodes to TraderProfileRaw, inferred from the declared return type.
            Result.success(httpClient.post("/trader/profile") {
                formParameters {
                    append("trader_id", traderId)
                }
            }.body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
