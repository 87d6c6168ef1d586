/*
 * Builds a TradesRepository over an in-memory SQLDelight database, fake definitions, a FakeSession
 * and an unconfined dispatcher, then checks paging, mapping and unread tracking on trades written
 * straight into the database. History is read with TradeHistoryFilter through the history helper,
 * while unread state changes through onUnreadTradesReceived, onTradeReadChange and the database's
 * invalidate. A network client is constructed, but the expected results come from the stored rows.
 */
package com.jalrivio.shared.features.trade.data

import androidx.test.core.app.ApplicationProvider
import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.TradeHistoryFilter
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.features.FakeSession
import com.jalrivio.shared.features.fake
import com.jalrivio.shared.features.push.NotificationChannelsConfig
import com.jalrivio.shared.features.push.NotificationsClient
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient
import com.jalrivio.shared.network.NetworkConnectivity
import com.jalrivio.shared.network.jalrivio.BaseUrlProvider
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.SystemProperties
import com.jalrivio.shared.storage.JalriVioDatabase
import com.jalrivio.shared.storage.database.DatabaseClient
import com.jalrivio.shared.storage.settings.UserSettingsClient
import com.russhwolf.settings.SharedPreferencesSettings
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TradesRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A null database name makes the driver open an in-memory database, new for each test
     * instance.
     */
    private val database = TradesDatabaseClient(DatabaseClient(AndroidSqliteDriver(JalriVioDatabase.Schema, context, null)))
    /**
     * Any crypto code other than "ETH" resolves to Bitcoin; payment methods and currencies wrap
     * the given string unchanged.
     */
    private val definitions: DefinitionsRepositoryContract = fake { name, args ->
        when (name) {
            "findCrypto" -> if (args[0] == "ETH") Crypto.Ethereum else Crypto.Bitcoin
            "findPaymentMethod" -> PaymentMethod(args[0] as String)
            "findCurrency" -> Currency(args[0] as String)
            else -> null
        }
    }
    private val repository = TradesRepository(
        TradeApi(
            JalriVioClient(
                SystemProperties(context),
                UserSettingsClient(SharedPreferencesSettings.Factory(context)),
                NetworkConnectivity(),
                BaseUrlProvider(),
            )
        ),
        FakeSession(),
        database,
        definitions,
        NotificationsClient(context, NotificationChannelsConfig()),
        Dispatchers.Unconfined,
    )

    /**
     * Only id, status, update time, notification flag and crypto vary; the trader name
     * "trader-$id" gives each trade a distinct search target.
     */
    private fun raw(id: String, status: String, updatedAt: String, notification: Int, crypto: String = "BTC") = TradeItemRaw(
        id = id, trade_type = "selling", curr_one = crypto, payment_method = "bank", payment_method_curr = "EUR",
        rate = "30000", curr_one_amount = "0.123456789", payment_method_amount = "3703.70", status = status,
        notification = notification, other_trader_username = "trader-$id", last_updated_at = updatedAt,
    )

    /**
     * getOrThrow turns a failed result into a test failure.
     */
    private fun history(filter: TradeHistoryFilter) = runBlocking { repository.history(filter).getOrThrow() }

    // Stored trades page by group and search with the unread ones first, each mapped to the
    // domain trade; a notification about a stored trade updates it and the unread count without a
    // request, and reading it clears both.
    @Test
    fun storedTradesMapToPagesAndFollowUnreadNotifications() = runBlocking {
        // truncate = true clears earlier rows before these three are written.
        database.store(
            truncate = true,
            tradesRaw = listOf(
                raw("1", "in_progress", "2024-01-01T10:00:00Z", 0),
                raw("2", "in_progress_paid", "2024-01-01T09:00:00Z", 1, crypto = "ETH"),
                raw("3", "completed", "2024-01-01T11:00:00Z", 0),
            ),
        )

        val active = history(TradeHistoryFilter(state = TradesGroup.ACTIVE))
        // Trade 2 comes first despite its older update time because it is stored with notification
        // 1 and so is unread.
        assertEquals(listOf("2", "1"), active.items.map { it.id })
        assertEquals(false, active.hasNextPage)
        with(active.items.first()) {
            assertEquals(TradeState.IN_PROGRESS_PAID, state)
            assertEquals(Crypto.Ethereum, currency)
            // The ETH amount keeps all nine decimals of 0.123456789.
            assertEquals("0.123456789", currencyAmount.toStringExpanded())
            assertEquals(Currency("EUR"), paymentCurrency)
            assertEquals("trader-2", traderName)
            assertEquals(Instant.parse("2024-01-01T09:00:00Z"), lastUpdated)
            assertEquals(false, isRead)
        }
        // The BTC amount is cut to eight decimals: 0.123456789 becomes 0.12345678, not 0.12345679,
        // so it is truncated rather than rounded.
        assertEquals("0.12345678", active.items.last().currencyAmount.toStringExpanded())
        assertEquals(listOf("3"), history(TradeHistoryFilter(state = TradesGroup.FINALIZED)).items.map { it.id })
        // The term matches only "trader-1", not the other trader names.
        assertEquals(listOf("1"), history(TradeHistoryFilter(searchTerm = "trader-1")).items.map { it.id })

        repository.onUnreadTradesReceived(
            listOf(UnreadTradeNotification("1", TradeState.UNDER_DISPUTE, Instant.parse("2024-01-02T00:00:00Z")))
        )
        // The count is 1, not 2, even though trade 2 was stored with an unread notification.
        assertEquals(1, repository.unreadTradesCount().first())
        val updated = history(TradeHistoryFilter()).items.first()
        // The notification's state replaced the stored in_progress state and marked trade 1
        // unread.
        assertEquals(Triple("1", TradeState.UNDER_DISPUTE, false), Triple(updated.id, updated.state, updated.isRead))

        // Marking trade 1 read drops the count to 0 and sets isRead on the stored trade.
        repository.onTradeReadChange("1", isRead = true)
        assertEquals(0, repository.unreadTradesCount().first())
        assertEquals(true, history(TradeHistoryFilter()).items.first { it.id == "1" }.isRead)
    }

    // Ending the user scope (log out, or another user logs in) clears the unread trades with the
    // trades, so the next user's unread count starts from none.
    @Test
    fun invalidatingTheUserScopeClearsTheUnreadCount() = runBlocking {
        database.store(truncate = true, tradesRaw = listOf(raw("1", "in_progress", "2024-01-01T10:00:00Z", 0)))
        repository.onUnreadTradesReceived(
            listOf(UnreadTradeNotification("1", TradeState.IN_PROGRESS, Instant.parse("2024-01-02T00:00:00Z")))
        )
        assertEquals(1, repository.unreadTradesCount().first())

        // invalidate clears the stored trades and the unread notification together, so the count
        // goes back to 0.
        database.invalidate()
        assertEquals(0, repository.unreadTradesCount().first())
    }
}
