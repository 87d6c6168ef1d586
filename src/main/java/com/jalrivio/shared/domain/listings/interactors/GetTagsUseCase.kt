/*
 * Fetches the tags allowed for a payment method by passing the call straight to the tags
 * repository and returning its Result as is.
 */
package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.result.Result

/**
 * Keeps no state, so each invoke calls the repository again, and any caching or failure handling
 * happens there.
 */
class GetTagsUseCase(private val repository: TagsRepositoryContract) {
    /**
     * Get tags for offer
     *
     * @param method - payment method
     */
    suspend operator fun invoke(method: PaymentMethod): Result<List<Tag>> = repository.getTags(method)

}
