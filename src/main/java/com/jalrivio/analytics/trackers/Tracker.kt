/*
 * Passes every TrackerContract call on to each TrackerEngine in the list, in list order and with
 * the same argument, and keeps no state beyond that list. If an engine throws, the engines after
 * it in the list never receive that call. Register engines with setup before sending events to
 * them.
 */
package com.jalrivio.analytics.trackers

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties

@Suppress("SpellCheckingInspection")
class Tracker(private val engines: List<TrackerEngine>) : TrackerContract {

    override fun removeUserId() {
        engines.forEach { it.removeUserId() }
    }

    override fun setUserId(id: String) {
        engines.forEach { it.setUserId(id) }
    }

    override fun setup(properties: TrackerProperties) {
        engines.forEach { it.setup(properties) }
    }

    override fun trackEvent(event: TrackedEvent) {
        engines.forEach { it.trackEvent(event) }
    }

    override fun trackScreen(screen: TrackableScreen) {
        engines.forEach { it.trackScreen(screen) }
    }
}
