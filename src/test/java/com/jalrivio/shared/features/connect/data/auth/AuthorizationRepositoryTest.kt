/*
 * Runs the authorization repository end to end against a StubServer on a free port. Requests go
 * through the real API and HTTP client, with real settings storage on the Robolectric context. A
 * FakeSession shows when a session is opened or closed. Register, verification, session poll,
 * logout and login run as one sequence, because each step needs the server-side account and
 * session state left by the step before.
 */
package com.jalrivio.shared.features.connect.data.auth

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.interactors.AuthRepositoryContract
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.app.PushTokenRetriever
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.storage.settings.SafeSettingsClient
import com.jalrivio.shared.storage.settings.UserSettingsClient
import com.jalrivio.stubserver.StubServer
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.http.Url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthorizationRepositoryTest {

    /**
     * Port 0 picks a free port; `baseUrl` carries it into the client below.
     */
    private val server = StubServer(0).start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Initializers and init blocks run in textual order, so the Android ID is written before the
     * settings and repository below are created.
     */
    init {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    private val session = FakeSession()
    /**
     * Collects the first argument of every onUnreadTradesReceived call.
     */
    private val unread = mutableListOf<Any?>()
    private val userSettings = UserSettingsClient(SharedPreferencesSettings.Factory(context))
    /**
     * Beyond the named collaborators, three more dependencies are fakes with no answers.
     */
    private val repository = AuthorizationRepository(
        AuthApi(JalriVioClient(SystemProperties(context), userSettings, NetworkConnectivity(), BaseUrlProvider(Url(server.baseUrl)))),
        userSettings,
        SafeSettingsClient(SharedPreferencesSettings.Factory(context)),
        ClientKeyComposer("app-hash"),
        PushTokenRetriever(),
        fake { name, args -> if (name == "onUnreadTradesReceived") unread.add(args[0]) else null },
        fake(), fake(), fake(),
        session,
        SystemProperties(context),
        Dispatchers.IO,
    )

    @After
    fun stop() = server.stop()

    // Against the stand-in server: register, verify with the emailed code (which
    // opens the session), keep the session alive, log out, and log in again; a wrong password is
    // reported as such.
    @Test
    fun registerVerifyPollLogoutAndLogIn() = runBlocking {
        val email = "ann@mail.example"
        assertTrue(repository.register("ann", email, "secret123", null, "Ann Lee", "1990-02-01", "GR").isSuccess)
        // The code is read back from the server for this address, and `!!` fails the test if none
        // was sent.
        assertTrue(repository.verifyEmailWithCode(server.lastEmailCode(email)!!).isSuccess)
        assertTrue(session.isUserAuthenticated())

        // The poll's answer must carry the username and ISO country given at registration.
        val logged = repository.logged("", false).getOrThrow()
        assertEquals("ann", logged.username)
        assertFalse(logged.needsExtraInfo)
        assertEquals("GR", logged.country?.isoCode)
        assertFalse(logged.isUserRestricted)

        assertTrue(repository.logout().isSuccess)
        assertFalse(session.isUserAuthenticated())

        // A wrong password is reported as the typed EmailPasswordWrong error, not as a generic
        // failure.
        val wrong = repository.login(email, "wrong", null, null).exceptionOrNull()
        assertTrue(wrong is AuthRepositoryContract.LoginError.EmailPasswordWrong)
        assertTrue(repository.login(email, "secret123", null, null).isSuccess)
        assertTrue(session.isUserAuthenticated())
        // Over the whole sequence, exactly two unread-trade reports arrive, each an empty list.
        assertEquals(listOf(emptyList<Any>(), emptyList<Any>()), unread)
    }
}
