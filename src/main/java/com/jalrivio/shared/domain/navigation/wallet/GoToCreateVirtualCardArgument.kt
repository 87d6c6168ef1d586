/*
 * Serializable argument that passes the list of balances into virtual card creation.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.wallet.Balance

import kotlinx.serialization.Serializable

@Serializable
data class GoToCreateVirtualCardArgument(val balances: List<Balance>)
