/*
 * Records the application start with the system splash manager, then builds the shared application
 * from the debug flag and an app token read from string resources. The builder gets this context
 * and two notification channel settings, general and chat, each with a localized name and
 * description. It is started last.
 */
package com.jalrivio.android

import android.app.Application
import com.jalrivio.android.connect.splash.SystemSplashManager
import com.jalrivio.shared.features.app.SharedApplicationBuilder
import com.jalrivio.shared.features.push.NotificationChannelConfig
import com.jalrivio.shared.features.push.NotificationChannelsConfig

/**
 * The application the manifest names: starts the shared application (Koin with every module) once per process.
 */
class JalriVioApplication : Application() {

    /**
     * Runs once when the process is created, before any activity is shown.
     */
    override fun onCreate() {
        super.onCreate()
        // This is called before the shared builder, so the start is recorded ahead of the startup
        // work below.
        SystemSplashManager.registerStartOfApplication()
        // start() is the last call in the chain, after the context and the channel settings have
        // been set on the builder.
        SharedApplicationBuilder(
            isDebug = BuildConfig.DEBUG,
            appToken = getString(R.string.appHash)
        )
            .withContext(this)
            .withNotificationChannelsConfig(
                NotificationChannelsConfig(
                    general = NotificationChannelConfig(
                        name = getString(R.string.channel_default_name),
                        description = getString(R.string.channel_default_description)
                    ),
                    chat = NotificationChannelConfig(
                        name = getString(R.string.channel_chat_name),
                        description = getString(R.string.channel_chat_description)
                    )
                )
            )
            .start()
    }
}
