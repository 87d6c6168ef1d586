/*
 * Decodes the withdrawing and trading verification settings as nullable strings and converts them
 * to the domain ExtraStepVerification.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.ExtraStepVerification
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class ExtraStepVerificationRaw(
    val withdrawing: String?,
    val trading: String?
): JalriVioResponseRaw() {
    fun toExtraStepVerification(): ExtraStepVerification {
        // A null value becomes an empty string, so neither domain field is null; withdrawing is
        // renamed to withdrawals here.
        return ExtraStepVerification(
            withdrawals = withdrawing ?: "",
            trading = trading ?: ""
        )
    }
}
