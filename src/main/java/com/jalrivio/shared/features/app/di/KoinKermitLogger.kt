/*
 * Forwards Koin's INFO, DEBUG and ERROR messages to a tagged Kermit logger; every other level,
 * such as WARNING, is dropped.
 */
package com.jalrivio.shared.features.app.di

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinKermitLogger : Logger() {

    private val kermitLogger = co.touchlab.kermit.Logger.withTag("BTV-DI")

    override fun display(level: Level, msg: String) {
        when (level) {
            Level.INFO -> kermitLogger.i(msg)
            Level.DEBUG -> kermitLogger.d(msg)
            Level.ERROR -> kermitLogger.e(msg)
            else -> Unit
        }
    }
}
