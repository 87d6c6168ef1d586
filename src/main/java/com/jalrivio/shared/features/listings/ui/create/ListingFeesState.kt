/*
 * Load state of the fee list: Loading, Success with the fees (possibly empty), or Error with its
 * cause.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.listings.Fee

sealed class ListingFeesState {

    object Loading : ListingFeesState()

    data class Success(
        val fees: List<Fee>,
    ) : ListingFeesState()

    data class Error(
        val throwable: Throwable
    ) : ListingFeesState()

}
