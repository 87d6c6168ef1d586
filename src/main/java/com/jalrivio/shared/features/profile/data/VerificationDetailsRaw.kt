/*
 * Deserializes a verification payload whose fields may all be null, then converts it to the domain
 * VerificationDetails, treating missing flags as false.
 */
package com.jalrivio.shared.features.profile.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.network.jalrivio.toBoolean
import kotlinx.serialization.Serializable

@Serializable
data class VerificationDetailsRaw(
    val name: String?,
    val mobile: String?,
    val mobile_verified: Int?,
    val identity_verified: Int?,
    val document: VerificationDetailsDocumentRaw?
) {
    fun toVerificationDetails(): VerificationDetails {
        return VerificationDetails(
            name,
            mobile?.let {
                // The mobile string goes in as Country's second argument, and the other two
                // arguments are empty strings; a null mobile gives null.
                Country("", mobile, "")
            },
            mobile_verified?.toBoolean() ?: false,
            identity_verified?.toBoolean() ?: false,
            document?.run {
                // A null document yields null, and a null country stays null.
                VerificationDetailsDocument(
                    type,
                    country?.toCountry()
                )
            }
        )
    }
}
