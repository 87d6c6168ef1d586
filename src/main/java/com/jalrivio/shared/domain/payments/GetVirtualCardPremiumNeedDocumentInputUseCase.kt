/*
 * Invoking this forwards to getVirtualCardPremiumNeedDocumentInput and returns the repository's
 * result as is.
 */
package com.jalrivio.shared.domain.payments

class GetVirtualCardPremiumNeedDocumentInputUseCase(
    private val repository: DefinitionsRepositoryContract
) {
    suspend operator fun invoke() = repository.getVirtualCardPremiumNeedDocumentInput()
}
