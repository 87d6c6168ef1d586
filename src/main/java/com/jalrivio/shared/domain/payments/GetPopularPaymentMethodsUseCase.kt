package com.jalrivio.shared.domain.payments

/**
 * Get popular payment methods
 */
public class GetPopularPaymentMethodsUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    /**
     * Read side only; storing goes through storePopularPaymentMethods.
     */
    public suspend operator fun invoke(): List<PopularPaymentMethod> = repository.getPopularPaymentMethods()
}
