package com.jalrivio.shared.viewmodel

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.log.BtvLogger
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.NavigationSettings
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base of the screens' view models: holds the state [S], handles the events [E] one launch each,
 * sends navigation to the [Navigator] and reports events, transitions and internal screens that
 * [eventsInterceptor] maps to the trackers.
 */
abstract class CoreViewModel<E : UiEvent, S : UiState>(
    initialState: S,
    private val eventsInterceptor: EventsInterceptor<E, S>? = null,
) : SystemViewModel(), KoinComponent {

    private val navigator: Navigator by inject()
    private val trackEventUseCase: TrackEventUseCase by inject()
    private val trackScreenUseCase: TrackScreenUseCase by inject()

    private val uiState = MutableStateFlow(initialState)

    val currentState: S
        get() = uiState.value

    fun state(): StateFlow<S> = uiState.asStateFlow()

    /**
     * Called by the screen when it starts collecting: reports the current state as a transition
     * from no state, then runs [handleStartEvent].
     */
    suspend fun start() {
        track(null, currentState)
        guarded { handleStartEvent() }
    }

    fun onEvent(event: E) {
        launchGuarded {
            eventsInterceptor?.track(event, currentState)?.let { trackEventUseCase(it) }
            handleEvent(event)
        }
    }

    protected abstract suspend fun handleEvent(event: E)

    protected open suspend fun handleStartEvent() {}

    fun setState(reducer: S.() -> S) {
        var prevState: S
        var newState: S
        do {
            prevState = uiState.value
            newState = prevState.reducer()
        } while (!uiState.compareAndSet(prevState, newState))
        BtvLogger.d(newState.logMessage())
        track(prevState, newState)
    }

    fun navigate(destination: NavigationCommand) {
        navigate(NavigationDirection(command = destination))
    }

    fun navigate(delay: Long, destination: NavigationCommand) {
        navigate(NavigationDirection(NavigationSettings(delay = delay), destination))
    }

    fun navigate(vararg directions: NavigationDirection) {
        launchGuarded { navigator.navigate(*directions) }
    }

    private fun track(prevState: S?, newState: S) {
        val interceptor = eventsInterceptor ?: return
        interceptor.track(prevState, newState)?.let { trackEventUseCase(it) }
        interceptor.trackInternalScreen(prevState, newState)?.let { trackScreenUseCase(it) }
    }

    private fun launchGuarded(block: suspend () -> Unit): Job =
        viewModelScope.launch { guarded(block) }

    /**
     * A failure of a handler is logged and dropped, so it neither crashes the app nor stops later
     * events.
     */
    private suspend fun guarded(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.w(e) { "View model guarded failure" }
        }
    }

    companion object {
        @JvmStatic
        fun <S : UiState> replaceUiState(newState: S, @Suppress("UNUSED_PARAMETER") oldState: S): S = newState
    }
}
