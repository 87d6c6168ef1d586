/*
 * Tracks in user settings how many times the listings onboarding has been shown. Each call to
 * onListingsOnBoarded adds one to a stored count, and isListingsOnBoarded reports true once that
 * count reaches the limit.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.onboarding.ListingsOnBoardingRepositoryContract
import com.jalrivio.shared.domain.onboarding.ListingsPrefs
import com.jalrivio.shared.storage.settings.UserSettingsClient

class ListingsOnboardingRepository(private val settings: UserSettingsClient) :
    ListingsOnBoardingRepositoryContract {

    /**
     * A missing key reads as 0, so onboarding counts as not done until it has been recorded at
     * least once.
     */
    override fun isListingsOnBoarded(): Boolean {
        val hasSeenLimit = settings.settings
            .getInt(ListingsPrefs.ListingsOnBoardingSeenTimes.key, 0)
        return hasSeenLimit >= MAX_COLD_BOOT_LISTINGS_ONBOARDING_TIMES
    }

    /**
     * Reads the count and writes it back plus one, so the count keeps growing past the limit.
     */
    override fun onListingsOnBoarded() {
        val hasSeenLimit = settings.settings
            .getInt(ListingsPrefs.ListingsOnBoardingSeenTimes.key, 0)
        settings.settings.putInt(
            ListingsPrefs.ListingsOnBoardingSeenTimes.key,
            hasSeenLimit + 1
        )
    }

    companion object {
        /**
         * With a limit of 1, a single recorded showing is enough to mark onboarding as done.
         */
        const val MAX_COLD_BOOT_LISTINGS_ONBOARDING_TIMES = 1
    }
}
