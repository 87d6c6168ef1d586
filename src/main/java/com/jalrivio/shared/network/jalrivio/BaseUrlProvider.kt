package com.jalrivio.shared.network.jalrivio

/**
 * Host is readable anywhere but changes only through reset and switchToFallback.
 */
class BaseUrlProvider {
    var host: String = "api.exchange.example"
        private set

    fun reset() {
        host = "api.exchange.example"
    }

    fun switchToFallback() {
        host = FALLBACK_API_HOST
    }

    companion object {
        const val FALLBACK_API_HOST = "api.exchange-fallback.example"
    }
}
