/*
 * Maps deposit screen events to analytics events. It reads state only to attach the crypto id when
 * the address is copied.
 */
package com.jalrivio.shared.features.wallet.ui.deposit

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract.Event
import com.jalrivio.shared.features.wallet.ui.deposit.DepositContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class DepositEventsInterceptor : EventsInterceptor<Event, State> {
    /**
     * Returning null leaves tab selection untracked. The exhaustive when over the sealed Event
     * forces a decision for each new event.
     */
    override fun track(event: Event, state: State): TrackedEvent? = when (event) {
        is Event.OnAddressCopyClicked ->
            TrackedEvent("deposit_address_copy", mapOf("crypto" to state.crypto.id))

        is Event.OnDoneClicked ->
            TrackedEvent("deposit_done")

        is Event.OnRetryClicked ->
            TrackedEvent("deposit_refresh")

        is Event.OnTagCopyClicked ->
            TrackedEvent("deposit_tag_copy")

        is Event.OnCustodialWarningConsentClicked ->
            TrackedEvent("deposit_custodial_consent")

        is Event.OnTabTypeTokenSelected -> null
    }
}
