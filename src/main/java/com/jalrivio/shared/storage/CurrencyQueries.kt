/*
 * Declares id lookup, insert and full listing for currency records. Each read is offered both with
 * a caller mapper over the three columns and as CurrencyEntity.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface CurrencyQueries : Transacter {
  /**
   * The mapper receives id, name and symbol in constructor order, so a CurrencyEntity constructor
   * reference fits it.
   */
  fun <T : Any> findById(id: String, mapper: (id: String, name: String, symbol: String) -> T):
      Query<T>

  fun findById(id: String): Query<CurrencyEntity>

  fun insert(
    id: String,
    name: String,
    symbol: String
  )

  fun <T : Any> selectAll(mapper: (id: String, name: String, symbol: String) -> T): Query<T>

  fun selectAll(): Query<CurrencyEntity>

  override fun transaction(
    noEnclosing: Boolean,
    body: TransactionWithoutReturn.() -> Unit
  )

  override fun <R> transactionWithResult(
    noEnclosing: Boolean,
    bodyWithReturn: TransactionWithReturn<R>.() -> R
  ): R
}
