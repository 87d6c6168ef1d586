/*
 * Fetches payment methods, passing forceRefresh on as the repository's refresh flag; both default
 * to false.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Get all currently available payment methods
 */
public class GetPaymentMethodsUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(forceRefresh: Boolean = false): Result<List<PaymentMethod>> =
        repository.getPaymentMethods(forceRefresh)
}
