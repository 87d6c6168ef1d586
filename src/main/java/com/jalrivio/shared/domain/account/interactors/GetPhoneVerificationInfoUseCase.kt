package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through; the verification info comes back untyped as Any?.
 */
class GetPhoneVerificationInfoUseCase(private val repository: PhoneVerificationRepositoryContract) {
    suspend operator fun invoke() = repository.getPhoneVerificationInfo()
}
