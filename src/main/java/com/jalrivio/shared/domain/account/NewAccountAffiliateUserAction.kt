/*
 * Serializable affiliate action whose nullable fields accept explicit nulls, while absent fields
 * decode to an empty string or false.
 */
package com.jalrivio.shared.domain.account

import kotlinx.serialization.Serializable

@Serializable
data class NewAccountAffiliateUserAction(
    val name: String? = "",
    val status: Boolean? = false,
    val rewards: String? = ""
)
