/*
 * Groups trade states into active and finalized sets, parsing group names case-insensitively and
 * expanding each group to the TradeState values it covers.
 */
package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.payments.TradeState

enum class TradesGroup {
    ACTIVE, FINALIZED;

    companion object {
        /**
         * Parse string to TradesGroup, defaulting to ACTIVE
         */
        fun fromString(code: String): TradesGroup {
            // Unmatched text, including an empty string, falls back to ACTIVE.
            return entries.firstOrNull { it.name.equals(code, true) } ?: ACTIVE
        }
    }

    fun toTradeStates(): List<TradeState> {
        return when (this) {
            // Disputed trades count as active.
            ACTIVE ->
                listOf(
                    TradeState.IN_PROGRESS,
                    TradeState.IN_PROGRESS_ESCROWED,
                    TradeState.IN_PROGRESS_PAID,
                    TradeState.UNDER_DISPUTE
                )

            FINALIZED -> listOf(TradeState.COMPLETED, TradeState.CANCELED)
        }
    }
}
