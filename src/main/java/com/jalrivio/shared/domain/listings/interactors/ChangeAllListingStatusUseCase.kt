package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.result.Result

class ChangeAllListingStatusUseCase constructor(private val repository: ListingsRepositoryContract) {

    suspend operator fun invoke(enable: Boolean): Result<Offers> {
        val focusedEntityID: String = ""
        // True whether enabling or disabling, and paired with an empty id for every call.
        val disableAllListings: Boolean = true

        val result = if (enable) {
            repository.enableListing(focusedEntityID, disableAllListings)
        } else {
            repository.disableListing(focusedEntityID, disableAllListings)
        }

        // A failed result is rewrapped with its value unchanged. A failed cast is returned
        // as a failure rather than thrown.
        return if (result.isSuccess) {
            try {
                Result.success(result.value as Offers)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else Result(result.value)
    }
}
