/*
 * Serializable affiliate user with text reward total and action list; any field absent from input
 * decodes to its empty default.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

@Serializable
data class NewAccountAffiliateUser(
    val username: String = "",
    val totalRewards: String = "",
    val actions: List<NewAccountAffiliateUserAction> = emptyList()
)
