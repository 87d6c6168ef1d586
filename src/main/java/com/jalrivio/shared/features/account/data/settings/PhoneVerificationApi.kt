/*
 * Wraps four phone-verification endpoints as suspend calls. Each one builds a POST with form
 * parameters, sends it through the HTTP client it gets from the injected client, and decodes the
 * body into a raw response type. Every call sends the same token as "ctoken". Attach and retry
 * also send the number, the ISO country code and a plus-prefixed dialing code, while verify sends
 * the entered code. Exceptions from sending or decoding come back as a failure Result instead of
 * being thrown.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.formParameters
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class PhoneVerificationApi(
    private val client: JalriVioClient
) {
    suspend fun attachPhoneForVerification(
        token: String,
        phoneNumber: PhoneNumber
    ): Result<PhoneVerificationAttachmentResultRaw> {
        // client() is called once per request and sits outside the try, so an exception it throws
        // reaches the caller instead of becoming a failure Result.
        val httpClient = client()
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("/phone/attach")
                    method = HttpMethod.Post
                    formParameters {
                        append("ctoken", token)
                        append("number", phoneNumber.number)
                        append("country_code", phoneNumber.country.isoCode)
                        // The dialing code gets a leading plus, so a dialingCode of 44 is sent as
                        // "+44", while the ISO code is sent unchanged.
                        append("dialing_code", "+" + phoneNumber.country.dialingCode)
                    }
                },
                httpClient
            ).execute()
            // Decoding happens inside the try, so a body that does not match the expected type
            // also becomes a failure. Catching Exception also catches coroutine cancellation,
            // which is returned as a failure as well.
            Result.success(response.body<PhoneVerificationAttachmentResultRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends only the token and decodes the reply as PhoneVerificationInfoRaw.
     */
    suspend fun getPhoneVerificationInfo(
        token: String,
    ): Result<PhoneVerificationInfoRaw> {
        val httpClient = client()
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("/phone/info")
                    method = HttpMethod.Post
                    formParameters {
                        append("ctoken", token)
                    }
                },
                httpClient
            ).execute()
            Result.success(response.body<PhoneVerificationInfoRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the same fields as attach but to "/phone/retry", and decodes the same result type, so
     * callers can handle both replies the same way.
     */
    suspend fun retryAttachPhoneForVerification(
        token: String,
        phoneNumber: PhoneNumber
    ): Result<PhoneVerificationAttachmentResultRaw> {
        val httpClient = client()
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("/phone/retry")
                    method = HttpMethod.Post
                    formParameters {
                        append("ctoken", token)
                        append("number", phoneNumber.number)
                        append("country_code", phoneNumber.country.isoCode)
                        append("dialing_code", "+" + phoneNumber.country.dialingCode)
                    }
                },
                httpClient
            ).execute()
            Result.success(response.body<PhoneVerificationAttachmentResultRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the generic response type rather than a phone-specific one. The code is appended as
     * given, with no trimming or format check here.
     */
    suspend fun verifyPhone(
        token: String,
        verificationCode: String,
    ): Result<JalriVioResponseRaw> {
        val httpClient = client()
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url("/phone/verify")
                    method = HttpMethod.Post
                    formParameters {
                        append("ctoken", token)
                        append("code", verificationCode)
                    }
                },
                httpClient
            ).execute()
            Result.success(response.body<JalriVioResponseRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
