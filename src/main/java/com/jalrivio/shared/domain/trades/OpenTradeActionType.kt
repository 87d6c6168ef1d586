/*
 * Lists the kinds of open trade action and parses them from strings that match the `name` values
 * of `OpenTradeActionRequest`. For example, "paid" becomes `MARK_PAID`.
 */
package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.errors.MalformedResponseException

enum class OpenTradeActionType {
    ESCROW,
    MARK_PAID,
    RELEASE,
    CANCEL,
    DISPUTE,
    FEEDBACK;

    fun followsHappyPath(): Boolean {
      // Only `CANCEL` and `DISPUTE` return false; the other four return true.
      return this != CANCEL && this != DISPUTE
    }

    companion object {
        @Throws(MalformedResponseException::class)
        fun fromString(value: String): OpenTradeActionType {
            // Matching is exact and case-sensitive, so "Paid" or an empty string throws
            // `MalformedResponseException` wrapping an `IllegalArgumentException`.
            return when (value) {
                "escrow" -> ESCROW
                "paid" -> MARK_PAID
                "release" -> RELEASE
                "cancel" -> CANCEL
                "dispute" -> DISPUTE
                "feedback" -> FEEDBACK
                else -> throw MalformedResponseException(IllegalArgumentException("Open trade action type with value $value is not recognised"))
            }
        }
    }
}
