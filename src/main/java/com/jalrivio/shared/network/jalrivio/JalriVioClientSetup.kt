/*
 * Configures a Ktor client with lenient JSON, one timeout, logging, session cookies, response
 * validation and default URL and headers. The validator maps status codes to domain exceptions and
 * reports success or transport failures to NetworkConnectivity, while defaultRequest takes
 * protocol, host and port from BaseUrlProvider.
 */
package com.jalrivio.shared.network.jalrivio

import com.jalrivio.shared.domain.errors.NetworkException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.network.NetworkLogger
import com.jalrivio.shared.storage.settings.UserSettingsClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Used for connecting, socket inactivity and the whole request alike, so 45 seconds bounds each.
 */
private const val TIMEOUT_MS = 45_000L

// Ktor's HttpStatusCode names no 451.
private const val UNAVAILABLE_FOR_LEGAL_REASONS = 451

fun HttpClientConfig<*>.commonSetup(
    networkProperties: SystemProperties,
    settings: UserSettingsClient,
    networkConnectivity: NetworkConnectivity,
    baseUrlProvider: BaseUrlProvider
) {
    // Turns off Ktor's own status check so only the validator below decides which responses throw.
    expectSuccess = false
    install(ContentNegotiation) {
        // Unknown keys are skipped, and with explicitNulls off, missing nullable fields decode as
        // null.
        json(Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        })
    }
    install(HttpTimeout) {
        connectTimeoutMillis = TIMEOUT_MS
        socketTimeoutMillis = TIMEOUT_MS
        requestTimeoutMillis = TIMEOUT_MS
    }
    install(Logging) {
        // Everything is logged; which logger is used depends on the debug flag.
        logger = NetworkLogger.logger(networkProperties.isDebug)
        level = LogLevel.ALL
    }
    install(HttpCookies) {
        // The host is read once here, so a later switchToFallback or reset does not change the
        // host given to the cookie storage.
        storage = SessionAwareCookiesStorage(
            baseUrlProvider.host,
            settings
        )
    }
    HttpResponseValidator {
        validateResponse { response ->
            when {
                // Any 2xx response marks the network as connected.
                response.status.isSuccess() -> {
                    networkConnectivity.setConnected()
                }

                // Both 401 and 451 surface as UnauthorizedException carrying the response's error
                // message.
                response.status.value == HttpStatusCode.Unauthorized.value ||
                        response.status.value == UNAVAILABLE_FOR_LEGAL_REASONS -> {
                    throw UnauthorizedException(response.errorMessage())
                }

                // Remaining 4xx and 5xx codes become service exceptions; anything else outside
                // 2xx, such as a 3xx, becomes NetworkException.
                response.status.value in 400..599 -> {
                    throw response.toServiceException()
                }

                else -> throw NetworkException
            }
        }

        // Cancellation is not reported; IO, timeout and runtime failures are passed with their
        // request to the connectivity tracker, then replaced by NetworkException.
        handleResponseExceptionWithRequest { cause, request ->
            when (cause) {
                is CancellationException -> {
                    // Not an error
                }

                is IOException,
                is SocketTimeoutException,
                is RuntimeException ->
                    networkConnectivity.setConnectionError(cause, request)
                    .also { throw NetworkException }
            }
        }
    }
    defaultRequest {
        url {
            // Each request takes its protocol, host and port from the provider.
            baseUrlProvider.configureUrl(this)
        }
        header("User-Agent", networkProperties.userAgent)
    }
}
