/*
 * Serializable leaderboard entry; every field has a default, so absent keys still decode.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

@Serializable
data class AffiliateLeaderboard(
    val name: String = "",
    val url: String = "",
    val position: Int = -1,
    val rewards: String = "",
    val referrers: String = ""
)
