package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.countries.Country

class CreateVerificationSessionUseCase(
    private val repository: VerificationRepositoryContract
) {
    /**
     * Arguments are forwarded by position, so the neighbouring String? fields must stay in the
     * contract's order or values swap without error. Skipping pepAccepted requires naming the
     * later arguments.
     */
    suspend operator fun invoke(
        levelId: String,
        subtypeId: String,
        fullName: String?,
        country: Country?,
        pepAccepted: Boolean = false,
        firstname: String?,
        lastname: String?,
        dateOfBirth: String?,
        documentNumber: String?
    ) =
        repository.generateRequest(
            levelId,
            subtypeId,
            fullName,
            country,
            pepAccepted,
            firstname,
            lastname,
            dateOfBirth,
            documentNumber
        )
}
