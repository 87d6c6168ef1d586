/*
 * Runs the cryptography repository's passcode challenge synchronously and returns its Result
 * unchanged.
 */
package com.jalrivio.shared.domain.auth.interactors

import com.jalrivio.shared.domain.auth.Passcode

class ChallengePasscodeUseCase(
    private val repository: CryptographyRepositoryContract,
) {
    operator fun invoke(passcode: Passcode): Result<Unit> {
        return repository.challenge(passcode)
    }
}
