/*
 * Declares lookups and inserts for crypto records: by id, by symbol, or all rows. Each read comes
 * in two overloads. One passes the five columns through a caller-supplied function into any
 * non-null type. The other yields CryptoEntity, whose constructor takes the same parameters in the
 * same order.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface CryptoQueries : Transacter {
  fun <T : Any> findById(id: String, mapper: (
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean
  ) -> T): Query<T>

  fun findById(id: String): Query<CryptoEntity>

  /**
   * Takes every column, so a row is always written whole.
   */
  fun insert(
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean
  )

  fun <T : Any> findBySymbol(symbol: String,
      mapper: (id: String, name: String, symbol: String, precision: Int, erc20: Boolean) -> T): Query<T>

  fun findBySymbol(symbol: String): Query<CryptoEntity>

  fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    symbol: String,
    precision: Int,
    erc20: Boolean
  ) -> T): Query<T>

  fun selectAll(): Query<CryptoEntity>

  override fun transaction(
    noEnclosing: Boolean,
    body: TransactionWithoutReturn.() -> Unit
  )

  override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R
}
