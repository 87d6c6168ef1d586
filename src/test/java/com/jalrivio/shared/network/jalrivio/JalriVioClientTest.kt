/*
 * Checks how JalriVioClient turns HTTP status codes into results or exceptions. It runs against a
 * JDK HttpServer on a free local port that answers any path such as "/503" with that status and a
 * JSON body carrying "m503" and "r503". Each request goes through runCatching, so a test can
 * compare either the body or the exact exception class and its fields.
 */
package com.jalrivio.shared.network.jalrivio

import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.storage.settings.UserSettingsClient
import com.russhwolf.settings.SharedPreferencesSettings
import com.sun.net.httpserver.HttpServer
import io.ktor.http.Url
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalriVioClientTest {

    /**
     * Port 0 lets the system choose a free port. The client's base URL reads it back from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val status = exchange.requestURI.path.removePrefix("/").toInt()
            val body = """{"msg":"m$status","reason":"r$status"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The body length is sent ahead, so the body written below matches it.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val connectivity = NetworkConnectivity()
    private val client = JalriVioClient(
        SystemProperties(ApplicationProvider.getApplicationContext()),
        UserSettingsClient(SharedPreferencesSettings.Factory(ApplicationProvider.getApplicationContext())),
        connectivity,
        BaseUrlProvider(Url("http://127.0.0.1:${server.address.port}")),
    )

    private fun get(status: Int): Result<String> = runBlocking {
        // Captures a thrown exception as a failed Result instead of letting it end the test.
        runCatching { client().get("/$status").bodyAsText() }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun responsesAreValidatedByStatus() {
        assertEquals("""{"msg":"m200","reason":"r200"}""", get(200).getOrThrow())
        // The connectivity value stays null after a successful request.
        assertNull(connectivity().value)

        val unauthorized = get(401).exceptionOrNull()
        // Compares exact classes, so a subclass of UnauthorizedException would fail. The message
        // comes from the body's "msg" field.
        assertEquals(UnauthorizedException::class, unauthorized!!::class)
        assertEquals("m401", unauthorized.message)
        // 451 maps to the same UnauthorizedException as 401.
        assertEquals(UnauthorizedException::class, get(451).exceptionOrNull()!!::class)

        // 503 becomes a ServiceException. It carries the status plus the body's msg and reason.
        val failure = get(503).exceptionOrNull() as ServiceException
        assertEquals(503, failure.status)
        assertEquals("m503", failure.message)
        assertEquals("r503", failure.reason)
    }
}
