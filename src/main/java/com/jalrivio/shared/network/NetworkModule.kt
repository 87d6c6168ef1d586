/*
 * Declares the networking Koin definitions, each as a singleton, and exposes them together with
 * the platform module.
 */
package com.jalrivio.shared.network

import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.storage.settings.UserSettingsClient
import org.koin.dsl.module

private fun commonNetworkModule() = module {
    single { BaseUrlProvider.fromSettings() }
    single {
        JalriVioClient(
            systemProperties = get<SystemProperties>(),
            settings = get<UserSettingsClient>(),
            networkConnectivity = get<NetworkConnectivity>(),
            baseUrlProvider = get<BaseUrlProvider>()
        )
    }
    // Koin creates singles lazily on first get, so JalriVioClient can resolve this definition even
    // though it is declared later.
    single { NetworkConnectivity() }
}

fun networkModule() = listOf(
    platformNetworkModule(),
    commonNetworkModule()
)
