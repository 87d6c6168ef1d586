/*
 * Holds a response body, its HTTP status and any caught exception.
 */
package com.jalrivio.shared.network

import io.ktor.http.HttpStatusCode

data class DetailedResponse<T>(
    val data: T?,
    val status: HttpStatusCode,
    val exception: Exception? = null
)
