/*
 * Reads and upserts rows of the CurrencyEntity table, whose three string columns are id, name and
 * symbol. Reads come from findById, which matches without regard to case, and from selectAll. Each
 * read has a generic form with a mapper and a form that builds a CurrencyEntity. insert writes a
 * row and then notifies both listener lists so that live queries re-run.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.CurrencyEntity
import com.jalrivio.shared.storage.CurrencyQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class CurrencyQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : CurrencyQueries, TransacterImpl(driver) {
  internal val findById: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val selectAll: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are taken by position from SELECT *, and each `!!` throws if that column is NULL.
   */
  public override fun <T : Any> findById(id: String, mapper: (
    id: String,
    name: String,
    symbol: String,
  ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public override fun findById(id: String): Query<CurrencyEntity> = findById(id) { id_, name, symbol ->
    CurrencyEntity(
      id_,
      name,
      symbol
    )
  }

  /**
   * Nothing is bound, so the base Query constructor runs its fixed SQL directly.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    symbol: String,
  ) -> T): Query<T> = Query(-1734325060, selectAll, driver, "Currency.sq", "selectAll", "SELECT * FROM CurrencyEntity", mapper = { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  })

  public override fun selectAll(): Query<CurrencyEntity> = selectAll { id, name, symbol ->
    CurrencyEntity(
      id,
      name,
      symbol
    )
  }

  public override fun insert(
    id: String,
    name: String,
    symbol: String,
  ) {
    // INSERT OR REPLACE turns a key conflict into a replacement, so re-inserting an existing id
    // updates its name and symbol. The bind indices are 1-based and follow the order of the
    // placeholders.
    driver.execute(2123465826, """
        |INSERT OR REPLACE INTO CurrencyEntity(
        |    id,
        |    name,
        |    symbol
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, symbol)
    }
    // Re-run every live query that reads CurrencyEntity.
    notifyQueries(2123465826, { database.currencyQueries.selectAll + database.currencyQueries.findById })
  }

  /**
   * Holds the id so that a notification re-runs the same lookup. COLLATE NOCASE lets "usd" match a
   * stored "USD".
   */
  inner class FindByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-680313708, """
    |SELECT *
    |FROM CurrencyEntity
    |WHERE id = ? COLLATE NOCASE
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "Currency.sq:findById"
  }
}
