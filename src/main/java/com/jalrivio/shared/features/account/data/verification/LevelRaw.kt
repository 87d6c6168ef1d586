/*
 * Maps a decoded verification level and its required documents into the domain VerificationLevel,
 * converting each document's flags and subtypes and giving null when no document is usable.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

@Serializable
data class LevelRaw(
    val id: String,
    val name: String,
    val externalLink: String?,
    val maxVolume: Float,
    val status: LevelStatusRaw,
    val documentsNeeded: List<DocumentRaw>,
) {

    // Documents whose type is not recognised are skipped.
    private fun toVerificationDocuments() = documentsNeeded.mapNotNull { documentRaw ->
        documentRaw.toVerificationDocumentType()?.let { type ->
            VerificationDocument(
                type = type,
                needsName = documentRaw.needsName.toBoolean(),
                needsCountry = documentRaw.needsCountry.toBoolean(),
                subtypes = documentRaw.subTypes?.map {
                    // A missing subtypes list becomes an empty list rather than null.
                    it.toVerificationDocumentSubtype()
                } ?: emptyList()
            )
        }
    }

    /**
     * Returns null for a level without usable documents; otherwise copies the fields, replacing a
     * null externalLink with an empty string.
     */
    fun toVerificationLevel(): VerificationLevel? {
        val verificationDocuments = toVerificationDocuments()

        // Example: two documents whose types are both unrecognised map to an empty list, so the
        // whole level is null.
        return when (verificationDocuments.isEmpty()) {
            true -> null
            else -> VerificationLevel(
                id = id,
                name = name,
                externalLink = externalLink ?: "",
                maxVolume = maxVolume,
                status = status.toVerificationLevelStatus(),
                documents = verificationDocuments
            )
        }
    }
}
