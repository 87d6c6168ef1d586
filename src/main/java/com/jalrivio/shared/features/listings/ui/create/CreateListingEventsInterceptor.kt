/*
 * Turns create-listing UI events and step changes into analytics events. The first track maps
 * selection events to TrackedEvent names, carrying the chosen value or "none" when the selection
 * is null. It returns null for typing, navigation and the remaining events. The second track
 * compares the previous and new State and reports a screen event only when currentStep differs.
 * Which step flag is true on the new state picks the event name.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.Event
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.Event.*
import com.jalrivio.shared.features.listings.ui.create.CreateListingContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class CreateListingEventsInterceptor :
    EventsInterceptor<Event, State> {

    /**
     * The when is an expression with no else branch, so it must cover every Event subtype and a
     * new subtype will not compile until it is mapped here or added to the null group.
     */
    override fun track(event: Event, state: State): TrackedEvent? {
        return when (event) {
            is OnCountrySelected ->
                TrackedEvent("create_listing_country", mapOf("country" to (event.country?.isoCode ?: "none")))
            is OnBlockCountriesSelectionClicked ->
                TrackedEvent("create_listing_country_select")
            is OnCryptoSelected ->
                TrackedEvent("create_listing_crypto", mapOf("crypto" to (event.crypto?.id ?: "none")))
            is OnCryptoSelectionClicked ->
                TrackedEvent("create_listing_crypto_select")
            is OnListingTypeSelected ->
                TrackedEvent("create_listing_listing_type", mapOf("listing_type" to event.listingType.toString()))
            is OnListingTypeSelectionClicked ->
                TrackedEvent("create_listing_listing_type_select")
            is OnCurrencySelected ->
                TrackedEvent("create_listing_currency", mapOf("currency" to (event.currency?.id ?: "none")))
            is OnCurrencySelectionClicked ->
                TrackedEvent("create_listing_currency_select")
            is OnPaymentMethodSelected ->
                TrackedEvent("create_listing_payment", mapOf("payment" to (event.paymentMethod?.id ?: "none")))
            is OnPaymentMethodSelectionClicked ->
                TrackedEvent("create_listing_payment_select")
            is OnUpdatePriceAutomaticallyChecked ->
                TrackedEvent("create_listing_id", mapOf("enabled" to event.isChecked))
            is OnFeeSelected ->
                TrackedEvent("fee_selected", mapOf("name" to event.fee.title))
            is OnTagCheckChanged ->
                TrackedEvent("tag_check_changed", mapOf("name" to event.tag.name, "enabled" to event.isChecked,))
            is OnBackClicked,
            is OnDescriptionTyped,
            is OnAutomaticTradeMsgTyped,
            is OnLocationTyped,
            is OnMarginTyped,
            is OnMaxAmountTyped,
            is OnMinAmountTyped,
            is OnNextClicked,
            is OnPaymentWindowTyped,
            is OnPrevClicked,
            is OnBlockCountriesSelected,
            is OnRemoveBlockedCountry,
            is OnMarginRateSwapClicked,
            is OnRetryFromError,
            -> null
        }
    }

    override fun track(prevState: State?, newState: State): TrackedEvent? {
        // check if step changes.
        if (prevState?.currentStep == newState.currentStep)
            return null

        // step has changed.
        return when {
            // The flags are checked in this order, so if several are true the first wins. If none
            // is true, nothing is tracked even though the step changed.
            newState.isChoosingCoin -> TrackedEvent("create_listing_choose_coin")
            newState.isEditingRate -> TrackedEvent("create_listing_rates")
            newState.isEditingFees -> TrackedEvent("create_listing_fees")
            newState.isEditingDescription -> TrackedEvent("create_listing_description")
            else -> null
        }
    }
}
