/*
 * Fetches one listing by offer id and returns the repository result unchanged.
 */
package com.jalrivio.shared.domain.listings.interactors

class GetListingUseCase constructor(private val repository: ListingsRepositoryContract) {
    suspend operator fun invoke(offerId: String) =
        repository.getListing(offerId)
}
