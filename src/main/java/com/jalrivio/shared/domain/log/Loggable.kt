/*
 * Lets a type supply its own text for log output.
 */
package com.jalrivio.shared.domain.log

interface Loggable {
    fun logMessage(): String
}
