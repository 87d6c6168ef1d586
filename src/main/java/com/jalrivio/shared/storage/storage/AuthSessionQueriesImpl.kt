/*
 * Keeps the two flags of the single AuthSession row (id 1) and lets observers watch them. Each
 * setter runs an UPDATE on that row through the driver, which it casts to AndroidSqliteDriver.
 * notifyQueries then fires every query registered in either listener list. Reads are SQLDelight 1
 * Query objects wrapped in CashQuery, and their listeners end up in these same lists, so an
 * observer of either flag re-queries after any write.
 */
package com.jalrivio.shared.storage.storage

import app.cash.sqldelight.db.QueryResult
import com.jalrivio.shared.storage.AuthSessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class AuthSessionQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AuthSessionQueries {
  /**
   * Listeners of isAuthenticationRequested queries are kept here for notifyQueries. It is a
   * copy-on-write list, so adding or removing a listener while notifications iterate does not
   * fail.
   */
  internal val isAuthenticationRequested: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val isUnderAuthentication: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The INTEGER column stores true as 1 and false as 0.
   */
  override fun onAuthenticationSessionChanged(isUnderAuth: Boolean) {
    (driver as AndroidSqliteDriver).execute(
      identifier = 87665383,
      sql = """
          |UPDATE AuthSession
          |SET underAuth = ?
          |WHERE id = 1
          """.trimMargin(),
      parameters = 1,
      binders = {
        bindLong(1, if (isUnderAuth) 1L else 0L)
      }
    )
    // The identifier matches the one passed to execute above. Both lists are notified, so watchers
    // of authRequested also re-run after this write.
    notifyQueries(87665383) {
      database.authSessionQueries.isUnderAuthentication +
          database.authSessionQueries.isAuthenticationRequested
    }
  }

  /**
   * The authRequested counterpart of onAuthenticationSessionChanged, with the same 1/0 encoding
   * and the same notification of both lists.
   */
  override fun onAuthenticationRequested(isRequested: Boolean) {
    (driver as AndroidSqliteDriver).execute(
      identifier = 327060005,
      sql = """
          |UPDATE AuthSession
          |SET authRequested = ?
          |WHERE id = 1
          """.trimMargin(),
      parameters = 1,
      binders = {
        bindLong(1, if (isRequested) 1L else 0L)
      }
    )
    notifyQueries(327060005) {
      database.authSessionQueries.isUnderAuthentication +
          database.authSessionQueries.isAuthenticationRequested
    }
  }

  /**
   * A stored 1 maps to true and any other value maps to false. If row 1 is absent, the query
   * returns no rows at all.
   */
  override fun isUnderAuthentication(): app.cash.sqldelight.Query<Boolean> = CashQuery(Query(
    identifier = -1909296108,
    queries = isUnderAuthentication,
    driver = driver,
    fileName = "AuthSession.sq",
    label = "isUnderAuthentication",
    query = "SELECT underAuth FROM AuthSession WHERE id = 1",
    mapper = { cursor ->
      cursor.getLong(0)!! == 1L
    }
  ))

  override fun isAuthenticationRequested(): app.cash.sqldelight.Query<Boolean> = CashQuery(Query(
    identifier = -429619590,
    queries = isAuthenticationRequested,
    driver = driver,
    fileName = "AuthSession.sq",
    label = "isAuthenticationRequested",
    query = "SELECT authRequested FROM AuthSession WHERE id = 1",
    mapper = { cursor ->
      cursor.getLong(0)!! == 1L
    }
  ))
}

/**
 * Hands a SQLDelight 1 query to the app.cash coroutines extensions, which take the 2.x query type:
 * the same statement on the same driver, with listeners registered on the 1.x query so that its
 * notifications reach them.
 */
private class CashQuery<T : Any>(private val query: Query<T>) :
  app.cash.sqldelight.Query<T>({ cursor -> query.mapper(CursorBridge(cursor)) }) {
  // Maps each 2.x listener to the 1.x bridge made for it, so removeListener can unregister that
  // exact bridge object.
  private val listeners = mutableMapOf<Listener, Query.Listener>()

  override fun addListener(listener: Listener) {
    val bridge = object : Query.Listener {
      override fun queryResultsChanged() = listener.queryResultsChanged()
    }
    // Guarded because listeners may be added or removed from different threads.
    synchronized(listeners) { listeners[listener] = bridge }
    query.addListener(bridge)
  }

  override fun removeListener(listener: Listener) {
    // Only a listener that was registered has a bridge, so removing an unknown listener does
    // nothing.
    synchronized(listeners) { listeners.remove(listener) }?.let { query.removeListener(it) }
  }

  // The 1.x cursor is wrapped as a 2.x cursor and closed by use once mapper returns, so the mapper
  // must read all its rows inside this call.
  override fun <R> execute(mapper: (app.cash.sqldelight.db.SqlCursor) -> QueryResult<R>): QueryResult<R> =
    query.execute().use { cursor -> mapper(CashCursor(cursor)) }
}

/**
 * Presents a 1.x cursor through the 2.x interface, returning each result synchronously as
 * QueryResult.Value.
 */
private class CashCursor(private val cursor: SqlCursor) : app.cash.sqldelight.db.SqlCursor {
  override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.next())
  override fun getString(index: Int): String? = cursor.getString(index)
  override fun getLong(index: Int): Long? = cursor.getLong(index)
  override fun getBytes(index: Int): ByteArray? = cursor.getBytes(index)
  override fun getDouble(index: Int): Double? = cursor.getDouble(index)
  /**
   * A stored 1 reads as true, any other number reads as false, and NULL stays null.
   */
  override fun getBoolean(index: Int): Boolean? = cursor.getLong(index)?.let { it == 1L }
}

/**
 * Presents a 2.x cursor to a 1.x mapper, so the 1.x row mapper can run on cursors that the 2.x
 * runtime hands in.
 */
private class CursorBridge(private val cursor: app.cash.sqldelight.db.SqlCursor) : SqlCursor {
  override fun next(): Boolean = cursor.next().value
  override fun getString(index: Int): String? = cursor.getString(index)
  override fun getLong(index: Int): Long? = cursor.getLong(index)
  override fun getBytes(index: Int): ByteArray? = cursor.getBytes(index)
  override fun getDouble(index: Int): Double? = cursor.getDouble(index)
  /**
   * Closing is left to CashQuery.execute, whose use block owns the cursor's lifetime.
   */
  override fun close() = Unit
}
