/*
 * Holds one cached listing row as an immutable data class whose fields mirror the listing table's
 * columns, with max, min and rate kept as BigDecimal. The nested Adapter bundles three
 * ColumnAdapters that turn those amounts into Strings and back, which lets the ListingQueries
 * reads return ListingEntity rows with exact decimals.
 */
package com.jalrivio.shared.storage

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.squareup.sqldelight.ColumnAdapter

/**
 * isHot is a Long rather than a Boolean, and tag_ids and trader_badges are single Strings, so any
 * flag test or splitting of them is left to the caller.
 */
data class ListingEntity(
    val id: String,
    val trade_type: String,
    val curr_one: String,
    val payment_method: String,
    val payment_method_curr: String,
    val max: BigDecimal,
    val min: BigDecimal,
    val margin: Float,
    val rate: BigDecimal,
    val country: String,
    val description: String,
    val trader_name: String,
    val trader_last_seen: String,
    val trader_feedback: String,
    val tag_ids: String,
    val trader_trade_count: Long,
    val trader_badges: String,
    val isHot: Long
) {
    /**
     * trimMargin strips each line up to and including its leading bar, so the output starts at
     * "ListingEntity [" and puts one two-space-indented field on each line.
     */
    override fun toString(): String = """
  |ListingEntity [
  |  id: $id
  |  trade_type: $trade_type
  |  curr_one: $curr_one
  |  payment_method: $payment_method
  |  payment_method_curr: $payment_method_curr
  |  max: $max
  |  min: $min
  |  margin: $margin
  |  rate: $rate
  |  country: $country
  |  description: $description
  |  trader_name: $trader_name
  |  trader_last_seen: $trader_last_seen
  |  trader_feedback: $trader_feedback
  |  tag_ids: $tag_ids
  |  trader_trade_count: $trader_trade_count
  |  trader_badges: $trader_badges
  |  isHot: $isHot
  |]
  """.trimMargin()

    /**
     * Only max, min and rate are BigDecimal, so only those three columns take an adapter.
     */
    class Adapter(
        val maxAdapter: ColumnAdapter<BigDecimal, String>,
        val minAdapter: ColumnAdapter<BigDecimal, String>,
        val rateAdapter: ColumnAdapter<BigDecimal, String>
    )
}
