/*
 * Forwards single-item lookups to the repository unchanged; the parameter is called name here but
 * is passed as the repository's id argument. The first three return non-null types, the OrNull
 * pair nullable ones.
 */
package com.jalrivio.shared.domain.payments

/**
 * Find details for different definitions
 */
public class FindDefinitionDetailsUseCase(
    private val repository: DefinitionsRepositoryContract,
) {
    public suspend fun findCurrency(name: String): Currency = repository.findCurrency(name)

    public suspend fun findCrypto(name: String): Crypto = repository.findCrypto(name)

    public suspend fun findPaymentMethod(name: String): PaymentMethod = repository.findPaymentMethod(name)

    public suspend fun findCryptoOrNull(name: String): Crypto? = repository.findCryptoOrNull(name)

    public suspend fun findPaymentMethodOrNull(name: String): PaymentMethod? =
        repository.findPaymentMethodOrNull(name)
}
