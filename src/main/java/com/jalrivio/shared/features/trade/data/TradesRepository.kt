/*
 * Fetches trades from a remote trade API, keeps a local trade store in step with it, and turns
 * fetched or stored rows into domain Trade objects. Currencies and payment methods are resolved
 * through the definitions repository. Each public suspending call switches to the injected working
 * dispatcher, and every API call carries the session's csrf value. History pages are always read
 * from the local store; a refresh first replaces the store's contents with the server's list.
 * Unread notifications are reconciled with the store, and only the trades it reports back are
 * fetched again and merged in.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.withPrecision
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.domain.trades.TradesPageResult
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.storage.TradeEntity

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext


import com.squareup.sqldelight.runtime.coroutines.mapToList

import kotlinx.datetime.Instant

class TradesRepository(
    private val tradeApi: TradeApi,
    private val sessionRepository: SessionRepositoryContract,
    private val tradesDatabaseClient: TradesDatabaseClient,
    private val definitionsRepository: DefinitionsRepositoryContract,
    private val notificationsClient: NotificationsClient,
    private val workingDispatcher: CoroutineDispatcher,
): TradesRepositoryContract {
    companion object {
        /**
         * Rows per history page; page n starts at offset n * 25, so page 2 covers rows 50 to 74.
         */
        private const val PAGE_SIZE = 25
    }

    override suspend fun initiate(listingId: String, amount: BigDecimal): Result<String> {
        return withContext(workingDispatcher) {
            // The amount is sent as a plain decimal string, without exponent notation.
            val response = tradeApi.initiate(sessionRepository.csrf, listingId, amount.toPlainString())
            if (response.isSuccess) {
                try {
                    // If the body is not an InitiateTradeRaw, the cast throws and the catch turns
                    // it into a failure result.
                    Result.success((response.value as InitiateTradeRaw).id)
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
            } else {
                // On an unsuccessful response, its value is passed straight into a new Result of
                // the expected type.
                Result<String>(response.value)
            }
        }
    }

    override fun unreadTradesCount(): Flow<Int> {
        return tradesDatabaseClient.unreadTradesCount()
    }

    override fun changedTrades(): Flow<List<Trade>> {
        // mapToList re-runs the query on the working dispatcher each time the underlying data
        // changes, and each emitted list is converted to domain trades.
        return tradesDatabaseClient.changedTrades().mapToList(workingDispatcher).map { tradesData ->
            return@map tradesData.toDomain()
        }
    }

    override fun onTradeReadChange(tradeId: String, isRead: Boolean) {
        // The notification is cleared only when the trade is marked read; marking it unread leaves
        // any shown notification in place.
        if(isRead) {
            notificationsClient.clearTradeNotification(tradeId)
        }
        tradesDatabaseClient.onTradeReadChange(tradeId, isRead)
    }

    override suspend fun readAllNotifications(): Result<Boolean> {
        return withContext(workingDispatcher) {
            val response = tradeApi.readAll(sessionRepository.csrf)
            if (response.isSuccess) {
                try {
                    // A successful response with any code other than "SUCCESS" still gives a
                    // success result, but holding false.
                    Result.success((response.value as ReadAllRaw).code == "SUCCESS")
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
            } else {
                Result<Boolean>(response.value)
            }
        }
    }

    override fun onTradeStateChanged(tradeId: String, state: TradeState, isRead: Boolean) {
        return tradesDatabaseClient.onTradeStateChanged(
            tradeId = tradeId,
            tradeState = state,
            isRead = isRead,
        )
    }

    override suspend fun onUnreadTradesReceived(unreadTrades: List<UnreadTradeNotification>) {
        withContext(workingDispatcher) {
            // The store returns the unread trades it knows about; an empty list means no network
            // call is made.
            tradesDatabaseClient.updateKnownUnread(unreadTrades).takeIf { knownUnread ->
                return@takeIf knownUnread.isEmpty().not()
            }?.let { knownUnread ->
                val response = tradeApi.filter(sessionRepository.csrf, knownUnread.map { it.tradeId })
                // A failed filter response is dropped silently and leaves the store untouched.
                if (response.isSuccess) {
                    // truncate = false merges the fetched trades into the existing rows rather
                    // than clearing them first.
                    tradesDatabaseClient.store(
                        truncate = false,
                        tradesRaw = (response.value as TradeHistoryRaw).trades
                    )
                }
            }
        }
    }

    override suspend fun activeTrades(filter: TradeHistoryFilter): Result<List<Trade>> {
        return withContext(workingDispatcher) {
            val response = tradeApi.activeTrades(sessionRepository.csrf, filter)
            val result: Result<List<Trade>> = if (response.isSuccess) {
                try {
                    // Active trades are built straight from the API response and are never written
                    // to the store. A trade counts as read when its notification field is 0.
                    Result.success((response.value as TradeHistoryRaw).trades.map { raw ->
                        val crypto = definitionsRepository.findCrypto(raw.curr_one)
                        Trade(
                            id = raw.id,
                            type = TradeType.fromString(raw.trade_type),
                            state = TradeState.fromCode(raw.status),
                            currency = crypto,
                            currencyAmount = BigDecimal.parseString(raw.curr_one_amount).withPrecision(crypto),
                            payment = definitionsRepository.findPaymentMethod(raw.payment_method),
                            paymentAmount = BigDecimal.parseString(raw.payment_method_amount),
                            paymentCurrency = definitionsRepository.findCurrency(raw.payment_method_curr),
                            lastUpdated = Instant.fromEpochMilliseconds(
                                raw.last_updated_at.toBasicInstant().toEpochMilliseconds()
                            ),
                            rate = BigDecimal.parseString(raw.rate),
                            traderName = raw.other_trader_username,
                            isRead = raw.notification == 0
                        )
                    })
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
            } else {
                Result<List<Trade>>(response.value)
            }
            // Any failure is handed back as a fresh failure result
            return@withContext result.exceptionOrNull()?.let { exception ->
                Result.failure<List<Trade>>(exception)
            } ?: result
        }
    }

    override suspend fun history(filter: TradeHistoryFilter): Result<TradesPageResult> {
        return withContext(workingDispatcher) {
            // A refresh fetches the full trade list and stores it with truncate = true, so rows
            // missing from the server's list are dropped locally.
            if(filter.refresh) {
                val response = tradeApi.trades(sessionRepository.csrf)
                if (response.isSuccess) {
                    tradesDatabaseClient.store(
                        truncate = true,
                        tradesRaw = (response.value as TradeHistoryRaw).trades
                    )
                }
                // An API failure returns at once and skips the local page read; on success,
                // control falls through to read the first requested page from the freshly stored
                // rows.
                response.exceptionOrNull()?.let { exception ->
                    return@withContext Result.failure(exception)
                }
            } else {
                // Without a refresh the page is read from the local store after a short pause
                delay(350L)
            }

            // Optional filters become null when unset, and a blank search term also becomes null,
            // so it does not narrow the query. Example: page 3 reads from offset 75, 25 rows at
            // most.
            val (trades, hasMore) = tradesDatabaseClient.getPage(
                isActive = filter.state.toTradeStates().map { it.code },
                cryptoCode = filter.crypto?.id,
                payMethodCode = filter.paymentMethod?.id,
                searchTerm = filter.searchTerm.takeIf { it.isBlank().not() },
                offset = filter.page * PAGE_SIZE,
                pageSize = PAGE_SIZE,
                currencyCode = filter.currency?.id,
                tradeState = filter.tradeState?.code
            )

            // pageLimit reports the page size, so callers can work out the next offset.
            return@withContext Result.success(
                TradesPageResult(
                    filter = filter,
                    hasNextPage = hasMore,
                    items = trades.toDomain(),
                    pageLimit = PAGE_SIZE,
                )
            )
        }
    }

    /**
     * Maps stored rows to domain trades. This differs from the API mapping in two ways:
     * last_updated_at is already epoch milliseconds, and notification is a Long compared against
     * 0L. A malformed amount or rate string makes parseString throw, and the exception leaves this
     * function.
     */
    private suspend fun List<TradeEntity>.toDomain(): List<Trade> = map { raw ->
        val pair = definitionsRepository.findCrypto(raw.curr_one)
        Trade(
            id = raw.id,
            type = TradeType.fromString(raw.trade_type),
            state = TradeState.fromCode(raw.state),
            currency = pair,
            currencyAmount = BigDecimal.parseString(raw.curr_one_amount).withPrecision(pair),
            payment = definitionsRepository.findPaymentMethod(raw.payment_method),
            paymentAmount = BigDecimal.parseString(raw.payment_method_amount),
            paymentCurrency = definitionsRepository.findCurrency(raw.payment_method_curr),
            rate = BigDecimal.parseString(raw.rate),
            lastUpdated = Instant.fromEpochMilliseconds(raw.last_updated_at),
            traderName = raw.other_trader_username,
            isRead = raw.notification == 0L
        )
    }
}
