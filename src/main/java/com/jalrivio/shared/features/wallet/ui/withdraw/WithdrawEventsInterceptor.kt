/*
 * Turns withdraw-screen UI events into analytics events. Most carry the id of the crypto in the
 * current balance as their "crypto" parameter. Fee selection reads the loaded fee list in the
 * state, and a scan result reports only which optional parts were present. State-transition and
 * internal-screen tracking use the EventsInterceptor defaults unchanged. Typing, navigation,
 * option picking, retries and code-step events return null, so they are not tracked.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract.Event
import com.jalrivio.shared.features.wallet.ui.withdraw.WithdrawContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

class WithdrawEventsInterceptor : EventsInterceptor<Event, State> {
    /**
     * Passes straight to the interface default; no state-change events are defined for this
     * screen.
     */
    override fun track(state: State?, newState: State): TrackedEvent? =
        super.track(state, newState)

    override fun trackInternalScreen(state: State?, newState: State): TrackableScreen? =
        super.trackInternalScreen(state, newState)

    /**
     * The when has no else branch, so adding a new Event subtype fails to compile until it is
     * placed in a tracked branch or the no-op list.
     */
    override fun track(event: Event, state: State): TrackedEvent? {
        when (event) {
            is Event.OnAddressScannerClicked -> {
                return TrackedEvent(
                    name = "withdraw_address_scanner",
                    params = mapOf("crypto" to state.balance.crypto.id)
                )
            }
            is Event.OnCalculateFeesClicked -> {
                return TrackedEvent(
                    name = "calculate_fees", params = mapOf("crypto" to state.balance.crypto.id)
                )
            }
            is Event.OnUseMaxClicked -> {
                return TrackedEvent(
                    name = "withdraw_max_value",
                    params = mapOf("crypto" to state.balance.crypto.id)
                )
            }
            is Event.OnWithdrawFeeSelected -> {
                // event.index is read against the loaded fee list, so an index of 1 reports the
                // second fee's type name; in Loading, None or Error the type parameter is sent
                // blank.
                val type = when (val fees = state.fees) {
                    is WithdrawFeesState.Fees -> {
                        fees.fees.fees[event.index].type.name
                    }
                    WithdrawFeesState.Loading,
                    WithdrawFeesState.None,
                    is WithdrawFeesState.Error -> ""
                }

                return TrackedEvent(
                    name = "withdraw_fee", params = mapOf("type" to type)
                )
            }
            is Event.OnReplaceWithAlternativeAmountClicked -> {
                return TrackedEvent(
                    name = "withdraw_alternative_max_amount",
                    params = mapOf("crypto" to state.balance.crypto.id)
                )
            }
            is Event.OnLearnMoreClicked -> {
                // Sent with no parameters, unlike the other clicks.
                return TrackedEvent("withdraw_erc20_url")

            }
            is Event.OnScannedResultReceived -> {
                // Only sends flags saying whether an amount and a prefix were scanned, never the
                // scanned values.
                return TrackedEvent(
                    name = "withdraw_scanned_address",
                    params = mapOf(
                        "hasAmount" to (event.scanned.amount != null),
                        "hasPrefix" to (event.scanned.prefix != null)
                    )
                )
            }
            is Event.OnAddressTyped,
            is Event.OnBeneficiaryFullNameTyped,
            is Event.OnAmountTyped,
            is Event.OnBackClicked,
            is Event.OnCustodialWalletOptionSelected,
            is Event.OnWithdrawYourselfOptionSelected,
            is Event.OnVaspProviderPickerClicked,
            is Event.OnVaspProviderPickerSelected,
            is Event.OnWithdrawSetFees,
            is Event.OnWithdrawSetBeneficiaryInfo,
            is Event.OnRetry,
            is Event.OnWithdrawTwoFactorCodeTyped,
            is Event.OnWithdrawCodeStepSubmit,
            is Event.OnWithdrawEmailCodeTyped,
            is Event.OnAmountSwapValuesClicked,
            is Event.OnTagTyped -> {
            }
        }
        // Reached only from the untracked-event branch.
        return null
    }
}
