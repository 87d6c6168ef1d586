package com.jalrivio.shared.storage

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Every page query comes in two forms: one returns ListingEntity rows, the other passes each row's
 * columns to a mapper.
 */
interface ListingQueries : Transacter {
  /**
   * Takes all eighteen columns in ListingEntity order. margin is a Float, and trader_trade_count
   * and isHot are Long.
   */
  fun insert(
    id: String,
    trade_type: String,
    curr_one: String,
    payment_method: String,
    payment_method_curr: String,
    max: BigDecimal,
    min: BigDecimal,
    margin: Float,
    rate: BigDecimal,
    country: String,
    description: String,
    trader_name: String,
    trader_last_seen: String,
    trader_feedback: String,
    tag_ids: String,
    trader_trade_count: Long,
    trader_badges: String,
    isHot: Long,
  )

  /**
   * Removes every listing row and takes no filter.
   */
  fun removeAll()

  /**
   * Paging uses limit and offset, both Long. cursor_is_hot is a separate nullable argument, and
   * trade_type is required here.
   */
  fun getPageCryptoSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * The mapper's parameters follow ListingEntity's constructor order, so ::ListingEntity can serve
   * as the mapper.
   */
  fun <T : Any> getPageCryptoSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>

  /**
   * Takes the same arguments in the same order as getPageCryptoSorted.
   */
  fun getPageLimitSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  fun <T : Any> getPageLimitSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>

  /**
   * Unlike the crypto, limit, payment and recent variants, trade_type is nullable here and there
   * is no tag_ids argument.
   */
  fun getPageMarginSortedBuy(
    trade_type: String?,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  fun <T : Any> getPageMarginSortedBuy(
    trade_type: String?,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>

  /**
   * Takes the same argument list as getPageMarginSortedBuy. Buy and sell are separate queries.
   */
  fun getPageMarginSortedSell(
    trade_type: String?,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  fun <T : Any> getPageMarginSortedSell(
    trade_type: String?,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>

  /**
   * Takes the same arguments in the same order as getPageCryptoSorted.
   */
  fun getPagePaymentSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  fun <T : Any> getPagePaymentSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>

  /**
   * This is the only page query that also takes trader_last_seen, placed before cursor_is_hot.
   * Positional calls must keep this order.
   */
  fun getPageRecentSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    trader_last_seen: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  fun <T : Any> getPageRecentSorted(
    trade_type: String,
    curr_one: String?,
    payment_method: String?,
    payment_method_curr: String?,
    country: String?,
    tag_ids: String?,
    trader_last_seen: String?,
    cursor_is_hot: Long?,
    limit: Long,
    offset: Long,
    mapper: (
      id: String,
      trade_type: String,
      curr_one: String,
      payment_method: String,
      payment_method_curr: String,
      max: BigDecimal,
      min: BigDecimal,
      margin: Float,
      rate: BigDecimal,
      country: String,
      description: String,
      trader_name: String,
      trader_last_seen: String,
      trader_feedback: String,
      tag_ids: String,
      trader_trade_count: Long,
      trader_badges: String,
      isHot: Long,
    ) -> T,
  ): Query<T>
}
