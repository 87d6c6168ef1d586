/*
 * Tests the CoreViewModel base class with a small counter view model. The base records each event
 * through the interceptor, handles events in the order they arrive, and keeps going after a
 * handler throws. It also tracks a screen whenever the interceptor reports a state change, and
 * navigates with a delay setting. The init block starts Koin with a fake navigator and tracking
 * use cases that write into the tracked and navigated lists. The view model reaches them through
 * Koin, and stopKoin clears them after each test.
 */
package com.jalrivio.shared.viewmodel

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import com.jalrivio.shared.domain.navigation.general.GoToBack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoreViewModelTest {

    private val tracked = mutableListOf<String>()
    private val navigated = mutableListOf<NavigationDirection>()

    /**
     * Writes event names as they are, and screens as "screen <name>", into one list, which keeps
     * the order between the two kinds.
     */
    private val tracker = object : TrackerContract {
        override fun setup(properties: TrackerProperties) = Unit
        override fun setUserId(id: String) = Unit
        override fun removeUserId() = Unit
        override fun trackEvent(event: TrackedEvent) { tracked += event.name }
        override fun trackScreen(screen: TrackableScreen) { tracked += "screen ${screen.name}" }
    }

    /**
     * Records every direction passed to navigate. The other members return fresh, inert values.
     */
    private val navigator = object : Navigator {
        override fun handlingDeepLink() = MutableStateFlow(false)
        override fun directions() = MutableSharedFlow<List<NavigationDirection>>()
        override suspend fun navigate(vararg directions: NavigationDirection) { navigated += directions }
        override fun reset() = Unit
    }

    /**
     * JUnit builds a new instance for each test, so Koin is started again each time and stopped in
     * stop().
     */
    init {
        startKoin {
            modules(module {
                single<Navigator> { navigator }
                single { TrackEventUseCase(tracker) }
                single { TrackScreenUseCase(tracker) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private data class State(val count: Int = 0) : UiState

    private sealed interface Event : UiEvent {
        data object Fail : Event
        data object Add : Event
        data object Leave : Event
    }

    private class CounterViewModel : CoreViewModel<Event, State>(State(), object : EventsInterceptor<Event, State> {
        /**
         * The label includes the count at the moment the event is seen, for example "Add at 0"
         * before Add changes it.
         */
        override fun track(event: Event, state: State) = TrackedEvent("$event at ${state.count}")
        /**
         * On the first state prevState is null, and null differs from 0, so "count 0" is tracked.
         * After that, a screen is tracked only when the count changes.
         */
        override fun trackInternalScreen(prevState: State?, newState: State) =
            if (prevState?.count != newState.count) TrackableScreen("count ${newState.count}", "") else null
    }) {
        override suspend fun handleEvent(event: Event) = when (event) {
            Event.Fail -> error("handler failure")
            Event.Add -> setState { copy(count = count + 1) }
            // The delay of 500 comes back as NavigationSettings(500) on the recorded direction.
            Event.Leave -> navigate(500, GoToBack)
        }
    }

    @Test
    fun eventsAreTrackedHandledAndAFailureDoesNotStopLaterOnes() {
        val viewModel = CounterViewModel()
        // Starting the view model triggers the first state callback, which tracks "screen count
        // 0".
        runBlocking { viewModel.start() }

        listOf(Event.Fail, Event.Add, Event.Leave).forEach(viewModel::onEvent)
        // Runs whatever the view model queued on the Robolectric main looper, so all three events
        // are handled before the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(1, viewModel.currentState.count)
        // The failing event is still tracked. Add's state change adds "screen count 1" before
        // Leave, and Leave is then tracked at count 1.
        assertEquals(
            listOf("screen count 0", "Fail at 0", "Add at 0", "screen count 1", "Leave at 1"),
            tracked,
        )
        assertEquals(listOf(NavigationDirection(NavigationSettings(500), GoToBack)), navigated)
    }
}
