/*
 * Use case passing an Int premium-card KYC value for a payment method straight to the repository;
 * callers need a coroutine.
 */
package com.jalrivio.shared.domain.payments

class SaveNeedPremiumCardKycUseCase(private val repository: DefinitionsRepositoryContract) {
    suspend operator fun invoke(needPremiumCardKyc: Int, paymentMethod: String) =
        repository.saveNeedPremiumCardKYC(needPremiumCardKyc, paymentMethod)
}
