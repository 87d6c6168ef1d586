/*
 * Holds the events a listing details screen can send and the immutable state it renders from. The
 * details part of the state moves between loading, error and details forms through methods that
 * each return a new copy. The loading and error forms carry the previous listing and input
 * forward, so typed amounts and the shown listing survive a reload or a failure. Derived flags are
 * read from whichever form is current, and amount input changes only while the details form is
 * active.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

/**
 * - [UiEvent]s sent from the View - specific interactions
 * - [State] which is not only consumed by the View but also is the
 *   source of information used to handle state mutations (updates)
 *   in an MVI-like pattern
 */
class ListingDetailsContract {
  /**
   * Each event is handled against the current State; the typed-amount events carry the raw text,
   * which is passed on to the input state unparsed.
   */
  sealed class Event : UiEvent {
    object OnBackClicked : Event()
    object OnRetryClicked : Event()
    object OnShareClicked : Event()
    object OnActionClicked : Event()
    object OnTraderClicked : Event()
    object OnTagsClicked : Event()
    object OnTagsLegendClosed : Event()
    data class OnSendAmountTyped(val amount: String) : Event()
    data class OnReceiveAmountTyped(val amount: String) : Event()
    data class OnListingEditResultChanged(val createListingState: CreateListingState) : Event()
    data class OnOfferChangeStatusClicked(val listingId: String, val isEnabled: Boolean) : Event()
  }

  data class State(
    val listingId: String,
    val details: ListingDetailsState,
    val startTradeState: StartTradeState,
    val isTagsLegendVisible: Boolean,
    val createListingState: CreateListingState = CreateListingState.NONE,
    val changeStatusSuccessMsg: String? = null,
  ) : UiState {

    /**
     * The action is visible whenever a listing is known, even during loading or after an error,
     * but it is enabled only in the details form.
     */
    val isActionVisible: Boolean
      get() = details.listing != null

    // The owner may always act on the listing; others only with valid input
    val isActionEnabled: Boolean
      get() = details is ListingDetailsState.Details && (details.listing.isUserOwningListing || !details.inputState.errorExists)

    /**
     * Outside the details form this falls back to zero, so callers still get a number during
     * loading or error.
     */
    internal val openingTradeAmount: BigDecimal
      get() = if (details is ListingDetailsState.Details) details.inputState.openingTradeAmount else BigDecimal.ZERO

    val isActionLoading: Boolean
      get() = startTradeState is StartTradeState.Loading

    val isEditAllowed: Boolean
      get() = details is ListingDetailsState.Details && details.listing.isUserOwningListing

    val isInputEditable: Boolean
      get() = details is ListingDetailsState.Details

    /**
     * isLoading and isRefreshing split the loading form by whether a listing is already known: a
     * first load has none, while a reload keeps the previous one.
     */
    val isLoading: Boolean
      get() = details is ListingDetailsState.Loading && details.listing == null

    val isRefreshing: Boolean
      get() = details is ListingDetailsState.Loading && details.listing != null

    /**
     * The previous listing and input are kept in the error form, so a later success can restore
     * them.
     */
    internal fun error(error: Throwable): State {
      return copy(
        details = ListingDetailsState.Error(
          error = error,
          prevListing = details.listing,
          prevInputState = details.inputState
        )
      )
    }

    internal fun loading(): State {
      return copy(
        details = ListingDetailsState.Loading(
          prevListing = details.listing,
          prevInputState = details.inputState
        )
      )
    }

    internal fun onSendAmountTyped(amount: String): State {
      // Typing outside the details form is ignored, and the state is returned unchanged.
      val details = details as? ListingDetailsState.Details ?: return this

      return copy(
        details = details.copy(
          currentInputState = details.inputState.onSendTyped(stringAmount = amount)
        )
      )
    }

    internal fun onReceiveAmountTyped(amount: String): State {
      val details = details as? ListingDetailsState.Details ?: return this

      return copy(
        details = details.copy(
          currentInputState = details.inputState.onReceiveTyped(stringAmount = amount)
        )
      )
    }

    /**
     * The current input is reused and updated for the new listing when one exists, including input
     * carried through loading or error; otherwise input is built from the listing. The message
     * defaults to null, so a plain success clears an earlier one.
     */
    internal fun success(listing: Listing, changeStatusSuccessMsg: String? = null): State {
      return copy(
        details = ListingDetailsState.Details(
          currentListing = listing,
          currentInputState = details.inputState?.onUpdate(listing = listing) ?: InputState.from(listing = listing)
        ),
        changeStatusSuccessMsg = changeStatusSuccessMsg
      )
    }
  }
}
