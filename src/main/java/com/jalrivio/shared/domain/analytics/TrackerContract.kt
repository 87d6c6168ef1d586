/*
 * Tracker operations: setup, setting or removing a user id, and tracking events and screens.
 */
package com.jalrivio.shared.domain.analytics

interface TrackerContract {
    fun setup(properties: TrackerProperties)
    fun setUserId(id: String)
    fun removeUserId()
    fun trackEvent(event: TrackedEvent)
    fun trackScreen(screen: TrackableScreen)
}
