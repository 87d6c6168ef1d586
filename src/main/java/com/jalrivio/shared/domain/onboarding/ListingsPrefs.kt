package com.jalrivio.shared.domain.onboarding

import com.jalrivio.shared.domain.prefs.Pref

/**
 * Changing a key string orphans any value stored under the old key.
 */
@Suppress("unused")
sealed class ListingsPrefs<T>(override val key: String) : Pref<T> {

    /** Number of times the user has seen the listings on-boarding.  */
    object ListingsOnBoardingSeenTimes : ListingsPrefs<Int>("listings_onboarding_seen_times")
}
