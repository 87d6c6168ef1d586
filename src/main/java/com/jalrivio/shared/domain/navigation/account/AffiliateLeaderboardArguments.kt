/*
 * Wraps an affiliate leaderboard list so it can be serialized with kotlinx.serialization.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.account.AffiliateLeaderboard
import kotlinx.serialization.Serializable

@Serializable
data class AffiliateLeaderboardArguments(
    val leaderboard: List<AffiliateLeaderboard>
)
