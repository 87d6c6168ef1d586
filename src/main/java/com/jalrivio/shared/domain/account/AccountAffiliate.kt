package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.payments.Amount

/**
 * The user's affiliate programme: referral url, referred users, reward text, commission percentage
 * and the rewards per currency.
 */
data class AccountAffiliate(
    val url: String,
    val users: AccountAffiliateUsersState,
    val amountText: String,
    val commission: Int,
    val rewards: List<Amount>
)
