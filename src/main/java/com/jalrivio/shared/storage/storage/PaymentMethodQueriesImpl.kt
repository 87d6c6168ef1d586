/*
 * Reads and writes payment-method rows through the SqlDriver, returning observable Query objects
 * that map each row's three text columns either through a caller-supplied mapper or into
 * PaymentMethodEntity. Each Query registers itself in the selectAll or findById listener list.
 * After insert runs its statement, it notifies both lists so live queries re-run.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.PaymentMethodEntity
import com.jalrivio.shared.storage.PaymentMethodQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

internal class PaymentMethodQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), PaymentMethodQueries {
  /**
   * Columns are read by position (0 id, 1 name, 2 symbol), so the mapper depends on the table's
   * column order; the !! throws if any column comes back null.
   */
  override fun <T : Any> findById(id: String, mapper: (
    id: String,
    name: String,
    symbol: String
  ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun findById(id: String): Query<PaymentMethodEntity> = findById(id) {
      id, name, symbol ->
    PaymentMethodEntity(
      id,
      name,
      symbol
    )
  }

  /**
   * Passing the selectAll list lets this Query register listeners that insert's notification can
   * reach.
   */
  override fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    symbol: String
  ) -> T): Query<T> = Query(-899623526, selectAll, driver, "PaymentMethod.sq", "selectAll", "SELECT * FROM PaymentMethodEntity") {
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun selectAll(): Query<PaymentMethodEntity> = selectAll { id, name, symbol ->
    PaymentMethodEntity(
      id,
      name,
      symbol
    )
  }

  override fun insert(
    id: String,
    name: String,
    symbol: String,
  ) {
    // INSERT OR REPLACE makes a row that conflicts on a key overwrite the old one instead of
    // raising an error.
    driver.execute(793958468, """
        |INSERT OR REPLACE INTO PaymentMethodEntity(
        |    id,
        |    name,
        |    symbol
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          // Bind indexes are 1-based and follow the order of the ? placeholders.
          bindString(1, id)
          bindString(2, name)
          bindString(3, symbol)

    }
    // The lists are taken from the database's own instance, so the queries it handed out get
    // notified.
    notifyQueries(793958468) {
      database.paymentMethodQueries.selectAll + database.paymentMethodQueries.findById
    }
  }

  /**
   * CopyOnWriteArrayList lets notification iterate while listeners are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  internal val findById: MutableList<Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  inner class FindByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findById, mapper) {
    // With COLLATE NOCASE, the lookup ignores letter case, so an id of "abc" also matches a stored
    // "ABC".
    override fun execute(): SqlCursor = driver.executeQuery(1563369462, """
    |SELECT *
    |FROM PaymentMethodEntity
    |WHERE id = ? COLLATE NOCASE""".trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "PaymentMethod.sq:findById"
  }
}
