/*
 * Serializable response holding a verification session hash, which becomes the domain
 * VerificationGeneratedSession.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationGeneratedSession
import kotlinx.serialization.Serializable

@Serializable
data class VerificationGeneratedSessionRaw(val hash: String) {
    fun toVerificationSession(): VerificationGeneratedSession {
        // The hash passes through unchanged.
        return VerificationGeneratedSession(hash)
    }
}
