/*
 * Wraps the phone verification API for the account settings feature and turns its raw replies into
 * domain results. Each of the four suspend methods moves onto the injected worker dispatcher and
 * calls the API with the session's current CSRF value. On success it casts the reply to the raw
 * type it expects and maps that to a domain object. A failed API result is rewrapped unchanged. An
 * exception thrown by the cast or the mapping becomes a failed Result rather than escaping to the
 * caller.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.account.PhoneVerificationAttachmentResult
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.account.PhoneVerificationResult
import com.jalrivio.shared.domain.account.interactors.PhoneVerificationRepositoryContract
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PhoneVerificationRepository internal constructor(
    private val phoneVerificationApi: PhoneVerificationApi,
    private val sessionRepository: SessionRepositoryContract,
    private val workerDispatcher: CoroutineDispatcher
) : PhoneVerificationRepositoryContract {

    override suspend fun attachPhoneForVerification(number: PhoneNumber): Result<PhoneVerificationAttachmentResult> = withContext(workerDispatcher) {
        // The CSRF value is read from the session repository on every call, not cached, so a token
        // that changes between calls is picked up on the next request.
        val result = phoneVerificationApi.attachPhoneForVerification(sessionRepository.csrf, number)
        if (result.isSuccess) {
            try {
                // The cast assumes a successful reply carries a
                // PhoneVerificationAttachmentResultRaw. Any other payload type throws
                // ClassCastException, which the catch below turns into a failure.
                Result.success((result.value as PhoneVerificationAttachmentResultRaw).toPhoneVerificationAttachmentResult())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            // Passing the failure payload into a new Result changes the type parameter to the
            // domain type while keeping the original error value.
            Result(result.value)
        }
    }

    override suspend fun getPhoneVerificationInfo(): Result<PhoneVerificationInfo> = withContext(workerDispatcher) {
        val result = phoneVerificationApi.getPhoneVerificationInfo(sessionRepository.csrf)
        if (result.isSuccess) {
            try {
                Result.success((result.value as PhoneVerificationInfoRaw).toPhoneVerificationInfo())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(result.value)
        }
    }

    override suspend fun retrySendSMSCode(number: PhoneNumber): Result<PhoneVerificationAttachmentResult> = withContext(workerDispatcher) {
        // Calls the retry endpoint but maps the reply exactly like attachPhoneForVerification, so
        // both return the same domain type.
        val result = phoneVerificationApi.retryAttachPhoneForVerification(sessionRepository.csrf, number)
        if (result.isSuccess) {
            try {
                Result.success((result.value as PhoneVerificationAttachmentResultRaw).toPhoneVerificationAttachmentResult())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(result.value)
        }
    }

    override suspend fun verifyPhone(code: String): Result<PhoneVerificationResult> = withContext(workerDispatcher) {
        val result = phoneVerificationApi.verifyPhone(sessionRepository.csrf, code)
        if (result.isSuccess) {
            try {
                // Only the msg field of the generic response is used. A null message becomes an
                // empty string, so PhoneVerificationResult never receives null here.
                Result.success(PhoneVerificationResult((result.value as JalriVioResponseRaw).msg ?: ""))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            Result(result.value)
        }
    }
}
