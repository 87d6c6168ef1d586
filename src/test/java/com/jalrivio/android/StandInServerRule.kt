package com.jalrivio.android

import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.stubserver.StubServer
import org.junit.rules.ExternalResource

/** A test class's stand-in server on a free local port, with the app's client pointed at it (and the device's keystore). */
class StandInServerRule : ExternalResource() {
    val server = StubServer(0)

    override fun before() {
        FakeAndroidKeyStore.install()
        server.start()
        System.setProperty(BaseUrlProvider.API_URL_SETTING, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(BaseUrlProvider.API_URL_SETTING)
        server.stop()
    }
}

/** No server: the app's client points at a closed local port, so every request fails at once (and the splash offers a retry). */
class NoServerRule : ExternalResource() {
    override fun before() {
        FakeAndroidKeyStore.install()
        System.setProperty(BaseUrlProvider.API_URL_SETTING, "http://127.0.0.1:9")
    }

    override fun after() {
        System.clearProperty(BaseUrlProvider.API_URL_SETTING)
    }
}
