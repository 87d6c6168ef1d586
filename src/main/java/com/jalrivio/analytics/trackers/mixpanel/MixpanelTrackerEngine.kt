/*
 * Sends events and screen views to a MixpanelAPI instance, named by the Mixpanel extension
 * properties, and links or clears the user identity. setup sets only the library-wide debug flag
 * and log level, which are static, so they apply to all Mixpanel use in the process. Event
 * parameters are converted to a JSONObject, while screen views are sent with no properties.
 */
package com.jalrivio.analytics.trackers.mixpanel

import com.jalrivio.analytics.trackers.TrackerEngine
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import org.json.JSONObject

class MixpanelTrackerEngine(private val mixpanel: MixpanelAPI) : TrackerEngine {

    override fun setup(properties: TrackerProperties) {
        val loggingEnabled = properties.isLoggingEnabled
        MPConfig.DEBUG = loggingEnabled
        // Log level: verbose when enabled, otherwise nothing is logged
        MPLog.setLevel(if (loggingEnabled) MPLog.VERBOSE else MPLog.NONE)
    }

    /**
     * Float is widened to Double so that JSON holds a double value, and this widening shows float
     * error, so 0.1f is stored as 0.10000000149011612. Value types with no branch throw, and the
     * event is not tracked.
     */
    private fun toJsonObject(event: TrackedEvent): JSONObject {
        return JSONObject().apply {
            event
                .params
                .forEach { (key, value) ->
                    when (value) {
                        is String  -> put(key, value)
                        is Boolean -> put(key, value)
                        is Int     -> put(key, value)
                        is Float   -> put(key, value.toDouble())
                        is Double  -> put(key, value)
                        is Long    -> put(key, value)
                        is Enum<*> -> put(key, value.name)
                        else       -> throw UnsupportedOperationException("Value type of ${value::class} is not supported")
                    }
                }
        }
    }

    override fun trackEvent(event: TrackedEvent) {
        with(event) {
            // The event name comes from the extension property, so "item_added" is tracked as
            // "Item Added".
            mixpanel.track(mixpanelName, toJsonObject(event))
        }
    }

    override fun trackScreen(screen: TrackableScreen) {
        with(screen) {
            val eventName = mixpanelName
            // When the user has opted out, the method returns before track is called. The name is
            // still computed before this check.
            if (mixpanel.hasOptedOutTracking()) {
                return
            }
            mixpanel.track(eventName, null)
        }
    }

    override fun setUserId(userId: String) {
        mixpanel.identify(userId, true)
    }

    /**
     * Clears the stored identity and registers a newly generated anonymous id.
     */
    override fun removeUserId() {
        mixpanel.reset()
    }
}
