package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.countries.Country

class CreateVerificationSessionUseCase(
    private val repository: VerificationRepositoryContract
) {
    /**
     * Arguments are forwarded by position, so the neighbouring String? name fields must stay in
     * the contract's order or values swap without error. Skipping isRetry requires naming the
     * later arguments.
     */
    suspend operator fun invoke(
        levelId: String,
        documentSubtypeId: String,
        nationalId: String?,
        country: Country?,
        isRetry: Boolean = false,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        email: String?
    ) =
        repository.generateRequest(
            levelId,
            documentSubtypeId,
            nationalId,
            country,
            isRetry,
            firstName,
            lastName,
            middleName,
            email
        )
}
