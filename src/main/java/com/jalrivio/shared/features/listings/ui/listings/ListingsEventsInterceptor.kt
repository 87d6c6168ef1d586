/*
 * Turns listings-screen state changes and UI events into analytics events, returning null when
 * nothing should be reported. State-based tracking compares the previous and new state and reports
 * a filter change only when the selections that define the filter actually differ. Event-based
 * tracking gives each Event a fixed event name, and many names switch to an intro variant while
 * the user is onboarding. Parameter maps are built through ignoringNullMapOf, so unset selections
 * are left out instead of being sent as null.
 */
package com.jalrivio.shared.features.listings.ui.listings

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract.Event
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract.State
import com.jalrivio.shared.viewmodel.EventsInterceptor
import java.util.Locale

internal class ListingsEventsInterceptor : EventsInterceptor<Event, State> {
    companion object {
        private const val EVENT_INTRO_FILTERS = "listings_intro_filters"
        private const val EVENT_LISTINGS_FILTERS = "listings_filters"
    }

    override fun track(
        prevState: State?,
        newState: State
    ): TrackedEvent? =
        when {
            // The first state has nothing to compare against, so nothing is reported. This branch
            // must come first because the later branches read prevState without a null check.
            prevState == null -> null
            // While onboarding, only the onboarding selections are compared, and a change in
            // filtersState alone is not reported. Because this branch is checked before the
            // listings branch, an onboarding change never produces listings_filters.
            newState.isUserOnboarding && prevState.onBoardingState differentDefinitions newState.onBoardingState ->
                TrackedEvent(
                    EVENT_INTRO_FILTERS,
                    params = newState.onBoardingState.toFilterParams()
                )

            !prevState.isUserOnboarding && !newState.isUserOnboarding && prevState.filtersState differentDefinitions newState.filtersState ->
                TrackedEvent(
                    EVENT_LISTINGS_FILTERS,
                    params = newState.toFilterParams()
                )

            else -> null
        }

    /**
     * Only delegates to the EventsInterceptor default, so screen tracking is whatever that default
     * returns.
     */
    override fun trackInternalScreen(prevState: State?, newState: State): TrackableScreen? {
        return super.trackInternalScreen(prevState, newState)
    }

    override fun track(event: Event, state: State): TrackedEvent? {
        // The when is used as an expression and has no else branch, so this compiles only while
        // every Event case is listed. Any case added to Event needs a branch here, even if that
        // branch just joins the null group below.
        return when (event) {
            is Event.OnFilterDetailsBulkChange,
            is Event.OnListingCreateResult,
            is Event.OnMyOffersClicked,
            is Event.OnNextPageRequested,
            Event.OnFilterTagsClicked,
            is Event.OnFilterTagSelected,
            is Event.OnFilterAmountChanged,
            is Event.OnFilterCountrySelected,
            is Event.OnFilterCountryAndCurrencySelected,
            Event.OnFilterCountryClicked,
            is Event.OnPopularPaymentMethodClicked,
            Event.OnFilterClearAllFilterPills,
            is Event.OnFilterClearPaymentMethod,
            is Event.OnFilterPaymentMethodCategoryClicked,
            is Event.OnSearchTermTyped,
            Event.OnCloseClicked,
            is Event.OnPaymentMethodWarningConsent,
            is Event.OnChangeToForeground -> null

            Event.OnBackClicked -> null

            is Event.OnFilterTypeSelected -> {
                // The type is sent through toString() here, while toFilterParams sends the
                // lowercased enum name. The two events can therefore carry the same type in
                // different forms.
                if (state.isUserOnboarding) {
                    TrackedEvent(
                        name = "listings_intro_listing_type",
                        params = mapOf("type" to event.listingType.toString())
                    )
                } else {
                    TrackedEvent(
                        name = "listings_listing_type",
                        params = mapOf("type" to event.listingType.toString())
                    )
                }
            }

            is Event.OnFilterTypeClicked -> {
                TrackedEvent(
                    name = "listings_listing_type_select"
                )
            }

            is Event.OnFilterCryptoSelected -> {
                // If the crypto is null, let is skipped and the branch evaluates to null, so
                // clearing the crypto sends no event.
                event.crypto?.let {
                    if (state.isUserOnboarding) {
                        TrackedEvent(
                            name = "listings_intro_crypto",
                            params = mapOf("crypto" to it.id)
                        )
                    } else {
                        TrackedEvent(
                            name = "listings_crypto",
                            params = mapOf("crypto" to it.id)
                        )
                    }
                }
            }

            is Event.OnFilterPaymentMethodSelected -> {
                // As with crypto, a null payment method produces no event.
                event.paymentMethod?.let {
                    if (state.isUserOnboarding) {
                        TrackedEvent(
                            name = "listings_intro_payment",
                            params = mapOf("payment" to it.id)
                        )
                    } else {
                        TrackedEvent(
                            name = "listings_payment",
                            params = mapOf("payment" to it.id)
                        )
                    }
                }
            }

            is Event.OnFilterCryptoClicked -> {
                if (state.isUserOnboarding) {
                    TrackedEvent(
                        name = "listings_intro_crypto_select"
                    )
                } else {
                    TrackedEvent(
                        name = "listings_crypto_select"
                    )
                }
            }

            is Event.OnFilterPaymentMethodClicked -> {
                if (state.isUserOnboarding) {
                    TrackedEvent(
                        name = "listings_intro_payment_select"
                    )
                } else {
                    TrackedEvent(
                        name = "listings_payment_select"
                    )
                }
            }

            Event.OnFilterClearClicked -> {
                TrackedEvent(
                    name = "listings_clear_filters"
                )
            }

            Event.OnFilterCurrencyClicked -> {
                TrackedEvent(
                    name = "listings_currency_select"
                )
            }

            is Event.OnFilterCurrencySelected -> {
                // A null currency produces no event. Unlike crypto and payment, this event has no
                // intro variant, whatever the onboarding flag is.
                event.currency?.let {
                    TrackedEvent(
                        name = "listings_currency",
                        params = mapOf("currency" to it.id)
                    )
                }
            }

            // The name is chosen from the isExpanded flag in the state passed in. A value of true
            // gives filters_collapse and false gives filters_expand.
            Event.OnFilterMoreClicked -> {
                TrackedEvent(
                    name = if (state.filtersState.isExpanded) {
                        "filters_collapse"
                    } else {
                        "filters_expand"
                    }
                )
            }

            Event.OnFilterSortingClicked -> {
                TrackedEvent(
                    name = "listings_sorting_select"
                )
            }

            is Event.OnFilterSortingSelected -> {
                TrackedEvent(
                    name = "listings_sorting",
                    params = mapOf("sorting" to event.sorting.name)
                )
            }

            is Event.OnListingClicked -> {
                // The margin is passed unchanged, while the rate is first turned into a string
                // with toFormattedString(true).
                event.listing.let {
                    TrackedEvent(
                        name = "listings_listing",
                        params = mapOf(
                            "crypto" to it.crypto.id,
                            "payment" to it.paymentMethod.id,
                            "margin" to it.tradeMargin,
                            "rate" to it.rate.toFormattedString(true)
                        )
                    )
                }
            }

            is Event.OnListingCreateClicked -> {
                TrackedEvent(
                    name = "listings_create_listing"
                )
            }

            Event.OnRefresh -> {
                TrackedEvent(
                    name = "listings_refresh"
                )
            }

            Event.OnOnboardingWelcomeClicked -> {
                TrackedEvent(
                    name = "listings_intro_welcome"
                )
            }

            Event.OnOnboardingSkipClicked -> {
                TrackedEvent(
                    name = "listings_intro_skip"
                )
            }

            Event.OnNotificationPermissionRequest -> {
                TrackedEvent(
                    name = "listings_notification_permission_request"
                )
            }
        }
    }

