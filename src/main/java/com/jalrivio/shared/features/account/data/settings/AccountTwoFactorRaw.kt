/*
 * Deserializable two-factor setup response that converts into the domain TwoFactorSetup.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.TwoFactorSetup
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class AccountTwoFactorRaw(
    val qrcode: String,
    val qr: String
) : JalriVioResponseRaw() {
    /**
     * Arguments are positional, so reordering TwoFactorSetup parameters would swap the two
     * strings.
     */
    fun toTwoFactorSetup(): TwoFactorSetup = TwoFactorSetup(
        qrcode,
        qr,
    )
}
