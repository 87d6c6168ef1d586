/*
 * Exposes getCurrencies through invoke, passing on the repository's Result, including any failure,
 * unchanged.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Get all currently available fiat currencies
 */
public class GetCurrenciesUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): Result<List<Currency>> = repository.getCurrencies()
}
