/*
 * Bundles a CardBalance, a loadMoney flag and a list of Balance values into one serializable
 * value.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance
import kotlinx.serialization.Serializable

@Serializable
data class GoToLoadUnloadMoneyVirtualCardArgument(
    val virtualCard: CardBalance,
    val loadMoney: Boolean,
    val balances: List<Balance>,
)
