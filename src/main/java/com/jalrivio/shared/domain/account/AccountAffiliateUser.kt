/*
 * One affiliate user, identified by username and serializable with kotlinx.serialization.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

@Serializable
data class AccountAffiliateUser(
    val username: String
)
