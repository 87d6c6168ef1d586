/*
 * Keeps the local trade history and the set of unread trade ids in two tables, and exposes both as
 * flows that emit again when the queries report a change. Each write that touches both tables runs
 * in one database transaction, so a trade's notification value and its Unread row commit together.
 * updateKnownUnread and store bring server data in, getPage reads it back one page at a time, and
 * invalidate empties both tables when the user scope ends.
 */
package com.jalrivio.shared.features.trade.data.history

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.features.trade.data.TradeItemRaw
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.storage.TradeEntity
import com.jalrivio.shared.storage.database.DatabaseClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The local trade history: the trades table and the ids of trades known to be unread.
 */
class TradesDatabaseClient(databaseClient: DatabaseClient) : UserScoped {
    private val database = databaseClient.database

    /**
     * Emits the row count of Unread as an Int, and emits again after each insert, delete or
     * removeAll on that table.
     */
    fun unreadTradesCount(): Flow<Int> =
        database.unreadQueries.unreadCount().asFlow().mapToOne(Dispatchers.Default).map { it.toInt() }

    /**
     * Emits the query itself rather than rows, so a collector runs it again on each change.
     */
    fun changedTrades(): Flow<Query<TradeEntity>> = database.tradeQueries.changedTrades().asFlow()

    fun onTradeReadChange(tradeId: String, isRead: Boolean) = database.transaction {
        // A read trade gets notification 0 and loses its Unread row; an unread one gets 1 and
        // gains a row, and insert replaces the row if it is already there.
        database.tradeQueries.onReadChange(count = if (isRead) 0L else 1L, id = tradeId)
        if (isRead) database.unreadQueries.delete(tradeId) else database.unreadQueries.insert(tradeId)
    }

    fun onTradeStateChanged(tradeId: String, tradeState: TradeState, isRead: Boolean) = database.transaction {
        // Stores the new state with the current time as its update time.
        database.tradeQueries.onStateChange(
            state = tradeState.code,
            updatedAt = now().toEpochMilliseconds(),
            notification = if (isRead) 0L else 1L,
            id = tradeId,
        )
        if (isRead) database.unreadQueries.delete(tradeId) else database.unreadQueries.insert(tradeId)
    }

    /**
     * Marks the stored ones among the unread trades with their new state and returns the others,
     * which are not stored yet and must be fetched.
     */
    fun updateKnownUnread(unreadTrades: List<UnreadTradeNotification>): List<UnreadTradeNotification> =
        database.transactionWithResult {
            // The ids among the given trades that already have a stored row.
            val stored = database.tradeQueries.findInserted(unreadTrades.map { it.tradeId }).executeAsList().toSet()
            // Every id goes into Unread, stored or not, but only stored rows get the reported
            // state and time. For ids A and B with only A stored, A is updated, both are marked
            // unread and [B] is returned.
            unreadTrades.forEach { unread ->
                database.unreadQueries.insert(unread.tradeId)
                if (unread.tradeId in stored) {
                    database.tradeQueries.onStateChange(
                        state = unread.state.code,
                        updatedAt = unread.lastUpdated.toEpochMilliseconds(),
                        notification = 1L,
                        id = unread.tradeId,
                    )
                }
            }
            unreadTrades.filter { it.tradeId !in stored }
        }

    /**
     * Stores the trades, replacing rows with the same id; truncate clears the table first.
     */
    fun store(truncate: Boolean, tradesRaw: List<TradeItemRaw>) = database.transaction {
        // The clear runs inside the same transaction, so it commits together with the new rows.
        if (truncate) database.tradeQueries.removeAll()
        // The server time is converted to epoch milliseconds and the notification value to Long to
        // match the table columns.
        tradesRaw.forEach { raw ->
            database.tradeQueries.insert(
                id = raw.id,
                trade_type = raw.trade_type,
                curr_one_amount = raw.curr_one_amount,
                payment_method_amount = raw.payment_method_amount,
                curr_one = raw.curr_one,
                payment_method = raw.payment_method,
                payment_method_curr = raw.payment_method_curr,
                rate = raw.rate,
                state = raw.status,
                other_trader_username = raw.other_trader_username,
                last_updated_at = raw.last_updated_at.toBasicInstant().toEpochMilliseconds(),
                notification = raw.notification.toLong(),
            )
        }
    }

    /**
     * One page of stored trades in the given states; the second value tells whether more rows
     * follow the page.
     */
    fun getPage(
        isActive: List<String>,
        cryptoCode: String?,
        payMethodCode: String?,
        searchTerm: String?,
        offset: Int,
        pageSize: Int,
        currencyCode: String?,
        tradeState: String?,
    ): Pair<List<TradeEntity>, Boolean> {
        // Asks for one row more than a page. With pageSize 20 the limit is 21, and a 21st row only
        // shows that another page exists. The search term is wrapped in % wildcards, and a null
        // term stays null.
        val rows = database.tradeQueries.getPage(
            states = isActive,
            cryptoId = cryptoCode,
            paymentMethodId = payMethodCode,
            currencyId = currencyCode,
            state = tradeState,
            search = searchTerm?.let { "%$it%" },
            limit = pageSize + 1L,
            offset = offset.toLong(),
        ).executeAsList()
        // Returns at most pageSize rows; the flag is true only when the extra row came back.
        return rows.take(pageSize) to (rows.size > pageSize)
    }

    /**
     * Ends the user's scope by emptying both tables in one transaction.
     */
    override fun invalidate() = database.transaction {
        database.tradeQueries.removeAll()
        database.unreadQueries.removeAll()
    }
}
