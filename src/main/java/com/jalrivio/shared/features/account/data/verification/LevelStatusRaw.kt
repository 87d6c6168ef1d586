/*
 * Deserializes a status record made of a code and a message, then converts it to the domain
 * VerificationLevelStatus. The code is matched case-insensitively against five known words, and
 * any other value is treated as INACTIVE.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

import kotlinx.serialization.Serializable

@Serializable
data class LevelStatusRaw(
    val code: String,
    val message: String
) {
    companion object {
        private const val LEVEL_AVAILABLE = "available"
        private const val LEVEL_VERIFIED = "verified"
        private const val LEVEL_PENDING = "pending"
        private const val LEVEL_FAILED = "failed"
        private const val LEVEL_INACTIVE = "inactive"
    }

    /**
     * The branches are mutually exclusive, so their order does not change the result. For example,
     * "Verified" maps to VERIFIED, while "unknown" or an empty code maps to INACTIVE. The message
     * is passed through unchanged in every case.
     */
    fun toVerificationLevelStatus(): VerificationLevelStatus {
        return VerificationLevelStatus(
            type = when {
                code.equals(LEVEL_AVAILABLE, ignoreCase = true) -> VerificationLevelStatusType.AVAILABLE
                code.equals(LEVEL_INACTIVE, ignoreCase = true) -> VerificationLevelStatusType.INACTIVE
                code.equals(LEVEL_FAILED, ignoreCase = true) -> VerificationLevelStatusType.FAILED
                code.equals(LEVEL_VERIFIED, ignoreCase = true) -> VerificationLevelStatusType.VERIFIED
                code.equals(LEVEL_PENDING, ignoreCase = true) -> VerificationLevelStatusType.PENDING
                else -> VerificationLevelStatusType.INACTIVE
            },
            message = message
        )
    }
}
