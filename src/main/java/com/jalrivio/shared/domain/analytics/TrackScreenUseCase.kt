/*
 * Forwards one screen unchanged to the injected TrackerContract's trackScreen method.
 */
package com.jalrivio.shared.domain.analytics

class TrackScreenUseCase(
    private val repository: TrackerContract
) {
    operator fun invoke(
        screen: TrackableScreen
    ) {
        repository.trackScreen(screen = screen)
    }
}
