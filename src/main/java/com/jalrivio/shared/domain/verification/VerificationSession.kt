/*
 * Holds the chosen level and document subtype ids alongside all available levels.
 */
package com.jalrivio.shared.domain.verification

data class VerificationSession(
    val selectedLevelId: String,
    val selectedDocumentSubtypeId: String,
    val levels: List<VerificationLevel>
)
