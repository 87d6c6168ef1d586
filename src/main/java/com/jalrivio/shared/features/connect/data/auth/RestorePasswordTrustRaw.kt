/*
 * Decodes a password-restore response and maps it to the domain response.
 */
package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.RestorePasswordTrustResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class RestorePasswordTrustRaw(
    val code: String?,
    val msg: String?,
    val resetToken: String?,
) {
    /**
     * Each null field becomes an empty string, passed positionally as code, msg, resetToken.
     */
    fun toRestorePasswordTrustResponse() = RestorePasswordTrustResponse(
        code.orEmpty(),
        msg.orEmpty(),
        resetToken.orEmpty()
    )
}
