/*
 * Declares the payment-method queries. insert stores one id, name and symbol row, selectAll reads
 * every row, and findById reads the rows for one id. Each read comes plain or with a mapper.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PaymentMethodQueries : Transacter {
  fun insert(
    id: String,
    name: String,
    symbol: String,
  )

  fun selectAll(): Query<PaymentMethodEntity>

  fun <T : Any> selectAll(mapper: (
    id: String,
    name: String,
    symbol: String,
  ) -> T): Query<T>

  /**
   * Returns a Query rather than an entity, so the caller picks executeAsOne or executeAsOneOrNull
   * depending on whether a missing id is allowed.
   */
  fun findById(id: String): Query<PaymentMethodEntity>

  fun <T : Any> findById(id: String, mapper: (
    id: String,
    name: String,
    symbol: String,
  ) -> T): Query<T>
}
