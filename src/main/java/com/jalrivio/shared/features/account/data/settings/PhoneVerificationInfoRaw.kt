/*
 * Converts a phone verification response into the domain PhoneVerificationInfo, turning the
 * optional raw phone into an AttachedPhone.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AttachedPhone
import com.jalrivio.shared.domain.account.AttachedPhoneType
import com.jalrivio.shared.domain.account.PhoneNumber
import com.jalrivio.shared.domain.account.PhoneVerificationInfo
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationInfoRaw(
    val phone: PhoneInfoRaw?,
    val retries_left: Int?,
) : JalriVioResponseRaw() {
    /**
     * A missing retries_left becomes 0, and a null phone gives a null attached phone instead of an
     * error.
     */
    fun toPhoneVerificationInfo(): PhoneVerificationInfo {
        return PhoneVerificationInfo(
            retries_left ?: 0,
            phone?.let {
                // The Country gets an empty name and the dialing code with every "+" removed, so
                // "+44" becomes "44". Only a type of exactly "pending" maps to PENDING, and any
                // other value maps to VERIFIED.
                AttachedPhone(
                    PhoneNumber(
                        Country("", it.code, it.dialing.replace("+", "")),
                        it.number
                    ),
                    if (it.type == "pending") AttachedPhoneType.PENDING else AttachedPhoneType.VERIFIED
                )
            }
        )
    }
}
