package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.PhoneNumber

/**
 * Every method returns Any?, so callers must cast to the real type.
 */
interface PhoneVerificationRepositoryContract {

    suspend fun getPhoneVerificationInfo(): Any?

    suspend fun attachPhoneForVerification(number: PhoneNumber): Any?

    suspend fun retrySendSMSCode(phone: PhoneNumber): Any?

    suspend fun verifyPhone(code: String): Any?
}
