package com.jalrivio.shared.domain.listings.interactors

import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.result.Result

/**
 * Tags are specific to one payment method, so a different method can give a different set.
 */
interface TagsRepositoryContract {
    /**
     * Gets list of allowed tags for a given payment method
     *
     * @param [method] Payment method
     * @return Result<List<Tag>>
     */
    suspend fun getTags(method: PaymentMethod): Result<List<Tag>>
}
