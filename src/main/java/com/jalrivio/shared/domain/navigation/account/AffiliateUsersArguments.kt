/*
 * Wraps a list of AccountAffiliateUser values that GoToAffiliateUsers carries.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.account.AccountAffiliateUser
import kotlinx.serialization.Serializable

/**
 * A serializer is generated here, so AccountAffiliateUser must also be serializable.
 */
@Serializable
data class AffiliateUsersArguments(
    val users: List<AccountAffiliateUser>
)
