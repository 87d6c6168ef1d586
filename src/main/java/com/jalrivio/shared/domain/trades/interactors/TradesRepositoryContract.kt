package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeHistoryFilter

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.coroutines.flow.Flow

interface TradesRepositoryContract {
    fun changedTrades(): Flow<List<Trade>>
    fun onTradeReadChange(tradeId: String, isRead: Boolean)
    fun onTradeStateChanged(tradeId: String, state: TradeState, isRead: Boolean)
    fun unreadTradesCount(): Flow<Int>
    suspend fun onUnreadTradesReceived(trades: List<UnreadTradeNotification>): Any?
    suspend fun activeTrades(filter: TradeHistoryFilter): Any?
    suspend fun history(filter: TradeHistoryFilter): Any?
    suspend fun initiate(offerId: String, amount: BigDecimal): Any?
    suspend fun readAllNotifications(): Any?
}
