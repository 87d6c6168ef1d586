/*
 * Defines the trades data operations that the use cases delegate to: Flows for changed trades and
 * the unread count, plain calls that update a trade's read flag or state, and suspending calls
 * that return a Result.
 */
package com.jalrivio.shared.domain.trades.interactors

import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.TradesPageResult

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.coroutines.flow.Flow

interface TradesRepositoryContract {
    fun changedTrades(): Flow<List<Trade>>
    /**
     * OpenTradeUseCase calls this with true each time it starts observing a trade.
     */
    fun onTradeReadChange(tradeId: String, isRead: Boolean)
    fun onTradeStateChanged(tradeId: String, state: TradeState, isRead: Boolean)
    fun unreadTradesCount(): Flow<Int>
    suspend fun onUnreadTradesReceived(unreadTrades: List<UnreadTradeNotification>)
    suspend fun activeTrades(filter: TradeHistoryFilter): Result<List<Trade>>
    suspend fun history(filter: TradeHistoryFilter): Result<TradesPageResult>
    /**
     * InitiateTradeUseCase passes its offer id as listingId.
     */
    suspend fun initiate(listingId: String, amount: BigDecimal): Result<String>
    suspend fun readAllNotifications(): Result<Boolean>
}
