/*
 * Holds the listings screen's immutable state and the events the screen can emit. The list shown
 * and its paging status live in State: nextPagingResult together with listings and lastPage drives
 * every derived loading, refreshing and empty flag. loading(page) records a request in flight, and
 * onNextPage or onNextPageError replaces it with the outcome. Each transition returns a copy, so
 * the caller must keep the returned State. Event is the sealed set of user actions and lifecycle
 * signals, some carrying the chosen filter values.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.listings.ListingsPageResult
import com.jalrivio.shared.domain.listings.Sorting
import com.jalrivio.shared.domain.navigation.listings.CreateListingState
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import com.jalrivio.shared.domain.payments.PopularPaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.viewmodel.Effect
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object ListingsContract {
    data class State(
        val filtersState: ListingsFiltersState,
        val listings: List<Listing> = listOf(),
        val totalListings: Int = 0,
        val nextPagingResult: ListingsPagingResult = ListingsPagingResult.None,
        val lastPage: Int = 0,
        val createListingState: Effect<CreateListingState> = Effect(CreateListingState.NONE),
        val isNotificationPermissionAccepted: Boolean = true,
        val onBoardingState: OnBoardingState,
        val isTransferWisePaymentMethodWarningVisible: Boolean = false,
    ) : UiState {
        val isUserOnboarding: Boolean
            get() = onBoardingState.isVisible
        /**
         * True only when a request is pending and nothing is displayed yet, so it covers the first
         * load rather than later pages.
         */
        val isLoading: Boolean
            get() = nextPagingResult is ListingsPagingResult.Loading && listings.isEmpty()
        /**
         * A page 1 request while items are already shown counts as a refresh. For example, with 20
         * listings and loading(1), isRefreshing is true and isLoading is false.
         */
        val isRefreshing: Boolean
            get() = nextPagingResult is ListingsPagingResult.Loading && listings.isNotEmpty() && nextPagingResult.forPage == 1
        val isNextPageAvailable: Boolean
            get() = nextPagingResult is ListingsPagingResult.Success && nextPagingResult.hasNextPage
        /**
         * Requires the requested page to lie beyond the last loaded one. With lastPage 2,
         * loading(3) makes this true, while loading(1) does not. When listings is empty, isLoading
         * takes precedence and this stays false.
         */
        val isNextPageLoading: Boolean
            get() = !isLoading && nextPagingResult is ListingsPagingResult.Loading && nextPagingResult.forPage > lastPage
        /**
         * Only a successful response with no items counts as empty, so a pending request or an
         * Error result never shows the empty state.
         */
        val isEmpty: Boolean
            get() = !isLoading && listings.isEmpty() && nextPagingResult is ListingsPagingResult.Success

        /**
         * Keeps listings and lastPage unchanged, so items already loaded stay visible after a
         * failed page.
         */
        fun onNextPageError(error: Throwable): State = copy(
            nextPagingResult = ListingsPagingResult.Error(error)
        )

        fun loading(page: Int): State = copy(
            nextPagingResult = ListingsPagingResult.Loading(page)
        )

        fun onUpdate(listings: List<Listing>): State = copy(listings = listings)

        /**
         * The listings argument is the list to extend. Page 1 replaces it with the page's items,
         * and later pages append to it. For example, current ids A,B plus page 2 items B,C gives
         * A,B,C, and lastPage becomes 2.
         */
        fun onNextPage(pageResult: ListingsPageResult, listings: List<Listing>): State = copy(
            listings = if (pageResult.currentPage == 1) {
                pageResult.items
            } else {
                // Append only the listings whose ids are not already present
                listings.toMutableList().apply {
                    // Only ids already in the current list are filtered out. Repeats inside
                    // pageResult.items itself are kept.
                    val currentIds = listings.map { listing -> listing.id }
                    val newListings = pageResult.items.filter { it.id !in currentIds }
                    addAll(newListings)
                }
            },
            totalListings = pageResult.totalListings,
            nextPagingResult = ListingsPagingResult.Success(
                filter = pageResult.filter,
                hasNextPage = pageResult.hasNextPage,
                pageLimit = pageResult.pageLimit
            ),
            lastPage = pageResult.currentPage
        )

        /**
         * Delegates to the UiState default, so the log output is unchanged.
         */
        override fun logMessage(): String {
            return super.logMessage()
        }
    }

    /**
     * Parameterless events are data objects, so they compare equal by type and print their own
     * name.
     */
    sealed class Event : UiEvent {
        data object OnCloseClicked : Event()
        data object OnOnboardingWelcomeClicked : Event()
        data object OnOnboardingSkipClicked : Event()
        data class OnSearchTermTyped(val searchTerm: String) : Event()
        data object OnNextPageRequested : Event()
        data object OnRefresh : Event()
        /**
         * Sets the listing type, crypto and payment method in a single event instead of three
         * separate selections.
         */
        data class OnFilterDetailsBulkChange(
            val listingType: ListingType,
            val crypto: Crypto?,
            val paymentMethod: PaymentMethod?
        ) : Event()

        data object OnFilterMoreClicked : Event()
        data object OnBackClicked : Event()
        data object OnChangeToForeground : Event()
        data object OnPaymentMethodWarningConsent : Event()
        data class OnFilterTypeSelected(val listingType: ListingType) : Event()
        data object OnFilterTypeClicked : Event()
        data object OnFilterCryptoClicked : Event()
        data object OnFilterClearClicked : Event()
        data class OnFilterCryptoSelected(val crypto: Crypto?) : Event()
        data class OnFilterAmountChanged(val amountFilter: String) : Event()
        data object OnFilterCurrencyClicked : Event()
        data class OnFilterCurrencySelected(val currency: Currency?) : Event()
        data object OnFilterSortingClicked : Event()
        data class OnFilterSortingSelected(val sorting: Sorting) : Event()
        data object OnFilterTagsClicked : Event()
        data class OnPopularPaymentMethodClicked(val popularPaymentMethod: PopularPaymentMethod) :
            Event()

        data class OnFilterTagSelected(val tag: Tag?) : Event()
        data object OnFilterClearAllFilterPills : Event()
        data object OnFilterCountryClicked : Event()
        data class OnFilterCountrySelected(val country: Country?) : Event()
        /**
         * Carries the country and the currency together, and either one may be null.
         */
        data class OnFilterCountryAndCurrencySelected(
            val country: Country?,
            val currency: Currency?
        ) : Event()

        data object OnFilterPaymentMethodClicked : Event()
        data class OnFilterPaymentMethodSelected(val paymentMethod: PaymentMethod?) : Event()
        data class OnFilterPaymentMethodCategoryClicked(val paymentMethodCategory: PaymentMethodCategory) :
            Event()

        data class OnFilterClearPaymentMethod(val paymentMethod: PaymentMethod) : Event()
        data object OnListingCreateClicked : Event()
        data class OnListingClicked(val listing: Listing) : Event()
        data object OnNotificationPermissionRequest : Event()
        data object OnMyOffersClicked : Event()
        /**
         * Carries back the CreateListingState produced by the listing creation flow.
         */
        data class OnListingCreateResult(val createListingState: CreateListingState) : Event()
    }
}
