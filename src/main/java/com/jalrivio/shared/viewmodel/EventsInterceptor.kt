package com.jalrivio.shared.viewmodel

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent

/**
 * Contravariant in E and S, so an interceptor for a supertype fits a more specific event or state.
 * Both transition hooks default to null, so only track(event, state) must be written.
 */
public interface EventsInterceptor<in E : UiEvent, in S : UiState> {
    /**
     * @param event Event being handled.
     * @param state State in which [event] happened.
     *
     * A TrackedEvent when [event] happened in [state].
     * If there is no event associated with it to return null.
     */
    public fun track(event: E, state: S): TrackedEvent?

    /**
     * @param prevState State before transition happened.
     * @param newState State after transition happened, can be the same as [prevState]
     *
     * A TrackedEvent when transition moved from [prevState] to [newState].
     * If there is no event associated with the transition to return null.
     */
    public fun track(
        prevState: S?,
        newState: S
    ): TrackedEvent? = null

    /**
     * @param prevState State before transition happened.
     * @param newState State after transition happened, can be the same as [prevState]
     *
     * A TrackableScreen when transition moved from [prevState] to [newState].
     * If there is no screen associated with the transition to return null.
     */
    public fun trackInternalScreen(
        prevState: S?,
        newState: S
    ): TrackableScreen? = null
}
