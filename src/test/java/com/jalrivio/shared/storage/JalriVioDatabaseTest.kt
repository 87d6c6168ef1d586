/*
 * Runs generated SQLDelight queries against an Android SQLite driver with no database name, which
 * SQLDelight opens in memory. Each test instance therefore starts from an empty schema. One test
 * checks trade page filtering, ordering and the state-change update. The other follows the auth
 * session query as a flow and checks that a write makes it emit again.
 */
package com.jalrivio.shared.storage

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrDefault
import com.jalrivio.shared.storage.database.DatabaseClient
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalriVioDatabaseTest {

    /**
     * A null name gives an in-memory database, discarded along with the test instance.
     */
    private val database = DatabaseClient(
        AndroidSqliteDriver(JalriVioDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    ).database

    /**
     * Fills every column with fixed values except the id, the state, the update time and the
     * notification value.
     */
    private fun TradeQueries.insertTrade(id: String, state: String, updatedAt: Long, notification: Long) =
        insert(id, "buy", "1", "100", "btc", "bank", "usd", "100", state, "trader", updatedAt, notification)

    @Test
    fun tradePageFiltersByStatesAndPutsUnreadFirst() {
        with(database.tradeQueries) {
            insertTrade("a", "open", 3, 0)
            insertTrade("b", "open", 1, 0)
            insertTrade("c", "closed", 2, 0)
            // A second state change to the same values leaves the row as it is.
            onStateChange("open", 5, 1, "b")
            // The second call would set the time to 9. The page below still shows 5 for "b".
            onStateChange("open", 9, 1, "b")

            // Filters by the state list "open". The other filters are null, with a limit of 10 and
            // an offset of 0.
            val page = getPage(listOf("open"), null, null, null, null, null, 10, 0).executeAsList()

            // "c" is dropped as closed, and "b", marked by onStateChange, comes before "a".
            assertEquals(listOf("b", "a"), page.map { it.id })
            assertEquals(5L, page.first().last_updated_at)
        }
    }

    @Test
    fun authSessionFlowFollowsTheSeededRow() = runBlocking {
        val queries = database.authSessionQueries
        // Unlimited capacity, so the collector never blocks on send while the test is waiting
        // elsewhere.
        val values = Channel<Boolean>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.Default) {
            queries.isAuthenticationRequested().asFlow().mapToOneOrDefault(false, Dispatchers.Default)
                .collect { values.send(it) }
        }
        // The first emission is false, read from the row as it stands before any write.
        assertFalse(withTimeout(5_000) { values.receive() })

        // This write notifies the query's listeners, so the flow re-runs and emits again.
        queries.onAuthenticationRequested(true)

        assertTrue(withTimeout(5_000) { values.receive() })
        // Requesting authentication leaves isUnderAuthentication false.
        assertFalse(queries.isUnderAuthentication().executeAsOne())
        // Without cancelling, runBlocking would wait forever for this child coroutine, which
        // collects an endless flow.
        collector.cancel()
    }
}
