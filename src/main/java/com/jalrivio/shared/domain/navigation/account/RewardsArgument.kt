/*
 * A serializable navigation argument that wraps a list of Amount rewards as one object.
 */
package com.jalrivio.shared.domain.navigation.account

import com.jalrivio.shared.domain.payments.Amount

import kotlinx.serialization.Serializable

@Serializable
data class RewardsArgument(
    val rewards: List<Amount>,
)
