/*
 * Deserialized verification document with a type string and an optional country, mapped into the
 * domain VerificationDetailsDocument.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.features.location.data.PlainCountryRaw
import kotlinx.serialization.Serializable

@Serializable
data class VerificationDetailsDocumentRaw (
    val type: String,
    val country: PlainCountryRaw?
) {
    /**
     * A missing country stays null instead of being converted.
     */
    fun toVerificationDetailsDocument() : VerificationDetailsDocument = VerificationDetailsDocument(
        type,
        country?.toCountry(),
    )
}
