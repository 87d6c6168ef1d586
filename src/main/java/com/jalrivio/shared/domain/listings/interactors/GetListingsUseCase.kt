/*
 * Fetches listings that match a filter; callers use listings() because there is no invoke
 * operator.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.ListingsFilter

class GetListingsUseCase constructor(private val repository: ListingsRepositoryContract) {
    suspend fun listings(listingFilter: ListingsFilter) =
        repository.getListings(listingFilter)
}
