/*
 * Models the listing details screen as one of four states, each exposing listing and inputState so
 * the UI can read them without checking the subtype. Loading and Error pass the previous values
 * through, so the last shown data survives a reload or failure, while None has both null.
 */
package com.jalrivio.shared.features.listings.ui.details

import com.jalrivio.shared.domain.listings.Listing

/**
 * UI state of the listing details.
 */
sealed class ListingDetailsState {
    abstract val listing: Listing?
    abstract val inputState: InputState?

    object None : ListingDetailsState() {
        override val listing: Listing? = null
        override val inputState: InputState? = null
    }

    data class Loading(
        private val prevListing: Listing?,
        private val prevInputState: InputState?,
    ) : ListingDetailsState() {
        override val listing: Listing? = prevListing
        override val inputState: InputState? = prevInputState
    }

    data class Error(
        val error: Throwable,
        private val prevListing: Listing?,
        private val prevInputState: InputState?,
    ) : ListingDetailsState() {
        override val listing: Listing? = prevListing
        override val inputState: InputState? = prevInputState
    }

    /**
     * The only state whose overrides are non-null, narrowing the base types.
     */
    data class Details(
        private val currentListing: Listing,
        private val currentInputState: InputState,
    ) : ListingDetailsState() {
        override val listing: Listing = currentListing
        override val inputState: InputState = currentInputState
    }
}
