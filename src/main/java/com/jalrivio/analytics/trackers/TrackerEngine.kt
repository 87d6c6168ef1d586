package com.jalrivio.analytics.trackers

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerProperties

/**
 * Interface for the class, which can store, log, and send events to different services.
 */
interface TrackerEngine {

    /**
     * Tracker setup.
     */
    fun setup(properties: TrackerProperties)

    /**
     * Track a simple event.
     * @param event Event to track.
     */
    fun trackEvent(event: TrackedEvent)

    /**
     * Track a view component.
     * @param screen View component to track.
     */
    fun trackScreen(screen: TrackableScreen)

    /**
     * Assign unique id to users.
     * @param userId Unique user id.
     */
    fun setUserId(userId: String)

    /**
     * Remove user id.
     */
    fun removeUserId()
}
