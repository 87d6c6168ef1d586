/*
 * Reads popular payment methods; unlike the popular country and currency getters, this one wraps
 * its list in Result.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Get popular payment methods
 */
public class GetPopularPaymentMethodsUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): Result<List<PopularPaymentMethod>> = repository.getPopularPaymentMethods()
}
