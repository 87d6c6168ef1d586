package com.jalrivio.shared.network

import io.ktor.client.request.HttpRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Object to check the connectivity. The information about connectivity is shared
 * as a [StateFlow]. The null means no error and connected state.
 */
class NetworkConnectivity() {

    private val connectivity = MutableStateFlow<ConnectivityError?>(null)

    /**
     * Exposed read-only; only setConnected and setConnectionError change the value.
     */
    operator fun invoke(): StateFlow<ConnectivityError?> = connectivity

    fun setConnected() {
        connectivity.value = null
    }

    fun setConnectionError(error: Throwable, request: HttpRequest) {
        // StateFlow drops a value equal to the current one, and equality ignores the error
        // message, so a repeat of the same error type for the same URL emits nothing new.
        connectivity.value = ConnectivityError(
            error = error,
            request = request.url
        )
    }
}
