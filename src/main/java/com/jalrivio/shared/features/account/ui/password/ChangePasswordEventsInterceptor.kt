/*
 * Decides which change-password events yield an analytics event for the shared events-interceptor
 * contract. Only a submit click produces a TrackedEvent, and every other event returns null.
 */
package com.jalrivio.shared.features.account.ui.password

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnBackClicked
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnCurrentPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnNewPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnReenterPasswordTyped
import com.jalrivio.shared.features.account.ui.password.ChangePasswordContract.Event.OnSubmitClicked
import com.jalrivio.shared.viewmodel.EventsInterceptor

class ChangePasswordEventsInterceptor :
    EventsInterceptor<ChangePasswordContract.Event, ChangePasswordContract.State> {
    override fun track(
        event: ChangePasswordContract.Event,
        state: ChangePasswordContract.State,
    ): TrackedEvent? = when (event) {
        is OnSubmitClicked -> TrackedEvent("password_change_submit")
        is OnBackClicked,
        is OnCurrentPasswordTyped,
        is OnNewPasswordTyped,
        is OnReenterPasswordTyped,
        -> null
    }
}
