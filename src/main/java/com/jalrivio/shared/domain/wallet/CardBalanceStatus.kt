/*
 * Enumerates card states and parses a status name case-insensitively; unknown or empty names
 * become FROZEN.
 */
package com.jalrivio.shared.domain.wallet

enum class CardBalanceStatus {
    ACTIVE,
    FROZEN,
    PENDING,
    TERMINATED;

    companion object {
        fun fromString(status: String): CardBalanceStatus {
            return entries.find { it.name.equals(status, ignoreCase = true) } ?: FROZEN
        }

    }
}
