/*
 * Exposes getCryptos through invoke, returning the repository's Result as is, success or failure.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.result.Result

/**
 * Get all currently available crypto currencies
 */
public class GetCryptosUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend operator fun invoke(): Result<List<Crypto>> = repository.getCryptos()
}
