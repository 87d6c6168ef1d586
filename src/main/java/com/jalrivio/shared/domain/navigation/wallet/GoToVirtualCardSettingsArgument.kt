/*
 * Serializable navigation argument that carries a virtual card's balance together with the list of
 * balances, so both reach the card settings screen as one value.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.domain.wallet.CardBalance

import kotlinx.serialization.Serializable

@Serializable
data class GoToVirtualCardSettingsArgument(
    val virtualCard: CardBalance,
    val balances: List<Balance>,
)
