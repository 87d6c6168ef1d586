/*
 * Boots the shared layer in a fixed order: Kermit logging, then Koin dependency injection with the
 * network, storage, analytics, features and domain modules, then Firebase. Because `start` is
 * internal, it is reached from outside through `SharedApplicationBuilder`, which supplies the
 * `KoinInitializer`.
 */
package com.jalrivio.shared.features.app

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.jalrivio.analytics.di.analyticsModule
import com.jalrivio.analytics.firebase.configureFirebase
import com.jalrivio.shared.domain.domainModule
import com.jalrivio.shared.features.app.di.KoinInitializer
import com.jalrivio.shared.features.app.di.KoinKermitLogger
import com.jalrivio.shared.features.di.featuresModule
import com.jalrivio.shared.network.networkModule
import com.jalrivio.shared.storage.storageModule
import org.koin.core.KoinApplication

public class SharedApplication internal constructor() {

    private fun setupLogger(isDebug: Boolean) {
        Logger.setTag(DEFAULT_LOGGER_TAG)
        // Debug builds log everything from Verbose up, while other builds keep only Assert, which
        // silences all lower severities.
        Logger.setMinSeverity(
            if (isDebug) Severity.Verbose else Severity.Assert
        )
    }

    private fun startKoin(koinInitializer: KoinInitializer): KoinApplication {
        val modules = networkModule() +
                storageModule() +
                analyticsModule() +
                featuresModule()
        // The domain module is placed ahead of the other modules in the list passed to the
        // initializer, and Koin's own logging goes through Kermit.
        return koinInitializer.inject(
            domainModule() + modules,
            KoinKermitLogger()
        )
    }

    internal fun start(
        isDebug: Boolean,
        koinInitializer: KoinInitializer
    ) {
        // The logger is configured first, so Koin's logging and the startup message below already
        // use the tag and minimum severity.
        setupLogger(isDebug)
        startKoin(koinInitializer = koinInitializer)
        configureFirebase(isDebug = isDebug)

        Logger.i(
            """
            Shared application started with attributes:
            - isDebug: $isDebug
            """.trimIndent()
        )
    }

    private companion object {
        const val DEFAULT_LOGGER_TAG = "BTV"
    }
}
