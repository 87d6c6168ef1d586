/*
 * Declares the phone verification operations: reading the current verification info, attaching a
 * number, sending the SMS code again for a number, and verifying a received code. Each phone use
 * case in this package forwards one of these calls unchanged.
 */
package com.jalrivio.shared.domain.account.interactors

import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.account.PhoneVerificationAttachmentResult
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.account.PhoneVerificationResult
import com.jalrivio.shared.domain.result.Result

interface PhoneVerificationRepositoryContract {
    suspend fun getPhoneVerificationInfo(): Result<PhoneVerificationInfo>

    suspend fun attachPhoneForVerification(number: PhoneNumber): Result<PhoneVerificationAttachmentResult>

    suspend fun retrySendSMSCode(number: PhoneNumber): Result<PhoneVerificationAttachmentResult>

    suspend fun verifyPhone(code: String): Result<PhoneVerificationResult>
}
