/*
 * Starts the global Koin container for the Android app with the application context and exposes
 * the app token as the property appHash. It loads a built-in module that hands out the
 * NotificationChannelsConfig passed in, followed by the caller's modules, and then installs the
 * given logger.
 */
package com.jalrivio.shared.features.app.di

import android.content.Context
import com.jalrivio.shared.features.push.NotificationChannelsConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

class KoinInitializer(
    private val applicationContext: Context, private val appToken: String,
    private val notificationChannelsConfig: com.jalrivio.shared.features.push.NotificationChannelsConfig
) {
    private val notificationConfigModule: Module = module(createdAtStart = false) {
        configureNotificationModule(this)
    }

    private fun Module.configureNotificationModule(module: Module) {
        module.factory {
            provideNotificationChannelsConfig(this, it)
        }
    }

    /**
     * Returns the same constructor-supplied instance on every lookup, even though it is registered
     * as a factory.
     */
    private fun provideNotificationChannelsConfig(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NotificationChannelsConfig = notificationChannelsConfig

    private fun injectKoin(modules: List<Module>, koinLogger: Logger, koinApplication: KoinApplication) {
        koinApplication.androidContext(applicationContext)
        koinApplication.properties(mapOf("appHash" to appToken))
        val allModules = listOf(notificationConfigModule) + modules
        koinApplication.modules(allModules)
        koinApplication.logger(koinLogger)
    }

    /**
     * startKoin registers one global instance, so a second call fails while Koin is already
     * running.
     */
    fun inject(modules: List<Module>, logger: Logger): KoinApplication =
        startKoin {
            injectKoin(modules, logger, this)
        }
}
