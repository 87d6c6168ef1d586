package com.jalrivio.shared.domain.payments

/**
 * Get all currently available crypto currencies
 */
public class GetCryptosUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    /**
     * Delegates straight to the repository; nothing is filtered here.
     */
    public suspend operator fun invoke(): List<Crypto> = repository.getCryptos()
}
