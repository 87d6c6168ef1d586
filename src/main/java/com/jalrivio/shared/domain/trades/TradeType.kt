/*
 * Converts trade direction to and from text, with lowercase output from toString.
 */
package com.jalrivio.shared.domain.trades

enum class TradeType {
    BUYING,
    SELLING;

    companion object {
        fun fromString(code: String): TradeType {
            // Case-insensitive match; unknown or empty input, e.g. "xyz", yields BUYING.
            return entries.firstOrNull { it.name.equals(code, true) } ?: BUYING
        }
    }

    override fun toString(): String {
        return when (this) {
            BUYING -> "buying"
            SELLING -> "selling"
        }
    }
}
