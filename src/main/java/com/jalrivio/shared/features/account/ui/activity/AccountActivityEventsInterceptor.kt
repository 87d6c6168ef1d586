/*
 * Turns account-activity screen events into analytics records: refresh yields a named TrackedEvent
 * and back yields nothing.
 */
package com.jalrivio.shared.features.account.ui.activity

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

class AccountActivityEventsInterceptor :
    EventsInterceptor<AccountActivityContract.Event, AccountActivityContract.State> {

    override fun track(
        event: AccountActivityContract.Event,
        state: AccountActivityContract.State
    ): TrackedEvent? {
        // The when covers every subclass of the sealed Event, so adding an Event forces a new
        // branch here.
        return when (event) {
            is AccountActivityContract.Event.OnBackClicked -> {
                // Returning null leaves back clicks untracked.
                null
            }
            is AccountActivityContract.Event.OnRefreshClicked -> {
                TrackedEvent(
                    name = "account_activity_refresh"
                )
            }
        }
    }
}
