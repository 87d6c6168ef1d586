/*
 * Serializable affiliate user holding only a username, which toAffiliateUser copies into the
 * domain AccountAffiliateUser.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.AccountAffiliateUser

import kotlinx.serialization.Serializable

@Serializable
data class AccountAffiliateUserRaw(
  val username: String
) {
  fun toAffiliateUser() = AccountAffiliateUser(
    username = username
  )
}
