/*
 * Holds one affiliate leaderboard entry decoded by kotlinx.serialization and maps it onto the
 * domain AffiliateLeaderboard.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import kotlinx.serialization.Serializable

@Serializable
data class AffiliateLeaderboardRaw(
    val name: String,
    val url: String,
    val position: Int,
    val rewards: String,
    val referrers: String
) {
    /**
     * Copies every field unchanged, so the domain object carries the exact strings and position
     * that were decoded.
     */
    fun toAffiliateLeaderboard(): AffiliateLeaderboard {
        return AffiliateLeaderboard(
            name = name,
            url = url,
            position = position,
            rewards = rewards,
            referrers = referrers
        )
    }
}
