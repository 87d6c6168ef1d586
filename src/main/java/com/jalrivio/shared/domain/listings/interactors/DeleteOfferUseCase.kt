/*
 * Deletes a listing through the repository, passing only the given offer's id.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Offer

class DeleteOfferUseCase constructor(private val repository: ListingsRepositoryContract) {
    suspend operator fun invoke(
        offer: Offer,
    ) = repository.deleteListing(offer.id)
}
