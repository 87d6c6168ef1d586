/*
 * Maps trade states to and from string codes and sorts them into trade groups. fromCode accepts
 * two codes for the dispute state, but code emits only one string per state. A round trip
 * therefore turns "disputed" into "under_dispute". toTradesGroup puts COMPLETED and CANCELED in
 * FINALIZED and the other four states in ACTIVE.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.trades.TradesGroup
import kotlinx.serialization.Serializable

@Serializable
enum class TradeState(override val id: String = ""): Definition {

    COMPLETED, IN_PROGRESS, IN_PROGRESS_ESCROWED, IN_PROGRESS_PAID, CANCELED, UNDER_DISPUTE;

    val code get() = when (this) {
        COMPLETED -> CODE_COMPLETED
        IN_PROGRESS -> CODE_IN_PROGRESS
        IN_PROGRESS_ESCROWED -> CODE_IN_PROGRESS_ESCROWED
        IN_PROGRESS_PAID -> CODE_IN_PROGRESS_PAID
        CANCELED -> CODE_CANCELLED
        UNDER_DISPUTE -> CODE_UNDER_DISPUTE
    }

    fun toTradesGroup() = when (this) {
        COMPLETED, CANCELED -> TradesGroup.FINALIZED
        IN_PROGRESS, IN_PROGRESS_ESCROWED, IN_PROGRESS_PAID, UNDER_DISPUTE -> TradesGroup.ACTIVE
    }

    companion object {
        private const val CODE_COMPLETED = "completed"
        private const val CODE_IN_PROGRESS = "in_progress"
        private const val CODE_IN_PROGRESS_ESCROWED = "in_progress_escrowed"
        private const val CODE_IN_PROGRESS_PAID = "in_progress_paid"
        private const val CODE_CANCELLED = "cancelled"
        private const val CODE_UNDER_DISPUTE_BUG = "disputed"
        private const val CODE_UNDER_DISPUTE = "under_dispute"

        /**
         * Matching is exact and case-sensitive: "in_progress_paid" gives IN_PROGRESS_PAID. Any
         * other string, such as "Completed" or an empty string, falls through to COMPLETED.
         */
        fun fromCode(value: String) = when (value) {
            CODE_COMPLETED -> COMPLETED
            CODE_IN_PROGRESS -> IN_PROGRESS
            CODE_IN_PROGRESS_ESCROWED -> IN_PROGRESS_ESCROWED
            CODE_IN_PROGRESS_PAID -> IN_PROGRESS_PAID
            CODE_CANCELLED -> CANCELED
            CODE_UNDER_DISPUTE -> UNDER_DISPUTE
            CODE_UNDER_DISPUTE_BUG -> UNDER_DISPUTE
            else -> COMPLETED
        }
    }
}
