/*
 * Deserialized affiliate user data, converted to the domain user by copying username and
 * totalRewards and mapping each action.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.NewAccountAffiliateUser
import kotlinx.serialization.Serializable

@Serializable
data class NewAccountAffiliateUserRaw(
    val username: String,
    val totalRewards: String,
    val actions: List<AccountAffiliateUserActionsRaw>,
) {
    /**
     * Actions keep their order; an empty list maps to empty.
     */
    fun toAffiliateUser(): NewAccountAffiliateUser {
        return NewAccountAffiliateUser(
            username = username,
            totalRewards = totalRewards,
            actions = actions.map { it.toAccountAffiliateAction() },
        )
    }
}
