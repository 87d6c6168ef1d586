/*
 * Maps trader profile screen events to analytics records for the EventsInterceptor contract.
 * Listing clicks, more-volumes clicks and tab clicks each build a TrackedEvent. Every other event
 * returns null from track.
 */
package com.jalrivio.shared.features.profile.ui.trader

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.viewmodel.EventsInterceptor

class TraderProfileEventsInterceptor(
    private val sessionCredentials: SessionRepositoryContract
) : EventsInterceptor<TraderProfileContract.Event, TraderProfileContract.State> {

    override fun track(event: TraderProfileContract.Event, state: TraderProfileContract.State) = when(event) {
        is TraderProfileContract.Event.OnListingClicked -> {
            TrackedEvent(
                name = "profile_listing_click",
                params = mapOf("user_owns_listing" to (state.traderId == sessionCredentials.userId))
            )
        }
        is TraderProfileContract.Event.OnMoreVolumesClicked -> {
            TrackedEvent(
                name = "profile_more_volumes",
            )
        }
        is TraderProfileContract.Event.OnTabClicked -> TrackedEvent(
            name = "profile_tab",
            params = mapOf("tab" to (event.tab.name))
        )
        is TraderProfileContract.Event.OnBackClicked -> null
        is TraderProfileContract.Event.OnSettingsClicked -> null
        is TraderProfileContract.Event.OnBlockProfileClicked -> null
        is TraderProfileContract.Event.OnUnBlockProfileClicked -> null
        is TraderProfileContract.Event.OnBlockSubmit -> null
        is TraderProfileContract.Event.OnUnBlockSubmit -> null
        is TraderProfileContract.Event.OnReportUerClicked -> null
        is TraderProfileContract.Event.OnReportUserSubmit -> null
        is TraderProfileContract.Event.OnReportMessageTyped -> null
        is TraderProfileContract.Event.OnSettingsDismiss -> null
        is TraderProfileContract.Event.OnRetryClicked -> null
    }
}
