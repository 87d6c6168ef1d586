/*
 * Reads and writes trade rows in the TradeEntity table through a SqlDriver. Each read returns a
 * Query object that registers in one of three listener lists: changedTrades, findInserted or
 * getPage. Each write runs its statement and then notifies all three lists through
 * database.tradeQueries, so any live query can re-run. The generic read overloads map cursor
 * columns by position to a caller's mapper. The TradeEntity overloads pass the entity constructor
 * as that mapper. getPage and findInserted build their SQL inside execute, because the number of
 * placeholders depends on the size of the collection passed in.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.TradeEntity
import com.jalrivio.shared.storage.TradeQueries
import java.util.concurrent.CopyOnWriteArrayList
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

/**
 * Write methods notify the lists of database.tradeQueries, not of this instance, so listeners
 * reach only the queries created through that instance.
 */
internal class TradeQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TradeQueries {
  /**
   * Holds the listeners of queries made by changedTrades. As a CopyOnWriteArrayList, it lets
   * listeners be added or removed while a notification pass iterates over a snapshot.
   */
  internal val changedTrades: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val findInserted: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val getPage: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by index 0 to 11, which assumes SELECT * returns them in the order of the
   * mapper's parameters. Each !! throws if that column is NULL in a row.
   */
  public override fun <T : Any> getPage(
    states: Collection<String>,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    state: String?,
    search: String?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one_amount: String,
      payment_method_amount: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      rate: String,
      state: String,
      other_trader_username: String,
      last_updated_at: Long,
      notification: Long,
    ) -> T,
  ): Query<T> = GetPageQuery<T>(states, cryptoId, paymentMethodId, currencyId, state, search,
      limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  /**
   * Passes state_ to the entity, because the name state is already taken by the filter parameter.
   */
  public override fun getPage(
    states: Collection<String>,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    state: String?,
    search: String?,
    limit: Long,
    offset: Long,
  ): Query<TradeEntity> = getPage(states, cryptoId, paymentMethodId, currencyId, state, search,
      limit, offset) { id, trade_type, curr_one_amount, payment_method_amount, curr_one,
      payment_method, payment_method_curr, rate, state_, other_trader_username, last_updated_at,
      notification ->
    TradeEntity(
      id,
      trade_type,
      curr_one_amount,
      payment_method_amount,
      curr_one,
      payment_method,
      payment_method_curr,
      rate,
      state_,
      other_trader_username,
      last_updated_at,
      notification
    )
  }

  /**
   * Matches rows that are flagged, or that changed within the last second. strftime('%s') gives
   * the current Unix seconds, so at 5000 s the bound is 5000*1000-1000 = 4,999,000, which only
   * works if last_updated_at holds milliseconds.
   */
  public override fun <T : Any> changedTrades(mapper: (
    id: String,
    trade_type: String,
    curr_one_amount: String,
    payment_method_amount: String,
    curr_one: String,
    payment_method: String,
    payment_method_curr: String,
    rate: String,
    state: String,
    other_trader_username: String,
    last_updated_at: Long,
    notification: Long,
  ) -> T): Query<T> = Query(409762875, changedTrades, driver, "Trade.sq", "changedTrades",
      "SELECT * FROM TradeEntity WHERE notification = 1 OR last_updated_at >= strftime('%s') * 1000 - 1000"
      ) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  public override fun changedTrades(): Query<TradeEntity> = changedTrades { id, trade_type,
      curr_one_amount, payment_method_amount, curr_one, payment_method, payment_method_curr, rate,
      state, other_trader_username, last_updated_at, notification ->
    TradeEntity(
      id,
      trade_type,
      curr_one_amount,
      payment_method_amount,
      curr_one,
      payment_method,
      payment_method_curr,
      rate,
      state,
      other_trader_username,
      last_updated_at,
      notification
    )
  }

  /**
   * Returns the subset of the given ids that already exist as rows, with one id string per row.
   */
  public override fun findInserted(id: Collection<String>): Query<String> = FindInsertedQuery(id)
      { cursor ->
    cursor.getString(0)!!
  }

  public override fun insert(
    id: String,
    trade_type: String,
    curr_one_amount: String,
    payment_method_amount: String,
    curr_one: String,
    payment_method: String,
    payment_method_curr: String,
    rate: String,
    state: String,
    other_trader_username: String,
    last_updated_at: Long,
    notification: Long,
  ) {
    // INSERT OR REPLACE makes a row that conflicts on a unique or primary key be deleted and
    // replaced by the new values, rather than failing.
    driver.execute(-1748189983, """
        |INSERT OR REPLACE INTO TradeEntity (
        |    id,
        |    trade_type,
        |    curr_one_amount,
        |    payment_method_amount,
        |    curr_one,
        |    payment_method,
        |    payment_method_curr,
        |    rate,
        |    state,
        |    other_trader_username,
        |    last_updated_at,
        |    notification
        |) VALUES (?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          // The bind indexes start at 1 and follow the column order in the statement.
          bindString(1, id)
          bindString(2, trade_type)
          bindString(3, curr_one_amount)
          bindString(4, payment_method_amount)
          bindString(5, curr_one)
          bindString(6, payment_method)
          bindString(7, payment_method_curr)
          bindString(8, rate)
          bindString(9, state)
          bindString(10, other_trader_username)
          bindLong(11, last_updated_at)
          bindLong(12, notification)
        }
    // An insert can change the results of all three reads, so all three lists are notified.
    notifyQueries(-1748189983, { database.tradeQueries.findInserted +
        database.tradeQueries.getPage + database.tradeQueries.changedTrades })
  }

  public override fun removeAll() {
    // Clears the table with no parameters, so there is no binder.
    driver.execute(2112552789, """DELETE FROM TradeEntity""", 0)
    notifyQueries(2112552789, { database.tradeQueries.findInserted +
        database.tradeQueries.getPage + database.tradeQueries.changedTrades })
  }

  /**
   * Stamps updatedAt only on rows that still have notification = 1, and resets their flag. Rows
   * already at 0 keep their timestamp.
   */
  public override fun onReadAll(updatedAt: Long) {
    driver.execute(-1048105436, """
        |UPDATE TradeEntity
        |SET notification = 0, last_updated_at = ?
        |WHERE notification = 1
        """.trimMargin(), 1) {
          bindLong(1, updatedAt)
        }
    notifyQueries(-1048105436, { database.tradeQueries.findInserted +
        database.tradeQueries.getPage + database.tradeQueries.changedTrades })
  }

  /**
   * The third parameter repeats count, so a row whose notification already equals count is left
   * untouched. Listeners are still notified either way.
   */
  public override fun onReadChange(count: Long, id: String) {
    driver.execute(356543565, """
        |UPDATE TradeEntity
        |SET notification = ?
        |WHERE id = ? AND notification != ?
        """.trimMargin(), 3) {
          bindLong(1, count)
          bindString(2, id)
          bindLong(3, count)
        }
    notifyQueries(356543565, { database.tradeQueries.findInserted +
        database.tradeQueries.getPage + database.tradeQueries.changedTrades })
  }

  /**
   * A row is written only when its state or notification differs from the new values. For a row
   * with state "A" and notification 0, a call with ("A", 0) changes nothing and keeps the old
   * last_updated_at, while ("A", 1) updates all three columns.
   */
  public override fun onStateChange(
    state: String,
    updatedAt: Long,
    notification: Long,
    id: String,
  ) {
    driver.execute(-1109416678, """
        |UPDATE TradeEntity
        |SET state = ?, last_updated_at = ?, notification = ?
        |WHERE id = ? AND (state != ? OR notification != ?)
        """.trimMargin(), 6) {
          bindString(1, state)
          bindLong(2, updatedAt)
          bindLong(3, notification)
          bindString(4, id)
          bindString(5, state)
          bindLong(6, notification)
        }
    notifyQueries(-1109416678, { database.tradeQueries.findInserted +
        database.tradeQueries.getPage + database.tradeQueries.changedTrades })
  }

  /**
   * Keeps the ids so that every re-execution after a notification binds the same values again.
   */
  private inner class FindInsertedQuery<out T : Any>(
    public val id: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findInserted, mapper) {
    /**
     * The null identifier goes with SQL text that changes with id.size, because createArguments
     * emits one placeholder per id.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT id FROM TradeEntity
        |WHERE id IN ${createArguments(count = id.size)}
        """.trimMargin(), id.size) {
      id.forEachIndexed { index, id_ ->
        bindString(index + 1, id_)
      }
    }

    public override fun toString(): String = "Trade.sq:findInserted"
  }

  /**
   * A null filter swaps "=" for "IS", so the clause becomes "col IS NULL OR NULL IS NULL", which
   * is always true. A set filter becomes "col = x OR x IS NULL", which is plain equality. The
   * states list and the single state filter both apply to the state column, so states
   * ["OPEN","DONE"] with state "OPEN" yields only OPEN rows.
   */
  private inner class GetPageQuery<out T : Any>(
    public val states: Collection<String>,
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val state: String?,
    public val search: String?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPage, mapper) {
    // Each optional filter is bound twice: once for the comparison, once for the "? IS NULL" check.
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT * FROM TradeEntity
        |WHERE
        |    (state IN ${createArguments(count = states.size)}) AND
        |    (curr_one ${ if (cryptoId == null) "IS" else "=" } ? OR ? IS NULL) AND
        |    (payment_method ${ if (paymentMethodId == null) "IS" else "=" } ? OR ? IS NULL) AND
        |    (payment_method_curr ${ if (currencyId == null) "IS" else "=" } ? OR ? IS NULL) AND
        |    (state ${ if (state == null) "IS" else "=" } ? OR ? IS NULL) AND
        |    (
        |        ? IS NULL OR
        |        id LIKE ? OR
        |        rate LIKE ? OR
        |        curr_one_amount LIKE ? OR
        |        other_trader_username LIKE ? OR
        |        curr_one LIKE ? OR
        |        payment_method LIKE ? OR
        |        payment_method_curr LIKE ?
        |    )
        |ORDER BY notification DESC, last_updated_at DESC
        |LIMIT ? OFFSET ?
        """.trimMargin(), states.size + 18) {
      // The states values fill the first states.size placeholders, so every later index is offset
      // by states.size.
      states.forEachIndexed { index, states_ ->
        bindString(index + 1, states_)
      }
      // With two states, cryptoId goes to 3 and 4, paymentMethodId to 5 and 6, currencyId to 7 and
      // 8, and state to 9 and 10. Search then takes 11 to 18, and limit and offset take 19 and 20,
      // giving the declared total of 2 + 18.
      bindString(states.size + 1, cryptoId)
      bindString(states.size + 2, cryptoId)
      bindString(states.size + 3, paymentMethodId)
      bindString(states.size + 4, paymentMethodId)
      bindString(states.size + 5, currencyId)
      bindString(states.size + 6, currencyId)
      bindString(states.size + 7, state)
      bindString(states.size + 8, state)
      // The first search binding is the IS NULL check. The other seven feed the LIKE clauses
      // unchanged, so the caller must supply any % wildcards. Without them, LIKE compares the
      // whole value, ignoring ASCII case in SQLite.
      bindString(states.size + 9, search)
      bindString(states.size + 10, search)
      bindString(states.size + 11, search)
      bindString(states.size + 12, search)
      bindString(states.size + 13, search)
      bindString(states.size + 14, search)
      bindString(states.size + 15, search)
      bindString(states.size + 16, search)
      // Limit and offset come last because they follow the WHERE clause. The ORDER BY puts flagged
      // rows first and then the newest, which keeps pages stable only while no rows change between
      // calls.
      bindLong(states.size + 17, limit)
      bindLong(states.size + 18, offset)
    }

    /**
     * Gives a fixed label for this query regardless of its bound filter values.
     */
    public override fun toString(): String = "Trade.sq:getPage"
  }
}
