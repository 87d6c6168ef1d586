/*
 * Invoking this forwards to getVirtualCardPremiumKycDocumentType and returns the repository's
 * result as is.
 */
package com.jalrivio.shared.domain.payments

class GetVirtualCardPremiumKycDocumentTypeUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.getVirtualCardPremiumKycDocumentType()
}
