/*
 * Builds title-cased display names for Mixpanel from underscore-separated event names and
 * path-like screen names.
 */
package com.jalrivio.analytics.trackers.mixpanel

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent

val TrackedEvent.mixpanelName: String
    get() {
        // Splits the name on underscores, drops blank pieces and upper-cases the first letter of
        // each piece, so "sign_up__done" becomes "Sign Up Done".
        return name
            .split("_")
            .filter { it.isNotBlank() }
            .joinToString(" ") {
                it.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase() else char.toString() }
            }
    }

@Suppress("ReplaceRangeToWithRangeUntil")
val TrackableScreen.mixpanelName: String
    get() {
        // Also splits on slashes and hyphens and adds the prefix "Screen ", so "home/item-detail"
        // becomes "Screen Home Item Detail". A blank name gives just "Screen ".
        return name
            .split("/", "_", "-")
            .filter { it.isNotBlank() }
            .joinToString(prefix = "Screen ", separator = " ") {
                it.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase() else char.toString() }
            }
    }