    /**
     * Only type, crypto and payment are compared, so changes to any other OnBoardingState field
     * never trigger tracking.
     */
    private infix fun OnBoardingState.differentDefinitions(from: OnBoardingState): Boolean =
        this.listingType != from.listingType
                || this.selectedCrypto != from.selectedCrypto
                || this.selectedPaymentMethod != from.selectedPaymentMethod

    /**
     * Currency and sorting are compared on top of the onboarding fields. Changes such as
     * isExpanded are ignored, so expanding or collapsing the filters sends no listings_filters
     * event.
     */
    private infix fun ListingsFiltersState.differentDefinitions(from: ListingsFiltersState): Boolean =
        this.listingType != from.listingType
                || this.selectedCrypto != from.selectedCrypto
                || this.selectedPaymentMethod != from.selectedPaymentMethod
                || this.selectedCurrency != from.selectedCurrency
                || this.selectedSorting != from.selectedSorting

    /**
     * All three values can be null, so the map may be empty before anything is chosen. For
     * example, if only a crypto is selected, the result is {"crypto" to its id}.
     */
    private fun OnBoardingState.toFilterParams() = ignoringNullMapOf(
        "type" to this.listingType?.name?.lowercase(locale = Locale.ROOT),
        "crypto" to this.selectedCrypto?.id,
        "payment" to this.selectedPaymentMethod?.id,
    )

    private fun State.toFilterParams() = ignoringNullMapOf(
        "type" to this.filtersState.listingType.name.lowercase(locale = Locale.ROOT),
        "crypto" to this.filtersState.selectedCrypto?.id,
        "payment" to this.filtersState.selectedPaymentMethod?.id,
        "currency" to if (!this.isUserOnboarding) this.filtersState.selectedCurrency?.id else null,
        "sorting" to if (!this.isUserOnboarding) this.filtersState.selectedSorting.name.lowercase(
            locale = Locale.ROOT
        ) else null
    )

    // Builds a map from the given pairs, skipping those whose value is null.
    private fun <K, V> ignoringNullMapOf(vararg pairs: Pair<K, V?>): Map<K, V> {
        // When a key appears more than once, the last non-null value wins. For example, ("a" to 1,
        // "a" to null) gives {a=1}, and ("a" to 1, "a" to 2) gives {a=2}.
        val map = mutableMapOf<K, V>()
        for (pair in pairs) {
            val value = pair.second
            if (value != null) {
                map[pair.first] = value
            }
        }
        // toMap returns a separate map, so the mutable working map is not exposed to callers.
        return map.toMap()
    }
}
