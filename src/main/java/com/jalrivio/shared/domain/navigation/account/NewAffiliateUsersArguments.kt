/*
 * A serializable navigation argument that wraps the new affiliate users so kotlinx.serialization
 * encodes them as one object.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.account.NewAccountAffiliateUser

import kotlinx.serialization.Serializable

@Serializable
data class NewAffiliateUsersArguments(
    val users: List<NewAccountAffiliateUser>,
)
