/*
 * Holds a serialized document subtype and copies its id, name and side count unchanged into the
 * domain VerificationDocumentSubtype.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import kotlinx.serialization.Serializable

@Serializable
data class DocumentSubtypeRaw(
    val id: String,
    val name: String,
    val sides: Int
) {
    fun toVerificationDocumentSubtype(): VerificationDocumentSubtype {
        return VerificationDocumentSubtype(
            id = id,
            name = name,
            sides = sides
        )
    }
}
