/*
 * Fetches a listing's editable details by id and returns the repository's result unchanged.
 */
package com.jalrivio.shared.domain.listings.interactors

class GetEditListingDetailsUseCase constructor(private val repository: ListingsRepositoryContract) {
    suspend operator fun invoke(listingId: String) =
        repository.getEditListingDetails(listingId)
}
