/*
 * Offers the categories either as the repository's Result via invoke or as a plain list.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Return all currently supported payment methods categories.
 */
public class GetPaymentMethodsCategoriesUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): Result<List<PaymentMethodCategory>> = repository.getPaymentMethodsCategories()

    public suspend fun getCategories(): List<PaymentMethodCategory> {
        val result = invoke()
        // When getOrNull yields null, an empty list is returned, so callers cannot tell that case
        // from a successful empty one.
        return result.getOrNull() ?: emptyList()
    }
}
