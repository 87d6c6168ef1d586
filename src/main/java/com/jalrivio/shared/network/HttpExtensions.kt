/*
 * Wraps Ktor request execution so callers get a result value instead of a thrown exception. Each
 * of the three execute helpers sets the url from the path and then applies the caller's block, so
 * the block can still adjust the url. Cancellation is rethrown so coroutine cancellation keeps
 * propagating, while any other Exception becomes a failure Result or an error DetailedResponse.
 * formParameters can be called inside those blocks to set a url-encoded form body.
 */
package com.jalrivio.shared.network

import com.jalrivio.shared.domain.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.InternalAPI
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception other than cancellation from sending the request or reading the body as T becomes a failure result.
 */
suspend inline fun <reified T> HttpClient.execute(
    path: String,
    block: HttpRequestBuilder.() -> Unit
): Result<T> {
    return try {
        val httpResponse: HttpResponse = prepareRequest {
            url(path)
            block()
        }.execute()
        Result.success(httpResponse.body<T>())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend inline fun <reified T> HttpClient.executeWithDetails(
    path: String,
    block: HttpRequestBuilder.() -> Unit
): DetailedResponse<T> {
    return try {
        val httpResponse: HttpResponse = prepareRequest {
            url(path)
            block()
        }.execute()
        // Only 200 and 201 read the body; any other status, such as 404, yields data null, that
        // status and no exception.
        when (httpResponse.status) {
            HttpStatusCode.OK, HttpStatusCode.Created -> {
                DetailedResponse(
                    data = httpResponse.body<T>(),
                    status = httpResponse.status
                )
            }
            else -> {
                DetailedResponse(
                    data = null,
                    status = httpResponse.status
                )
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failure while sending, or while reading the body as T even after a 200, is reported as
        // status 500 with the exception attached, so only exception tells it apart from a real
        // server 500.
        DetailedResponse(
            data = null,
            status = HttpStatusCode.InternalServerError,
            exception = e
        )
    }
}

suspend inline fun <reified T> HttpClient.executeWithDetailsResult(
    path: String,
    block: HttpRequestBuilder.() -> Unit
): Result<T> {
    return try {
        val httpResponse: HttpResponse = prepareRequest {
            url(path)
            block()
        }.execute()
        Result.success(httpResponse.call.body<T>())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Sets a [FormDataContent] body built from the given parameters and clears the body type.
 */
@OptIn(InternalAPI::class)
fun HttpRequestBuilder.formParameters(
    builder: ParametersBuilder.() -> Unit
) {
    val data = Parameters.build(builder)
    val formContent = FormDataContent(data)
    body = formContent
    bodyType = null
}
