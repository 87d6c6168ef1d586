/*
 * Authorization data: two tokens, the user's ID and unread trade notifications.
 */
package com.jalrivio.shared.domain.auth

data class Authorization(
    val token: String,
    val fileToken: String,
    val userID: String,
    val unreadTrades: List<UnreadTradeNotification>
)
