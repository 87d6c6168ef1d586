/*
 * Serializable status of a transaction; by default it has an empty action and reason and an ERROR
 * code.
 */
package com.jalrivio.shared.domain.wallet

import kotlinx.serialization.Serializable

@Serializable
data class TransactionStatus(
    val action: String = "",
    val reason: String = "",
    val code: TransactionStatusType = TransactionStatusType.ERROR,
) {
    /**
     * True only for ERROR and WARNING, so a default-constructed status also reports a retry
     * action.
     */
    val hasRetryAction
        get() = code == TransactionStatusType.ERROR || code == TransactionStatusType.WARNING
    val type get() = code
}
