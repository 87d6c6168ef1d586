package com.jalrivio.shared.domain.log

import o8.d_2
import o8.e_2
import o8.i_2
import o8.j_2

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
        // A tagged logger is derived on each call, and its own tag `e` goes out with the message.
        if (tag != null) {
            val tagged = i_2.i.F(tag)
            // Logs only when the configured minimum `a` is at or below Debug. The cast throws if
            // `d` is not an e_2.
            if ((tagged.d as e_2).a <= j_2.Debug) {
                tagged.u(tagged.e, message, null, j_2.Debug)
            }
        } else {
            val root = i_2.i
            if ((root.d as e_2).a <= j_2.Debug) {
                // With no tag, d_2.b is passed in the tag position.
                root.u(d_2.b, message, null, j_2.Debug)
            }
        }
    }

    /**
     * Info level logs - for general informational messages
     */
    fun i(message: String, tag: String? = null) {
        if (tag != null) {
            val tagged = i_2.i.F(tag)
            if ((tagged.d as e_2).a <= j_2.Info) {
                tagged.u(tagged.e, message, null, j_2.Info)
            }
        } else {
            val root = i_2.i
            if ((root.d as e_2).a <= j_2.Info) {
                root.u(d_2.b, message, null, j_2.Info)
            }
        }
    }

    /**
     * Warning level logs - for potentially harmful situations
     */
    fun w(message: String, tag: String? = null) {
        if (tag != null) {
            val tagged = i_2.i.F(tag)
            if ((tagged.d as e_2).a <= j_2.Warn) {
                tagged.u(tagged.e, message, null, j_2.Warn)
            }
        } else {
            val root = i_2.i
            if ((root.d as e_2).a <= j_2.Warn) {
                root.u(d_2.b, message, null, j_2.Warn)
            }
        }
    }

    /**
     * Warning level logs with an exception and an empty message
     */
    fun w(error: Throwable, tag: String? = null) {
        if (tag != null) {
            val tagged = i_2.i.F(tag)
            if ((tagged.d as e_2).a <= j_2.Warn) {
                // The throwable goes in the error slot with an empty message, so the error alone
                // carries the content.
                tagged.u(tagged.e, "", error, j_2.Warn)
            }
        } else {
            val root = i_2.i
            if ((root.d as e_2).a <= j_2.Warn) {
                root.u(d_2.b, "", error, j_2.Warn)
            }
        }
    }

}
