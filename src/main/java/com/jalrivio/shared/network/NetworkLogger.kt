/*
 * Forwards Ktor log messages to a delegate chosen by build type: debug builds print through
 * HttpLogger, other builds use Logger.EMPTY, which drops every message.
 */
package com.jalrivio.shared.network

import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger

class NetworkLogger private constructor(
    private val ktorLogger: Logger
) : Logger {

    companion object {

        /**
         * Provide the logger for network depending on the build type.
         */
        fun logger(isDebug: Boolean): Logger = if (isDebug) {
            NetworkLogger(
                ktorLogger = HttpLogger(),
            )
        } else {
            NetworkLogger(
                ktorLogger = Logger.EMPTY,
            )
        }
    }

    /**
     * Passes the message on unchanged.
     */
    override fun log(message: String) {
        ktorLogger.log(message)
    }
}
