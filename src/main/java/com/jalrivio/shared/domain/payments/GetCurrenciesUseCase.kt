package com.jalrivio.shared.domain.payments

/**
 * Get all currently available fiat currencies
 */
public class GetCurrenciesUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    /**
     * Returns the repository list as is, without filtering.
     */
    public suspend operator fun invoke(): List<Currency> = repository.getCurrencies()
}
