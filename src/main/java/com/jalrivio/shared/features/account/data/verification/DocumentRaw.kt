/*
 * Describes one verification document entry from the server as a serializable data class and maps
 * its free-form type string to the domain VerificationDocumentType. The needsName, needsCountry
 * and subTypes fields are carried along without being interpreted here.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationDocumentType
import kotlinx.serialization.Serializable

@Serializable
data class DocumentRaw(
    val type: String,
    val needsName: Int,
    val needsCountry: Int,
    val subTypes: List<DocumentSubtypeRaw>?
) {
    /**
     * Each comparison ignores case, so "selfie" or "SELFIE" both give SELFIE. Any string not among
     * the six constants, such as "Passport", yields null, which callers must handle.
     */
    fun toVerificationDocumentType(): VerificationDocumentType? {
        return when {
            type.equals(TYPE_EMAIL, ignoreCase = true) -> VerificationDocumentType.EMAIL
            type.equals(TYPE_IDENTITY, ignoreCase = true) -> VerificationDocumentType.IDENTITY
            type.equals(TYPE_SELFIE, ignoreCase = true) -> VerificationDocumentType.SELFIE
            type.equals(TYPE_ADDRESS, ignoreCase = true) -> VerificationDocumentType.ADDRESS
            type.equals(TYPE_LIVE_CALL, ignoreCase = true) -> VerificationDocumentType.LIVE_CALL
            type.equals(TYPE_LIVENESS, ignoreCase = true) -> VerificationDocumentType.LIVENESS
            else -> null
        }
    }

    /**
     * These are the exact strings the type field is matched against. Changing one changes which
     * server values are recognised.
     */
    companion object {
        const val TYPE_EMAIL = "Email"
        const val TYPE_IDENTITY = "Identity"
        const val TYPE_SELFIE = "Selfie"
        const val TYPE_ADDRESS = "Address"
        const val TYPE_LIVE_CALL = "LiveCall"
        const val TYPE_LIVENESS = "Liveness"
    }
}
