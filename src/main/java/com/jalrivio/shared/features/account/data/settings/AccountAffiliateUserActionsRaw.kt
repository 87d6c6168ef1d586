/*
 * Serializable raw affiliate action that maps into the domain NewAccountAffiliateUserAction.
 */
package com.jalrivio.shared.features.account.data.settings

import com.jalrivio.shared.domain.account.NewAccountAffiliateUserAction
import com.jalrivio.shared.network.jalrivio.toBoolean

import kotlinx.serialization.Serializable

@Serializable
data class AccountAffiliateUserActionsRaw(
  val name: String,
  val status: Int,
  val rewards: String
) {
  /**
   * Copies name and rewards unchanged; only the integer status goes through the imported toBoolean
   * conversion.
   */
  fun toAccountAffiliateAction() = NewAccountAffiliateUserAction(
    name = name,
    status = status.toBoolean(),
    rewards = rewards
  )
}
