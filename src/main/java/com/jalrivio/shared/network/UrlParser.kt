/*
 * Recognises URLs for the exchange.example host and converts strings into the domain Url type
 * through Ktor's parser, percent-decoding the whole string first.
 */
package com.jalrivio.shared.network

import com.jalrivio.shared.domain.navigation.deeplink.Url
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.toMap

fun Url.isJalriVio(): Boolean = when {
    host == "localhost" && pathSegments.getOrNull(0).equals("exchange.example", true) -> true
    host.equals("exchange.example", true) -> true
    else -> false
}

fun String.toUrl(): Url = io.ktor.http.Url(decodeURLQueryComponent()).let {
    Url(
        protocol = it.protocol.name,
        host = it.host,
        pathSegments = it.pathSegments,
        parameters = it.parameters.toMap()
    )
}
