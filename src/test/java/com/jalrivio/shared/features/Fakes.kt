/*
 * Shared test doubles and setup for view model tests. fake builds an implementation of an
 * interface from a lambda keyed by method name. RecordingNavigator collects navigation commands,
 * and FakeSession keeps session state in plain fields. startViewModelKoin registers the navigator
 * and two tracker use cases. ViewModelTestBase wires all of this around each test: before the test
 * it sets the main dispatcher and then starts Koin, and after the test it stops Koin and then
 * resets the dispatcher.
 */
package com.jalrivio.shared.features

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.koin.dsl.module

/** An implementation of [T] whose calls go to [answer] by method name; unanswered calls give null. */
inline fun <reified T : Any> fake(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/**
 * Navigator that only records commands; handlingDeepLink is always false and directions never
 * emits.
 */
class RecordingNavigator : Navigator {
    /**
     * Commands in the order navigate received them, one per direction, kept across all calls.
     */
    val commands = mutableListOf<NavigationCommand>()
    override fun handlingDeepLink(): StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Each call returns a fresh flow, so a collector never receives a value.
     */
    override fun directions(): SharedFlow<List<NavigationDirection>> = MutableSharedFlow()
    override suspend fun navigate(vararg directions: NavigationDirection) {
        directions.forEach { commands += it.command }
    }
    override fun reset() = Unit
}

/**
 * Session state lives in mutable fields, so a test can set the token and the authentication flags
 * directly.
 */
class FakeSession(
    override var csrf: String = "",
    override var underAuthentication: Boolean = false,
    override var authenticationRequested: Boolean = false,
) : SessionRepositoryContract {
    /**
     * Stays false, because onAuthenticationRequest below sets only the field and not this flow.
     */
    override val authenticationRequestedFlow: Flow<Boolean> = MutableStateFlow(false)
    override fun onAuthenticationRequest() { authenticationRequested = true }
    override fun underAuthentication(isUnderAuthentication: Boolean) { underAuthentication = isUnderAuthentication }
    override fun onUserLoggedOut() { csrf = "" }
    /**
     * Authenticated only with a nonblank csrf and both flags cleared; for example, csrf "t" with
     * underAuthentication true gives false.
     */
    override fun isUserAuthenticated() = csrf.isNotBlank() && !underAuthentication && !authenticationRequested
    /**
     * Only the csrf is kept; fileToken and userId stay empty.
     */
    override fun onUserLoggedIn(newToken: String, fileToken: String, newUserId: String) { csrf = newToken }
    override fun invalidate() { csrf = "" }
    override val fileToken = ""
    override val userId = ""
}

/** Starts Koin with what every view model injects: the navigator and the trackers. */
fun startViewModelKoin(navigator: Navigator) {
    // Koin allows only one started context at a time, so each call must be paired with stopKoin
    // before the next test starts it again.
    startKoin {
        modules(module {
            single { navigator }
            // Both trackers wrap proxies that return null from every call.
            single { TrackEventUseCase(fake()) }
            single { TrackScreenUseCase(fake()) }
        })
    }
}

/** View model tests: main dispatcher under test control, Koin with [navigator], Robolectric. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
abstract class ViewModelTestBase {
    /**
     * Unconfined, so coroutines launched on Main run eagerly up to their first suspension.
     */
    protected val dispatcher = UnconfinedTestDispatcher()
    protected val navigator = RecordingNavigator()

    @Before
    fun startViewModelEnvironment() {
        // Main is replaced before Koin starts, so view models created in the test already run on
        // the test dispatcher.
        Dispatchers.setMain(dispatcher)
        startViewModelKoin(navigator)
    }

    @After
    fun stopViewModelEnvironment() {
        // Teardown reverses the setup, which lets the next test start Koin and set Main again.
        stopKoin()
        Dispatchers.resetMain()
    }
}
