/*
 * Declares the query surface for cached listings. insert writes one row, removeAll clears them,
 * and six paged reads return filtered pages in different sort orders. Each read comes in two
 * overloads: one returns Query<ListingEntity>, and a generic one takes a mapper that receives all
 * eighteen columns positionally and builds any T. Paging is by limit and offset, so page n of size
 * s is fetched with limit s and offset n*s. Because the interface extends Transacter, removeAll
 * and a run of inserts can be wrapped in one transaction.
 */
package com.jalrivio.shared.storage

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ListingQueries : Transacter {
  /**
   * Arguments follow the ListingEntity column order. max, min and rate are passed as BigDecimal,
   * and the Adapter converters turn them into String columns.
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
   * Deletes every cached listing row. Running it together with the refill inserts inside one
   * transaction makes the clear and the refill commit together.
   */
  fun removeAll()

  /**
   * Paging uses limit and offset, both Long. amountSearch is a separate nullable argument, and
   * type is required here.
   */
  fun getPageCryptoSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * The mapper gets the columns in ListingEntity order, with max, min and rate already converted
   * to BigDecimal. Because T is bounded by Any, the mapper cannot yield a null row.
   */
  fun <T : Any> getPageCryptoSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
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
   * Takes exactly the same arguments, in the same order, as getPageCryptoSorted, so switching sort
   * order only means calling the other method.
   */
  fun getPageLimitSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * The mapper is the last parameter, so callers can pass it as a trailing lambda after offset.
   */
  fun <T : Any> getPageLimitSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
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
   * Unlike the crypto, limit, payment and recent variants, there is no type argument: buy and sell
   * are separate queries.
   */
  fun getPageMarginSortedBuy(
    currencyId: String?,
    paymentMethodId: String?,
    fiatCryptoId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * Here currencyId comes first and fiatCryptoId takes the place of cryptoId. A call copied from
   * the typed variants must therefore be reordered, not just stripped of type.
   */
  fun <T : Any> getPageMarginSortedBuy(
    currencyId: String?,
    paymentMethodId: String?,
    fiatCryptoId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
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
   * Its parameters match getPageMarginSortedBuy one for one. Since neither takes type, a caller
   * holding a trade side must branch between the two methods.
   */
  fun getPageMarginSortedSell(
    currencyId: String?,
    paymentMethodId: String?,
    fiatCryptoId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * The mapper receives each row's eighteen columns in ListingEntity order and returns whatever
   * non-null T the caller needs.
   */
  fun <T : Any> getPageMarginSortedSell(
    currencyId: String?,
    paymentMethodId: String?,
    fiatCryptoId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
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
   * Its argument list is identical to getPageCryptoSorted and getPageLimitSorted. It takes type
   * first, then five nullable String filters, then the nullable amountSearch, then limit and
   * offset.
   */
  fun getPagePaymentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * The generic T lets a caller map rows straight into its own model without building a
   * ListingEntity first.
   */
  fun <T : Any> getPagePaymentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    paymentMethods: String?,
    countryCode: String?,
    amountSearch: Long?,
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
   * This is the only page query that also takes selectedTag, placed before amountSearch, and
   * paymentMethods comes before currencyId. Positional calls must keep this order.
   */
  fun getPageRecentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    paymentMethods: String?,
    currencyId: String?,
    countryCode: String?,
    selectedTag: String?,
    amountSearch: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity>

  /**
   * Keeps the same reordered paymentMethods and currencyId and the extra selectedTag as the plain
   * overload, so the two differ only by the trailing mapper.
   */
  fun <T : Any> getPageRecentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    paymentMethods: String?,
    currencyId: String?,
    countryCode: String?,
    selectedTag: String?,
    amountSearch: Long?,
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
