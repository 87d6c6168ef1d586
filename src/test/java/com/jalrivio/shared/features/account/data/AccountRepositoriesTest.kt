/*
 * Runs the account and verification repositories against a JDK HTTP server on a loopback port, so
 * their requests pass through the real API classes and HTTP client. Each test puts a status and
 * JSON body for a path into `answers` before calling a repository. The server's handler records
 * every request's path and body in `requests`, and the tests then inspect that list. The session,
 * cryptography, countries and system dependencies are fakes whose lambdas receive the called
 * method's name. The session fake answers "tok" for getCsrf, which is why form bodies are expected
 * to carry ctoken=tok.
 */
package com.jalrivio.shared.features.account.data

import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.account.ExtraStepVerificationResponse
import com.jalrivio.shared.domain.auth.interactors.CryptographyRepositoryContract
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.crashlytics.CrashlyticsRepositoryContract
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.fake
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.system.SystemRepositoryContract
import com.jalrivio.shared.features.account.data.settings.AccountRepository
import com.jalrivio.shared.features.account.data.settings.AccountSettingsApi
import com.jalrivio.shared.features.account.data.verification.VerificationApi
import com.jalrivio.shared.features.account.data.verification.VerificationRepository
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.storage.files.FileReader
import com.jalrivio.shared.storage.settings.UserSettingsClient
import com.russhwolf.settings.SharedPreferencesSettings
import com.sun.net.httpserver.HttpServer
import io.ktor.http.Url
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account and verification repositories against a local server with canned answers. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoriesTest {

    /** Status and body per path; every request's path and form body are kept. */
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Filled in arrival order by the server's handler. Tests read `single()` or `last()`, which
     * works because JUnit builds a new instance, and so an empty list, for each test.
     */
    private val requests = mutableListOf<Pair<String, String>>()

    /**
     * Port 0 lets the system pick a free port, which the client reads back from `server.address`.
     * A backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The one context at "/" matches every path, so unknown paths still reach this handler and
        // get the 404 answer.
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The body is read and decoded as UTF-8 before any response is sent. Requests to
            // unmatched paths are recorded too.
            requests += path to exchange.requestBody.readBytes().decodeToString()
            // A path with no entry in `answers` gets a 404 with a JSON message.
            val (status, body) = answers[path] ?: (404 to """{"msg":"no route"}""")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Headers must be sent before the body is written. The length is the byte count rather
            // than the character count, so a body with multibyte characters still gets a matching
            // Content-Length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response stream ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started in the initializer, so the server is listening before `client` is built from its
        // port; property initializers run in textual order.
        start()
    }

    /**
     * Points the client at the local server, with settings and system properties built on the
     * Robolectric application context.
     */
    private val client = JalriVioClient(
        SystemProperties(ApplicationProvider.getApplicationContext()),
        UserSettingsClient(SharedPreferencesSettings.Factory(ApplicationProvider.getApplicationContext())),
        NetworkConnectivity(),
        BaseUrlProvider(Url("http://127.0.0.1:${server.address.port}")),
    )

    /**
     * Answers "7" for every session method other than getCsrf.
     */
    private val session = fake<SessionRepositoryContract> { method, _ -> if (method == "getCsrf") "tok" else "7" }
    /**
     * Its `calls` list shows whether the repository stored a new password.
     */
    private val cryptography = fake<CryptographyRepositoryContract> { _, _ -> Unit }
    /**
     * Countries always come back as a list holding Greece, which the activity test matches
     * against.
     */
    private val countries = fake<CountriesRepositoryContract> { _, _ -> listOf(Country.GREECE) }

    /**
     * With the Unconfined dispatcher, repository work runs on the thread of the calling
     * `runBlocking`.
     */
    private val accounts = AccountRepository(
        AccountSettingsApi(client),
        session.instance,
        cryptography.instance,
        countries.instance,
        fake<SystemRepositoryContract> { _, _ -> true }.instance,
        Dispatchers.Unconfined,
    )

    /**
     * Stops at once, releasing the port each test's server took.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun changePasswordStoresTheNewPasswordOnlyWhenTheServerTakesIt() = runBlocking {
        // A refused change must surface as a ServiceException that carries the server's status and
        // `msg`, and it must leave the cryptography fake untouched.
        answers["/account/changepass"] = 401 to """{"msg":"wrong password"}"""
        val refused = accounts.changePassword("old", "new").exceptionOrNull() as ServiceException
        assertEquals(401, refused.status)
        assertEquals("wrong password", refused.message)
        assertTrue(cryptography.calls.isEmpty())
        // The single request's form body includes the CSRF token taken from the session fake.
        assertTrue(requests.single().second.contains("ctoken=tok"))

        // Only after a 200 is updatePassword called, and it is called exactly once.
        answers["/account/changepass"] = 200 to """{"msg":"ok"}"""
        assertTrue(accounts.changePassword("old", "new").isSuccess)
        assertEquals(listOf("updatePassword"), cryptography.calls)
    }

    @Test
    fun extraStepChangeTellsACodeRequestFromADoneChange() = runBlocking {
        val path = "/account/security/extraStepVerificationChange"
        // A 201 maps to the code-requested variant; with a null code the form body has no
        // securityCode field.
        answers[path] = 201 to """{"msg":"code sent"}"""
        assertEquals(
            ExtraStepVerificationResponse.ExtraStepVerificationResponse201("code sent"),
            accounts.extraStepVerificationChange("withdrawing", "2fa", null).getOrThrow(),
        )
        assertTrue("securityCode" !in requests.last().second)

        // A 200 with a code maps to the OK variant carrying the server's message.
        answers[path] = 200 to """{"msg":"changed"}"""
        assertEquals(
            ExtraStepVerificationResponse.ExtraStepVerificationResponseOK("changed"),
            accounts.extraStepVerificationChange("withdrawing", "2fa", "123456").getOrThrow(),
        )

        // A 400 becomes a failure whose message is the server's `msg`.
        answers[path] = 400 to """{"msg":"bad code"}"""
        assertEquals("bad code", accounts.extraStepVerificationChange("withdrawing", "2fa", "1").exceptionOrNull()!!.message)
    }

    @Test
    fun activityMatchesCountriesByIsoCodeAndDropsPlaceholderAddresses() = runBlocking {
        // The first entry has "_" as its address and Greece's ISO code. The second has an unknown
        // code, a null browser and a +01:30 offset.
        answers["/account/activity"] = 200 to """{"activity":[
            {"login_at":"2024-01-02T03:04:05Z","action":"login","ip":"_","country":"${Country.GREECE.isoCode}","browser":"b"},
            {"login_at":"2024-01-02T03:04:05+0130","action":"logout","ip":"1.2.3.4","country":"XX","browser":null}]}"""
        val (first, second) = accounts.getActivity().getOrThrow()
        assertNull(first.ip)
        assertEquals(Country.GREECE, first.country)
        assertEquals("1.2.3.4", second.ip)
        assertNull(second.country)
        // Both entries show the same wall-clock time. The +0130 offset puts the second one 1 h 30
        // min = 5400 s earlier in UTC than the first, which is given in Z.
        assertEquals(first.time.epochSeconds - 5400, second.time.epochSeconds)
    }

    @Test
    fun nameVisibilityPostsToTheVisibilityPath() = runBlocking {
        // Built inside the test on the same client and session fake as the account repository.
        val verification = VerificationRepository(
            VerificationApi(client, FileReader(ApplicationProvider.getApplicationContext())),
            session.instance,
            fake<CrashlyticsRepositoryContract>().instance,
        )
        answers["/verification/visibility"] = 200 to """{"msg":"saved"}"""
        assertEquals("saved", verification.nameVisibility("partial").getOrThrow().message)
        // The whole body is compared, so the field order is fixed: the token comes first, then
        // nameVisibility.
        assertEquals("ctoken=tok&nameVisibility=partial", requests.single().second)
    }
}
