/*
 * Serializable virtual card record whose ID, type and USD balance default to empty strings when
 * missing.
 */
package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

@Serializable
data class CreateVirtualCard(
    val cardId: String = "",
    val cardType: String= "",
    val cardBalanceInUSD: String="",
)
