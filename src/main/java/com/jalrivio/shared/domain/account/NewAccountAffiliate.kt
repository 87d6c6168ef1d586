/*
 * Holds an account's affiliate links, referred-user state, leaderboard, rewards and user counts,
 * and derives the three largest rewards and a numeric rewards total.
 */
package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.payments.Amount

data class NewAccountAffiliate(
    val url: String = "",
    val qrcode: String = "",
    val twitter: String = "",
    val facebook: String = "",
    val telegram: String = "",
    val users: NewAccountAffiliateUsersState,
    val leaderboard: List<AffiliateLeaderboard> = emptyList(),
    val amountText: String = "",
    val commission: String = "",
    val rewards: List<Amount> = emptyList(),
    val numDepositedUsers: Int = -1,
    val numRegisteredUsers: Int = -1,
    val numTradedUsers: Int = -1,
    val numKYCUsers: Int = -1,
    val totalRewards: String? = ""
) {
    val topThreeRewards: List<Amount>
        get() {
            // Sorting is stable, so tied amounts keep their list order; fewer than three rewards
            // give a shorter list.
            return rewards.sortedByDescending { it.amount }.take(3)
        }

    // Parses the text after the "$" sign; falls back to 0.0 when absent or not a number.
    val totalRewardsDouble: Double
        get() {
            // For example "$12.5" gives 12.5, and "12.5" without "$" is kept whole and also gives
            // 12.5.
            return totalRewards?.substringAfter("$", totalRewards)?.toDoubleOrNull() ?: 0.0
        }

}
