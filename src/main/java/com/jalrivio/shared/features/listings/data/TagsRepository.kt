/*
 * Fetches tags for a payment method from the API with the session's CSRF token and returns them as
 * a Result of domain tags.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.listings.interactors.TagsRepositoryContract
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract

class TagsRepository(
    private val tagsApi: TagsApi,
    private val sessionRepository: SessionRepositoryContract
) : TagsRepositoryContract {
    override suspend fun getTags(method: PaymentMethod): Result<List<Tag>> {
        val result = tagsApi.getTags(
            sessionRepository.csrf,
            method
        )
        //Process result
        return if (result.isSuccess) {
            // Cast and conversion are guarded so a non-TagsRaw body or a failing mapping yields a
            // failure Result rather than an exception.
            try {
                Result.success((result.value as TagsRaw).toTags())
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
        } else Result(result.value)
    }
}
