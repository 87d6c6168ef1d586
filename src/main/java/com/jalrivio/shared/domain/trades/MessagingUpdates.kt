/*
 * Snapshot of trade messages, a loading flag and an optional error, defaulting to empty, idle and
 * error-free.
 */
package com.jalrivio.shared.domain.trades

data class MessagingUpdates(
    val messages: List<OpenTradeMessage> = listOf(),
    val isLoading: Boolean = false,
    val messagingError: Throwable? = null
)
