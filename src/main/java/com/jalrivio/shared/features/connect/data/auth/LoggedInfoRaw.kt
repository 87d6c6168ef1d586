/*
 * Serializable holder for logged-in account details; every field is nullable, so a JSON null
 * decodes without failing.
 */
package com.jalrivio.shared.features.connect.data.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class LoggedInfoRaw(
    val country: String?,
    val username: String?,
    val KYCdocumentType: String?,
    val hasEnabled2FA: Boolean?,
)
