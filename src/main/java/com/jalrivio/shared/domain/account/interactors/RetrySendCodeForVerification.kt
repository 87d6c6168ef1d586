/*
 * Asks for another SMS code for the given number; the repository result is returned unchanged.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.PhoneNumber

class RetrySendCodeForVerification(
        private val repository: PhoneVerificationRepositoryContract
) {
    suspend operator fun invoke(number: PhoneNumber) =
            repository.retrySendSMSCode(number)
}
