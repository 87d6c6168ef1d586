/*
 * Fetches the definitions with a single POST to /ticker.php that sends the form parameter v=2, and
 * returns either the decoded DefinitionsRaw or the thrown exception wrapped in a Result, so
 * callers never have to catch errors themselves.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class DefinitionsApi(
    private val client: JalriVioClient
) {
    /**
     * The same 2000 ms is used for the connect, socket and whole-request limits, so a stalled call
     * ends as a failure Result.
     */
    private val TIMEOUT_MS = 2000L

    suspend fun getDefinitions(): Result<DefinitionsRaw> {
        val httpClient = client()
        // Request errors and body-decoding errors both reach the catch below.
        return try {
            val response = httpClient.request {
                url("/ticker.php")
                method = HttpMethod.Post
                timeout {
                    connectTimeoutMillis = TIMEOUT_MS
                    socketTimeoutMillis = TIMEOUT_MS
                    requestTimeoutMillis = TIMEOUT_MS
                }
                formParameters {
                    append(name = "v", value = "2")
                }
            }
            Result.success(response.body<DefinitionsRaw>())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
