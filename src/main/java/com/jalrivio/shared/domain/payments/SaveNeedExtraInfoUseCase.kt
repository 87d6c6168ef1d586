/*
 * Use case that forwards a needs-extra-info flag for a named payment method to the repository's
 * saveNeedExtraInfo.
 */
package com.jalrivio.shared.domain.payments

class SaveNeedExtraInfoUseCase(private val repository: DefinitionsRepositoryContract) {
    suspend operator fun invoke(needExtraInfo: Boolean, paymentMethod: String) =
        repository.saveNeedExtraInfo(needExtraInfo, paymentMethod)
}
