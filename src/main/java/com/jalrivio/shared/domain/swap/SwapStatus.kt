/*
 * Lists the swap states and maps lowercase status strings onto them.
 */
package com.jalrivio.shared.domain.swap

enum class SwapStatus {
    FAILED, PENDING, EXCHANGING, FINALIZED;

    companion object {
        fun fromString(value: String?): SwapStatus {
            // Null, unknown or differently cased input falls back to PENDING, so "FAILED" yields
            // PENDING.
            return when (value) {
                "failed" -> FAILED
                "pending" -> PENDING
                "finalized" -> FINALIZED
                "exchanging" -> EXCHANGING
                else -> PENDING
            }
        }
    }
}
