/*
 * Holds one Ktor HttpClient on the OkHttp engine, configured by commonSetup with the injected
 * properties, settings, connectivity tracker and base URL provider; invoking the instance returns
 * that client.
 */
package com.jalrivio.shared.network.jalrivio

import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.storage.settings.UserSettingsClient
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

class JalriVioClient(
    private val systemProperties: SystemProperties,
    private val settings: UserSettingsClient,
    private val networkConnectivity: NetworkConnectivity,
    private val baseUrlProvider: BaseUrlProvider
) {
    /**
     * Built once per instance, so every invoke returns the same client with its cookie storage and
     * plugins.
     */
    private val client = HttpClient(OkHttp) {
        commonSetup(
            systemProperties,
            settings,
            networkConnectivity,
            baseUrlProvider
        )
    }

    operator fun invoke() = client
}
