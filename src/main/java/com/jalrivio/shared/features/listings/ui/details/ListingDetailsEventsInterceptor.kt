/*
 * Maps each listing details event to an analytics event, or to null for events that are not
 * tracked. The mapping reads the current state to choose the name for the action click and to fill
 * the share parameters.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class ListingDetailsEventsInterceptor :
  EventsInterceptor<ListingDetailsContract.Event, ListingDetailsContract.State> {
  override fun track(
    event: ListingDetailsContract.Event,
    state: ListingDetailsContract.State
  ): TrackedEvent? {
    // The when is used as the return value over the sealed Event, so it must cover every subclass,
    // and a new event needs a branch here to compile.
    return when (event) {
      is ListingDetailsContract.Event.OnBackClicked -> null
      is ListingDetailsContract.Event.OnListingEditResultChanged -> null
      is ListingDetailsContract.Event.OnOfferChangeStatusClicked -> null
      is ListingDetailsContract.Event.OnReceiveAmountTyped -> null
      is ListingDetailsContract.Event.OnRetryClicked -> null
      is ListingDetailsContract.Event.OnSendAmountTyped -> null
      is ListingDetailsContract.Event.OnActionClicked -> {
        // For example, an owner in the details form is tracked as edit, but during loading
        // isEditAllowed is false, so the same click is tracked as start trade.
        val action = if (state.isEditAllowed) "listing_details_edit" else "listing_details_start_trade"

        TrackedEvent(name = action)
      }
      is ListingDetailsContract.Event.OnShareClicked -> {
        // If the state is not in the details form, or an id is missing, the parameter is sent as
        // an empty string rather than being left out.
        TrackedEvent(
          name = "listing_details_share",
          params = mapOf(
            "crypto" to ((state.details as? ListingDetailsState.Details)?.listing?.crypto?.id ?: ""),
            "payment" to ((state.details as? ListingDetailsState.Details)?.listing?.paymentMethod?.id ?: ""),
          ),
        )
      }
      is ListingDetailsContract.Event.OnTraderClicked -> TrackedEvent(name = "listing_details_trader_profile")
      is ListingDetailsContract.Event.OnTagsClicked -> TrackedEvent(name = "listing_details_tags")
      is ListingDetailsContract.Event.OnTagsLegendClosed -> TrackedEvent(name = "listing_details_tags_close")
    }
  }
}
