package com.jalrivio.shared.domain.account.interactors

class GetPhoneVerificationInfoUseCase(private val repository: PhoneVerificationRepositoryContract) {
    suspend operator fun invoke() = repository.getPhoneVerificationInfo()
}
