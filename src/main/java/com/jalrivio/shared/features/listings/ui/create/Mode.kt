/*
 * Tells whether the form creates a listing or edits one; isLoading is true only while an edit's
 * details load.
 */
package com.jalrivio.shared.features.listings.ui.create

sealed class Mode {

    val isLoading: Boolean
        get() = this is Edit && editListingDetails is EditListingDetails.Loading

    object Create : Mode()

    data class Edit(
        val listingId: String,
        val editListingDetails: EditListingDetails = EditListingDetails.None
    ) : Mode()

}
