/*
 * Returns the popular currency string from the repository unchanged, without a Result wrapper.
 */
package com.jalrivio.shared.domain.payments

/**
 * Get popular currencies
 */
public class GetPopularCurrencyUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): String = repository.getPopularCurrency()
}
