package com.jalrivio.shared.network

import io.ktor.client.plugins.logging.Logger

/**
 * Ktor [Logger] that prints every message on a single line with a prefix.
 */
internal class HttpLogger : Logger {
    override fun log(message: String) {
        // The prefix lets HTTP lines be picked out of mixed console output.
        println("BTV-HTTP: $message")
    }
}
