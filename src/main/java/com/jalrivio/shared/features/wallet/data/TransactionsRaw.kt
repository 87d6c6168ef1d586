/*
 * Holds the nullable list of transaction details together with the response fields shared through
 * JalriVioResponseRaw.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class TransactionsRaw(
    val transactions: List<TransactionDetailsRaw>?
) : JalriVioResponseRaw()
