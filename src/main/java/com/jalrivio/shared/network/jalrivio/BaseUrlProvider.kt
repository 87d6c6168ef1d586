package com.jalrivio.shared.network.jalrivio

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url

/**
 * Host is readable anywhere but changes only through reset and switchToFallback.
 * The protocol, default host and port stay as given unless the [API_URL_SETTING] setting names another server.
 */
class BaseUrlProvider(
    private val defaultHost: String = "api.exchange.example",
    private val protocol: URLProtocol = URLProtocol.HTTPS,
    private val port: Int = protocol.defaultPort
) {
    constructor(url: Url) : this(url.host, url.protocol, url.port)

    var host: String = defaultHost
        private set

    fun reset() {
        host = defaultHost
    }

    fun switchToFallback() {
        host = FALLBACK_API_HOST
    }

    fun configureUrl(url: URLBuilder) {
        url.protocol = protocol
        url.host = host
        url.port = port
    }

    companion object {
        const val FALLBACK_API_HOST = "api.exchange-fallback.example"

        /** A system property with the server's URL, e.g. http://127.0.0.1:8088 for the stand-in in stubs/. */
        const val API_URL_SETTING = "jalrivio.api.url"

        fun fromSettings(): BaseUrlProvider =
            System.getProperty(API_URL_SETTING)?.let { BaseUrlProvider(Url(it)) } ?: BaseUrlProvider()
    }
}
