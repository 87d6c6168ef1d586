/*
 * Represents an account's affiliate users as either a shared empty singleton state or a wrapper
 * around a user list.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

sealed class AccountAffiliateUsersState {

    object AccountAffiliateEmptyUsers : AccountAffiliateUsersState()

    @Serializable
    data class AccountAffiliateWithUsers(
        val users: List<AccountAffiliateUser>
    ) : AccountAffiliateUsersState()
}
