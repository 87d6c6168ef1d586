/*
 * Forwards one event unchanged to the injected TrackerContract's trackEvent method.
 */
package com.jalrivio.shared.domain.analytics

class TrackEventUseCase(
    private val repository: TrackerContract
) {
    operator fun invoke(
        event: TrackedEvent
    ) {
        repository.trackEvent(event = event)
    }
}
