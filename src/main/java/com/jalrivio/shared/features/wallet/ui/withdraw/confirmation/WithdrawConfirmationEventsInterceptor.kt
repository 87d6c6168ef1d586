/*
 * Turns confirmation-screen events into analytics records; the view model installs it as its
 * interceptor, and it returns a TrackedEvent or null for each event.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw.confirmation

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class WithdrawConfirmationEventsInterceptor :
    EventsInterceptor<WithdrawConfirmationContract.Event, WithdrawConfirmationContract.State> {

    override fun track(
        event: WithdrawConfirmationContract.Event,
        state: WithdrawConfirmationContract.State
    ) = when (event) {

        WithdrawConfirmationContract.Event.OnProcessClicked ->
            TrackedEvent(name = "withdraw_confirmation_submit")

        // Back presses and code keystrokes are not tracked; this expression-bodied when must cover
        // every Event, so a new event needs a branch here.
        WithdrawConfirmationContract.Event.OnBackClicked,
        is WithdrawConfirmationContract.Event.OnExtraStepVerificationCodeTyped ->
            null
    }
}
