/*
 * Disables the listing when disable is true and enables it otherwise, then returns the Offers from
 * the repository.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.result.Result

class ChangeListingIdStatusUseCase constructor(private val repository: ListingsRepositoryContract) {

    suspend operator fun invoke(listingID: String, disable: Boolean): Result<Offers> {
        val result: Result<Offers> = if (disable) {
            repository.disableListing(listingID)
        } else {
            repository.enableListing(listingID)
        }

        // A failure is rewrapped unchanged. A cast that throws is returned as a failure instead of
        // escaping.
        return if (result.isSuccess) {
            try {
                Result.success(result.value as Offers)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else Result(result.value)
    }
}
