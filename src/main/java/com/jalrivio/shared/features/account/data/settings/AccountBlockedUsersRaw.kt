/*
 * Serializable blocked-user entry whose username may be null, with no domain mapping.
 */
package com.jalrivio.shared.features.account.data.settings

import kotlinx.serialization.Serializable

@Serializable
data class AccountBlockedUsersRaw(
  val username: String?
)
