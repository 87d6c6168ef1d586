/*
 * Serializable pair that holds one transaction together with its balance.
 */
package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

@Serializable
data class TransactionStatusBundle(
    val transaction: Transaction,
    val balance: Balance,
)
