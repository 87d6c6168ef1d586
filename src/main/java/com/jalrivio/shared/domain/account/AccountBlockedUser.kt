/*
 * Holds a blocked user's username, empty by default.
 */
package com.jalrivio.shared.domain.account

data class AccountBlockedUser(
    val username: String = "",
)
