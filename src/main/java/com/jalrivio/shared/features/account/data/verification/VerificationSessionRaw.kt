/*
 * Deserializes a verification session and builds the domain session from its chosen level id, its
 * document subtype id and the converted KYC levels.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationSession

import kotlinx.serialization.Serializable

@Serializable
data class VerificationSessionRaw(
    val sessionKYC: SessionKYCRaw,
    val KYCLevels: List<LevelRaw>,
) {
    fun toVerificationSession(): VerificationSession =
        VerificationSession(
            selectedLevelId = sessionKYC.forLevel,
            selectedDocumentSubtypeId = sessionKYC.documentSubType,
            levels = KYCLevels
                .mapNotNull<LevelRaw, VerificationLevel> {
                    // Levels whose conversion returns null are dropped, so the result can be
                    // shorter than KYCLevels.
                    it.toVerificationLevel()
                },
        )
}
