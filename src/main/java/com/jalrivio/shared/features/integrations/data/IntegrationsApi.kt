/*
 * Posts the given ctoken as a form field to the Telegram endpoint and decodes the reply as
 * TelegramTokenRaw, returning it or any thrown Exception wrapped in a Result.
 */
package com.jalrivio.shared.features.integrations.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.post

internal class IntegrationsApi(private val client: JalriVioClient) {

    suspend fun getTelegramToken(ctoken: String): Result<TelegramTokenRaw> {
        // This call sits outside the try, so anything it throws reaches the caller instead of
        // becoming a failure Result.
        val httpClient = client()
        return try {
            Result.success(
                httpClient.post("/various/getTelegram.php") {
                    formParameters {
                        append("ctoken", ctoken)
                    }
                }.body<TelegramTokenRaw>()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
