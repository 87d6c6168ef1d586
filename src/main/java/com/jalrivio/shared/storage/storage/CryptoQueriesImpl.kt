/*
 * Reads and upserts rows of the CryptoEntity table through a SqlDriver and returns the reads as
 * SQLDelight Query objects. Each read has two forms: a generic one that passes cursor columns 0 to
 * 4 (id, name, symbol, precision, erc20) to a caller-supplied mapper, and one that uses that form
 * to build a CryptoEntity. Each Query built here adds itself to one of three listener lists. After
 * insert writes a row, it notifies all three lists so that live queries re-run.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.CryptoEntity
import com.jalrivio.shared.storage.CryptoQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class CryptoQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : CryptoQueries, TransacterImpl(driver) {
  /**
   * Listener list for findById queries. CopyOnWriteArrayList iterates over a snapshot, so a query
   * can be added or removed while insert is notifying.
   */
  internal val findById: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val findBySymbol: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val selectAll: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The mapper reads columns by position because the SQL is SELECT *, so reordering the table's
   * columns would shift every argument. Each `!!` throws if a column is NULL. Precision is
   * narrowed from Long with toInt(), so values outside Int range wrap. erc20 is true only for
   * exactly 1, so a stored 2 reads as false.
   */
  public override fun <T : Any> findById(id: String, mapper: (
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean,
  ) -> T): Query<T> = FindByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!! == 1L
    )
  }

  public override fun findById(id: String): Query<CryptoEntity> = findById(id) { id_, name, symbol, precision, erc20 ->
    CryptoEntity(
      id_,
      name,
      symbol,
      precision,
      erc20
    )
  }

  public override fun <T : Any> findBySymbol(symbol: String, mapper: (
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean,
  ) -> T): Query<T> = FindBySymbolQuery(symbol) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!! == 1L
    )
  }

  public override fun findBySymbol(symbol: String): Query<CryptoEntity> = findBySymbol(symbol) { id, name, symbol_, precision,
      erc20 ->
    CryptoEntity(
      id,
      name,
      symbol_,
      precision,
      erc20
    )
  }

  /**
   * With no parameter to bind, selectAll uses the base Query constructor with its fixed SQL
   * instead of an inner class.
   */
  public override fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean,
  ) -> T): Query<T> = Query(-885966964, selectAll, driver, "Crypto.sq", "selectAll", "SELECT * FROM CryptoEntity", mapper = { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!! == 1L
    )
  })

  public override fun selectAll(): Query<CryptoEntity> = selectAll { id, name, symbol, precision, erc20 ->
    CryptoEntity(
      id,
      name,
      symbol,
      precision,
      erc20
    )
  }

  public override fun insert(
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean,
  ) {
    // INSERT OR REPLACE replaces a conflicting row instead of failing, so this call also works as
    // an update. The same identifier is later passed to notifyQueries.
    driver.execute(-426439790, """
        |INSERT OR REPLACE INTO CryptoEntity(
        |    id,
        |    name,
        |    symbol,
        |    precision,
        |    erc20
        |) VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, symbol)
      bindLong(4, precision.toLong())
      // Stores the Boolean as 1 or 0, which matches the `== 1L` check on read.
      bindLong(5, if (erc20) 1L else 0L)
    }
    // Re-run every live query that reads CryptoEntity.
    notifyQueries(-426439790, { database.cryptoQueries.findBySymbol + database.cryptoQueries.selectAll + database.cryptoQueries.findById })
  }

  /**
   * Keeps the id so that each re-execution after a notification runs the same lookup. COLLATE
   * NOCASE lets "btc" match a stored "BTC".
   */
  inner class FindByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1286715332, """
    |SELECT *
    |FROM CryptoEntity
    |WHERE id = ? COLLATE NOCASE
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "Crypto.sq:findById"
  }

  /**
   * Matches symbols without regard to case, for example "eth" against "ETH". Nothing here limits
   * the result to one row.
   */
  inner class FindBySymbolQuery<out T : Any>(
    public val symbol: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(findBySymbol, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1137466431, """
    |SELECT *
    |FROM CryptoEntity
    |WHERE symbol = ? COLLATE NOCASE
    """.trimMargin(), 1) {
      bindString(1, symbol)
    }

    public override fun toString(): String = "Crypto.sq:findBySymbol"
  }
}
