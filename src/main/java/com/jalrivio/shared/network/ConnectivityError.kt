package com.jalrivio.shared.network

import com.jalrivio.shared.domain.analytics.TrackedEvent
import io.ktor.http.Url

/**
 * The error information about connection.
 * @param error the error that occurred during connection error.
 * @param request the request information indicating what were trying to ago for.
 * The possible exceptions are missing network on device, server is not reachable,
 * misconfigured proxy and so on.
 */
class ConnectivityError(val error: Throwable, val request: Url) {

    /**
     * Errors are compared by the request and the type of the error only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so a subclass instance is never equal.
        if (other == null || this::class != other::class) return false

        other as ConnectivityError

        if (request != other.request) return false
        // Messages and causes are ignored, so two errors of one exception class for the same URL
        // count as equal.
        return error::class == other.error::class
    }

    override fun hashCode(): Int {
        // Built only from the fields equals compares, so equal errors always share a hash.
        var result = error::class.hashCode()
        result = 31 * result + request.hashCode()
        return result
    }

    /**
     * Create the tracked event.
     */
    fun toTrackedEvent() = TrackedEvent(
        name = EVENT_CONNECTIVITY_ERROR,
        params = mapOf(
            PARAM_CONNECTIVITY_ERROR_URL to request.toString(),
            PARAM_CONNECTIVITY_ERROR_REASON to error.toString()
        )
    )

    companion object {

        private const val EVENT_CONNECTIVITY_ERROR: String = "connectivity_error"

        private const val PARAM_CONNECTIVITY_ERROR_URL: String = "url"
        private const val PARAM_CONNECTIVITY_ERROR_REASON: String = "reason"
    }
}
