/*
 * Sends chat traffic for one trade to the backend and wraps each outcome in a Result. Each method
 * gets its HTTP client by invoking the injected JalriVioClient. It then does one of three things:
 * posts form fields to fetch or send text, posts a multipart form carrying a file read through
 * FileReader, or streams an attachment from a given URL. The form-encoded calls build their fields
 * through the private companion helpers, and the multipart upload applies its own timeout
 * settings. Exceptions thrown while requesting or decoding the body are returned as Result.failure
 * rather than rethrown.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.formParameters
import com.jalrivio.shared.storage.files.FileReader
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.encodeURLQueryComponent
import io.ktor.utils.io.ByteReadChannel

class ChatApi(
    private val client: JalriVioClient,
    private val fileReader: FileReader,
) {
    /**
     * Returns the response body as a channel for the caller to read. Here client() sits inside the
     * try, so a failure to obtain the client also becomes a Result.failure.
     */
    suspend fun downloadAttachment(
        url: String,
    ): Result<ByteReadChannel> =
        try {
            val response = client().prepareGet(url)
                .execute()

            Result.success(response.bodyAsChannel())
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetch(
        ctoken: String,
        tradeId: String,
    ): Result<OpenTradeUpdatesRaw> {
        // The client is obtained before the try, so an exception from client() propagates to the
        // caller instead of becoming a failure; both send overloads do the same.
        val client = client()
        return try {
            val response = client.post("/chat/fetch_msg") {
                // Inside formParameters the receiver is the builder handed to the helper as this,
                // so the helper's fields end up in the form-encoded body.
                formParameters {
                    fetchFormParametersBlock(
                        ctoken = ctoken,
                        tradeId = tradeId,
                        formParameters = this
                    )
                }
            }
            // The body is decoded into OpenTradeUpdatesRaw; a decode error is caught below and
            // returned as a failure.
            Result.success(response.body<OpenTradeUpdatesRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts a text message with the same ctoken and trade_id fields as fetch, plus message.
     */
    suspend fun send(
        ctoken: String,
        tradeId: String,
        message: String,
    ): Result<SendMessageRaw> {
        val client = client()
        return try {
            val response = client.post("/chat/send_msg") {
                formParameters {
                    sendFormParametersBlock(
                        ctoken = ctoken,
                        tradeId = tradeId,
                        message = message,
                        formParameters = this
                    )
                }
            }
            Result.success(response.body<SendMessageRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uploads a file as multipart form data to a separate endpoint from text sending. The trade id
     * is sent as forTradeID here, alongside the uploader id and the file access token.
     */
    suspend fun send(
        ctoken: String,
        accessFileToken: String,
        tradeId: String,
        uploaderId: String,
        file: SharedFile,
    ): Result<SendMessageRaw> {
        val client = client()
        return try {
            val response = client.post(
                urlString = "/send_trade_media"
            ) {
                // This request takes its connect, request and socket limits from
                // configureSendTimeout.
                timeout(configureSendTimeout())
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("ctoken", ctoken)
                            append("uploaderID", uploaderId)
                            append("forTradeID", tradeId)
                            append("accessFileToken", accessFileToken)
                            // The file part carries its own content type, taken from the file's
                            // MIME code, and a disposition header naming the file.
                            append(
                                key = "currentFile",
                                value = fileReader.read(file.uri),
                                headers = Headers.build {
                                    append(HttpHeaders.ContentType, file.mimeType.code)
                                    // The name is query-encoded with spaces turned into plus
                                    // signs, so a file named a b.png is sent as filename=a+b.png.
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=${file.name.encodeURLQueryComponent(
                                            encodeFull = true,
                                            spaceToPlus = true
                                        )}"
                                    )
                                }
                            )
                        })
                )
            }

            Result.success(response.body<SendMessageRaw>())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private companion object {
        /**
         * Appends the three fields that the text send posts, filling the caller's builder in
         * place.
         */
        private fun sendFormParametersBlock(
            ctoken: String,
            tradeId: String,
            message: String,
            formParameters: ParametersBuilder,
        ) {
            formParameters.append("ctoken", ctoken)
            formParameters.append("trade_id", tradeId)
            formParameters.append("message", message)
        }

        /**
         * Same as the send helper without the message field; both use the key trade_id rather than
         * the multipart forTradeID.
         */
        private fun fetchFormParametersBlock(
            ctoken: String,
            tradeId: String,
            formParameters: ParametersBuilder,
        ) {
            formParameters.append("ctoken", ctoken)
            formParameters.append("trade_id", tradeId)
        }

        /**
         * Connect is limited to 40 s and the whole request not at all, so a slow upload runs on;
         * the 200 s socket limit bounds inactivity between packets.
         */
        private fun configureSendTimeout(): HttpTimeoutConfig.() -> Unit = {
            connectTimeoutMillis = 40_000L
            requestTimeoutMillis = HttpTimeoutConfig.INFINITE_TIMEOUT_MS
            socketTimeoutMillis = 200_000L
        }
    }
}
