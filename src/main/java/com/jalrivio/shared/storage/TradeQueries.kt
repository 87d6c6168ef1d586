/*
 * Declares the trade table's queries for the trade history: paged and changed reads, a lookup of
 * stored ids, inserts, and updates of state and notification values.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TradeQueries : Transacter {
  /**
   * Each read comes in two forms: one takes a mapper and builds any row type, the other returns
   * TradeEntity. states lists the states that rows must have.
   */
  fun <T : Any> getPage(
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
  ): Query<T>

  fun getPage(
    states: Collection<String>,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    state: String?,
    search: String?,
    limit: Long,
    offset: Long,
  ): Query<TradeEntity>

  fun <T : Any> changedTrades(mapper: (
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
  ) -> T): Query<T>

  fun changedTrades(): Query<TradeEntity>

  /**
   * Returns the given ids that exist in the table; this lets stored trades be told apart from new
   * ones.
   */
  fun findInserted(id: Collection<String>): Query<String>

  fun insert(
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
  )

  fun removeAll()

  fun onReadAll(updatedAt: Long)

  /**
   * count sets the trade's notification value; the history client passes 0 for read and 1 for
   * unread.
   */
  fun onReadChange(count: Long, id: String)

  /**
   * Sets the state, the update time and the notification value together.
   */
  fun onStateChange(
    state: String,
    updatedAt: Long,
    notification: Long,
    id: String,
  )
}
