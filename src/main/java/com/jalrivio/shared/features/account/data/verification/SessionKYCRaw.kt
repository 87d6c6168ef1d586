/*
 * Serializable record holding a level string and a document subtype string.
 */
package com.jalrivio.shared.features.account.data.verification

import kotlinx.serialization.Serializable

@Serializable
data class SessionKYCRaw(
    val forLevel: String,
    val documentSubType: String,
)
