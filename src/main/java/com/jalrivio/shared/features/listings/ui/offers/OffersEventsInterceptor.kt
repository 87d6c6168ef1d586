/*
 * Turns each offers-screen event into an analytics TrackedEvent, or into null when the event is
 * not tracked. Some params come from the event itself and one comes from the screen state. The
 * when expression has no else branch, so adding an Event subtype means adding a branch here.
 */
package com.jalrivio.shared.features.listings.ui.offers

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.listings.ui.offers.OffersContract.Event.*
import com.jalrivio.shared.viewmodel.EventsInterceptor

class OffersEventsInterceptor :
    EventsInterceptor<OffersContract.Event, OffersContract.State> {
    /**
     * The null branch lists the events that are never tracked. The expanded and status params
     * report the opposite of the current flag: with isExpanded false, the toggle logs
     * expanded=true. A null tradeType is logged as "all", and a missing crypto or payment method
     * is logged as "none".
     */
    override fun track(event: OffersContract.Event, state: OffersContract.State): TrackedEvent? {
        return when (event) {

            is OnFilterCurrencyClicked,
            is OnFilterCurrencySelected,

            is OnDeleteOfferClicked,
            is OnOffersFilterSelected,
            is OnOffersFiltersClicked,
            is OnAllOffersChangeStatus,
            is OnCreateListingUpdated,
            is OnSearchTermSubmitted,
            is OnFilterActiveChanged,
            is OnFilterEnabledDisabledChanged,
            is OnRefresh -> null

            is OnCreateListingClicked -> TrackedEvent(
                name = "my_offers_create_listing",
            )

            is OnFiltersExpandToggled -> TrackedEvent(
                name = "my_offers_filters_expand_toggle",
                params = mapOf("expanded" to !state.filterState.isExpanded)
            )

            is OnOfferChangeStatusClicked -> TrackedEvent(
                name = "my_offers_change_status",
                params = mapOf("status" to !event.offer.isEnabled)
            )

            is OnOfferClicked -> TrackedEvent(
                name = "my_offers_listing_view",
            )

            is OnOfferEditClicked -> TrackedEvent(
                name = "my_offers_listing_edit",
            )

            is OnTradeTypeSelected -> TrackedEvent(
                name = "my_offers_trade_type",
                params = mapOf("type" to (event.tradeType?.toString() ?: "all"))
            )

            is OnCryptoSelectClicked -> TrackedEvent(
                name = "my_offers_crypto_select",
            )

            is OnCryptoSelected -> TrackedEvent(
                name = "my_offers_crypto",
                params = mapOf("crypto" to (event.crypto?.id ?: "none"))
            )

            is OnPaymentMethodSelectClicked -> TrackedEvent(
                name = "my_offers_payment_select",
            )

            is OnPaymentMethodSelected -> TrackedEvent(
                name = "my_offers_payment",
                params = mapOf("payment" to (event.paymentMethod?.id ?: "none"))
            )

            is OnCustodialWarningClicked -> TrackedEvent(
                name = "my_offers_custodial_verify",
            )
        }
    }
}
