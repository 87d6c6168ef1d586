/*
 * Status types, each paired with the lowercase string that identifies it.
 */
package com.jalrivio.shared.domain.wallet

enum class TransactionStatusType(val type: String) {
    COMPLETED("completed"),
    PENDING("pending"),
    WARNING("warning"),
    ERROR("error");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Completed" or an unknown string becomes
         * ERROR.
         */
        fun fromStringType(type: String) = entries.firstOrNull { it.type == type } ?: ERROR
    }

}
