/*
 * Represents a new account's affiliate users as either no users or a list of them.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

sealed class NewAccountAffiliateUsersState {
    object AccountAffiliateEmptyUsers : NewAccountAffiliateUsersState()

    /**
     * Only this case is marked serializable.
     */
    @Serializable
    data class NewAccountAffiliateWithUsers(
        val users: List<NewAccountAffiliateUser>
    ): NewAccountAffiliateUsersState()
}
