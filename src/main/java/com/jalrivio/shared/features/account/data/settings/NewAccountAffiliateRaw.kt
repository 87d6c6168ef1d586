/*
 * Holds a serializable affiliate payload and converts it into the domain NewAccountAffiliate. The
 * conversion copies the text fields and maps nested users and leaderboard entries through their
 * own converters. Each reward map entry becomes an Amount whose currency code and symbol are both
 * the map key.
 */
package com.jalrivio.shared.features.account.data.settings

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.jalrivio.shared.domain.account.NewAccountAffiliate
import com.jalrivio.shared.domain.account.NewAccountAffiliateUsersState
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import kotlinx.serialization.Serializable

@Serializable
data class NewAccountAffiliateRaw(
    val url: String,
    val users: List<NewAccountAffiliateUserRaw>,
    val amount_text: String,
    val commission: String,
    val leaderboard: List<AffiliateLeaderboardRaw>,
    val rewards: Map<String, String>,
    val numDepositedUsers: Int?,
    val numRegisteredUsers: Int?,
    val numTradedUsers: Int?,
    val numKYCUsers: Int?,
    val totalRewards: String?,
) {
    // Missing counters map to -1, a missing total to an empty string.
    fun toNewAccountAffiliate(): NewAccountAffiliate = NewAccountAffiliate(
        url = url,
        users = if (users.isEmpty()) {
            // An empty user list becomes this dedicated empty state rather than a with-users state
            // holding an empty list.
            NewAccountAffiliateUsersState.AccountAffiliateEmptyUsers
        } else {
            // Raw users are converted one by one, keeping their list order.
            NewAccountAffiliateUsersState.NewAccountAffiliateWithUsers(users.map { it.toAffiliateUser() })
        },
        amountText = amount_text,
        commission = commission,
        rewards = rewards.map { Amount(BigDecimal.parseString(it.value), Currency(it.key, symbol = it.key)) },
        leaderboard = leaderboard.map { it.toAffiliateLeaderboard() },
        numDepositedUsers = numDepositedUsers ?: -1,
        numRegisteredUsers = numRegisteredUsers ?: -1,
        numTradedUsers = numTradedUsers ?: -1,
        numKYCUsers = numKYCUsers ?: -1,
        totalRewards = totalRewards ?: "",
    )
}
