package com.jalrivio.shared.domain.log

import co.touchlab.kermit.Logger

/**
 * Custom logger on top of the logging library.
 *
 * Logs below the configured minimum severity are dropped. Without a tag the library's default tag is used.
 */
object BtvLogger {

    /**
     * Debug level logs - for detailed diagnostic information
     */
    fun d(message: String, tag: String? = null) {
        // Kermit drops the log below its configured minimum severity; a tag gives a tagged logger.
        if (tag != null) Logger.withTag(tag).d(message) else Logger.d(message)
    }

    /**
     * Info level logs - for general informational messages
     */
    fun i(message: String, tag: String? = null) {
        if (tag != null) Logger.withTag(tag).i(message) else Logger.i(message)
    }

    /**
     * Warning level logs - for potentially harmful situations
     */
    fun w(message: String, tag: String? = null) {
        if (tag != null) Logger.withTag(tag).w(message) else Logger.w(message)
    }

    /**
     * Warning level logs with an exception and an empty message
     */
    fun w(error: Throwable, tag: String? = null) {
        if (tag != null) Logger.withTag(tag).w("", error) else Logger.w("", error)
    }

}
