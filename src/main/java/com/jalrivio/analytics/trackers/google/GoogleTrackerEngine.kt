/*
 * Sends events, screen views and user ids to a FirebaseAnalytics instance. toBundle turns event
 * parameters into a Bundle before logEvent is called, and screen views are sent as the standard
 * SCREEN_VIEW event. The engine holds no state other than the analytics instance.
 */
package com.jalrivio.analytics.trackers.google

import android.os.Bundle
import com.jalrivio.analytics.trackers.TrackerEngine
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleTrackerEngine(
    private val analytics: FirebaseAnalytics,
) : TrackerEngine {

    /**
     * The properties are ignored, so this engine's behaviour does not depend on setup.
     */
    override fun setup(properties: TrackerProperties) {
    }

    /**
     * A null map gives a null Bundle, so logEvent receives no parameters. Otherwise each entry is
     * stored under its key according to its runtime type, and an enum is stored as its name, so
     * RED becomes "RED". Any other type, such as a List, throws UnsupportedOperationException, and
     * the whole event is not logged.
     */
    private fun toBundle(map: Map<String, Any>?): Bundle? {
        return map?.let {
            Bundle().apply {
                it
                    .forEach { (key, value) ->
                        when (value) {
                            is String -> putString(key, value)
                            is Boolean -> putBoolean(key, value)
                            is Int     -> putInt(key, value)
                            is Float   -> putFloat(key, value)
                            is Double  -> putDouble(key, value)
                            is Long    -> putLong(key, value)
                            is Enum<*> -> putString(key, value.name)
                            else       -> {
                                throw UnsupportedOperationException("Value type of ${value::class} is not supported")
                            }
                        }
                    }
            }
        }
    }

    override fun trackEvent(event: TrackedEvent) {
        with(event) {
            analytics.logEvent(
                name,
                toBundle(params)
            )
        }
    }

    override fun trackScreen(screen: TrackableScreen) {
        with(screen) {
            analytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    // The screen name fills both the name parameter and the class parameter.
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, name)
                }
            )
        }
    }

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }

    override fun removeUserId() {
        // Passing null clears the user id held by the analytics instance.
        analytics.setUserId(null)
    }
}
