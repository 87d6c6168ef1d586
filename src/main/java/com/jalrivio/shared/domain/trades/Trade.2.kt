package com.jalrivio.shared.domain.trades

val List<Trade>.unreadCount: Int
    get() = this.count { !it.isRead }

fun List<Trade>.markTradeAsRead(trade: Trade): List<Trade> {
    return this.map {
        // Matches with ==, so every element equal to trade is marked read.
        if (it == trade) it.copy(isRead = true)
        else it
    }.toList()
}
