/*
 * Load state of the listing being edited: None before a request, Loading during it, then Success
 * or Error.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.listings.EditingListing

sealed class EditListingDetails {

    object None : EditListingDetails()

    object Loading : EditListingDetails()

    data class Success(
        val listing: EditingListing
    ) : EditListingDetails()

    data class Error(
        val error: Throwable
    ) : EditListingDetails()

}
