/*
 * Holds messages, an optional status, a fetching flag and an optional error, each defaulting to
 * empty, null or false.
 */
package com.jalrivio.shared.domain.trades

data class OpenTradeUpdate(
    val messages: List<Message> = emptyList(),
    val status: Status? = null,
    val isFetchingMessages: Boolean = false,
    val error: Exception? = null,
)
