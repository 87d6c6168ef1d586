/*
 * Deserializes a transaction status response and maps it to the domain TransactionStatus. The code
 * and reason it uses come from the inherited JalriVioResponseRaw fields.
 */
package com.jalrivio.shared.features.wallet.data

import com.jalrivio.shared.domain.wallet.TransactionStatus
import com.jalrivio.shared.domain.wallet.TransactionStatusType
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class TransactionStatusRaw(
    val action: String?
) : JalriVioResponseRaw() {
    /**
     * A null action, code or reason becomes an empty string first. The code string is then turned
     * into a TransactionStatusType by fromStringType.
     */
    fun toTransactionStatus(): TransactionStatus =
        TransactionStatus(
            action = action.orEmpty(),
            code = TransactionStatusType.fromStringType(code.orEmpty()),
            reason = reason.orEmpty()
        )
}
