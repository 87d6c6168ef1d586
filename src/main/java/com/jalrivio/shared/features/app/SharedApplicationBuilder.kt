/*
 * Collects the settings needed to start the shared application: the debug flag and app token
 * through the constructor, and the Android context and notification channel config through chained
 * setters. `start` then builds the `KoinInitializer` and runs `SharedApplication.start`.
 */
package com.jalrivio.shared.features.app

import android.content.Context
import com.jalrivio.shared.features.app.di.KoinInitializer
import com.jalrivio.shared.features.push.NotificationChannelsConfig

public class SharedApplicationBuilder(
    private val isDebug: Boolean,
    private val appToken: String,
) {

    private var applicationContext: Context? = null
    private var notificationChannelsConfig: NotificationChannelsConfig? = null

    /**
     * Returns the builder for chaining, and a later call replaces the stored context.
     */
    public fun withContext(applicationContext: Context): SharedApplicationBuilder {
        this.applicationContext = applicationContext
        return this
    }

    public fun withNotificationChannelsConfig(channelsConfig: NotificationChannelsConfig): SharedApplicationBuilder {
        this.notificationChannelsConfig = channelsConfig
        return this
    }

    /**
     * Throws IllegalArgumentException if `withContext` was never called. A missing channel config
     * falls back to a default `NotificationChannelsConfig()`. Each call creates and starts a new
     * `SharedApplication`.
     */
    public fun start(): SharedApplication {
        applicationContext?.let { sharedContext ->
            val app = SharedApplication()
            app.start(
                isDebug = isDebug,
                koinInitializer = KoinInitializer(
                    sharedContext,
                    appToken,
                    notificationChannelsConfig = notificationChannelsConfig
                        ?: NotificationChannelsConfig()
                )
            )
            return app
        } ?: throw IllegalArgumentException("Application context is null. Don't forget to attach the context with the withContext() method")
    }
}
