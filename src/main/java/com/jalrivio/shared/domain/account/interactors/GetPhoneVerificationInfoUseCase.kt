/*
 * Reads the phone verification info from the phone repository and returns its Result unmapped.
 */
package com.jalrivio.shared.domain.account.interactors

/**
 * Pass-through to the repository.
 */
class GetPhoneVerificationInfoUseCase(private val repository: PhoneVerificationRepositoryContract) {
    suspend operator fun invoke() = repository.getPhoneVerificationInfo()
}
