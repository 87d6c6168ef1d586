/*
 * Attaches a phone number for verification by forwarding it unchanged to the phone repository.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.PhoneNumber

class AttachPhoneForVerificationUseCase(
        private val repository: PhoneVerificationRepositoryContract
) {
    operator suspend fun invoke(number: PhoneNumber) =
            repository.attachPhoneForVerification(number)
}
