package com.jalrivio.shared.domain.verification.interactors

class ContinueVerificationSession(
    val repository: VerificationRepositoryContract
) {
    /**
     * Forwards sessionId unchanged; the result is the repository's.
     */
    suspend operator fun invoke(sessionId: String) =
        repository.continueSession(sessionId)
}
