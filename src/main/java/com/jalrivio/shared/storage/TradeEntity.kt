/*
 * One row of the stored trade history, with amounts and rate kept as text and the update time in
 * epoch milliseconds.
 */
package com.jalrivio.shared.storage

data class TradeEntity(
  val id: String,
  val trade_type: String,
  val curr_one_amount: String,
  val payment_method_amount: String,
  val curr_one: String,
  val payment_method: String,
  val payment_method_curr: String,
  val rate: String,
  val state: String,
  val other_trader_username: String,
  val last_updated_at: Long,
  val notification: Long
)
