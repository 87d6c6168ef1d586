/*
 * Holds a deserialized verification response and converts it into the domain VerificationInfo,
 * pairing the offered KYC levels with the user's own KYC details.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class VerificationInfoRaw(
    val KYCLevels: List<LevelRaw>,
    val userKYCDetails: UserLevelRaw,
) : JalriVioResponseRaw() {
    /**
     * Levels that map to null are dropped, so the domain list can be shorter than KYCLevels.
     */
    fun toVerificationInfo() = VerificationInfo(
        KYCLevels.mapNotNull { it.toVerificationLevel() },
        userKYCDetails.toUserVerificationLevel(),
    )
}
