/*
 * Reads and writes rows of the ListingEntity table through a SQLDelight driver. Six paging
 * statements filter listings and return one page in a set order, while insert and removeAll change
 * the table. Each paging method builds a Query object. Its execute method assembles the SQL and
 * binds the filter values, and its row mapper turns the 18 selected columns into the caller's type
 * or into ListingEntity. Six copy-on-write lists hold the observed queries for each statement, and
 * both writes end with notifyQueries over all six lists, so every observed page runs again after a
 * change. Three decimal columns pass through the database's listingEntityAdapter when written and
 * when read.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.ListingEntity
import com.jalrivio.shared.storage.ListingQueries
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The database supplies the column adapters and the listingQueries whose lists get notified. The
 * driver runs every statement, and handing it to TransacterImpl gives this class notifyQueries and
 * transaction support.
 */
internal class ListingQueriesImpl(
  private val database: JalriVioDatabaseImpl,
  private val driver: SqlDriver,
) : ListingQueries, TransacterImpl(driver) {
  /**
   * Holds the getPageRecentSorted queries that currently have listeners. A
   * GetPageRecentSortedQuery passes this list to its Query base, which adds the query while it is
   * observed and removes it afterwards; insert and removeAll notify every entry. The copy-on-write
   * list lets entries be added or removed while another thread iterates over it.
   */
  internal val getPageRecentSorted: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Same role for getPageMarginSortedBuy; only GetPageMarginSortedBuyQuery instances are handed
   * this list.
   */
  internal val getPageMarginSortedBuy: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Same role for getPageMarginSortedSell, filled through GetPageMarginSortedSellQuery.
   */
  internal val getPageMarginSortedSell: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Same role for getPageCryptoSorted, filled through GetPageCryptoSortedQuery.
   */
  internal val getPageCryptoSorted: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Same role for getPagePaymentSorted, filled through GetPagePaymentSortedQuery.
   */
  internal val getPagePaymentSorted: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Same role for getPageLimitSorted, filled through GetPageLimitSortedQuery.
   */
  internal val getPageLimitSorted: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Builds a query for one page of listings of the given trade type, newest first by numeric id,
   * without running it; the SQL runs each time the returned Query executes. The mapper reads the
   * 18 columns by position, so positions 0 to 17 must follow the table order that SELECT *
   * returns. Text columns 5, 6 and 8 are decoded into BigDecimal, the REAL column 7 is narrowed
   * from Double to Float, and each !! makes a NULL column throw. Only this method also filters by
   * tagId and takes payment_methods before currencyId.
   */
  public override fun <T : Any> getPageRecentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    payment_methods: String?,
    currencyId: String?,
    countryCode: String?,
    tagId: String?,
    amount: Long?,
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
  ): Query<T> = GetPageRecentSortedQuery(type, cryptoId, paymentMethodId, payment_methods,
      currencyId, countryCode, tagId, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * Convenience overload that maps each row straight into ListingEntity, passing the 18 values in
   * the order the generic overload decodes them.
   */
  public override fun getPageRecentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    payment_methods: String?,
    currencyId: String?,
    countryCode: String?,
    tagId: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPageRecentSorted(type, cryptoId, paymentMethodId, payment_methods,
      currencyId, countryCode, tagId, amount, limit, offset) { id, trade_type, curr_one,
      payment_method, payment_method_curr, max, min, margin, rate, country, description,
      trader_name, trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges,
      isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Takes no trade type argument because the SQL fixes trade_type to 'sell' and orders by margin
   * from highest to lowest. Its cursor mapping is identical to the one in getPageRecentSorted, so
   * a change to the table's columns must be made in all six generic overloads alike. Here
   * currencyId comes before payment_methods, the reverse of getPageRecentSorted, which matters to
   * positional callers.
   */
  public override fun <T : Any> getPageMarginSortedSell(
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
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
  ): Query<T> = GetPageMarginSortedSellQuery(cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * Wraps each row in ListingEntity. The lambda's parameter names only label positions, so their
   * order, not their names, decides which value lands in which field.
   */
  public override fun getPageMarginSortedSell(
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPageMarginSortedSell(cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { id, trade_type, curr_one,
      payment_method, payment_method_curr, max, min, margin, rate, country, description,
      trader_name, trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges,
      isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Mirror of getPageMarginSortedSell for trade_type 'buy', but sorted by margin from lowest to
   * highest, so the smallest margins fill the first page.
   */
  public override fun <T : Any> getPageMarginSortedBuy(
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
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
  ): Query<T> = GetPageMarginSortedBuyQuery(cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * ListingEntity form of getPageMarginSortedBuy, with the same positional hand-over as the other
   * overloads.
   */
  public override fun getPageMarginSortedBuy(
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPageMarginSortedBuy(cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { id, trade_type, curr_one, payment_method,
      payment_method_curr, max, min, margin, rate, country, description, trader_name,
      trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges, isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Pages listings of the given trade type ordered by payment_method without regard to letter
   * case, using the same filters as the margin queries. Rows are decoded exactly as in the other
   * generic overloads.
   */
  public override fun <T : Any> getPagePaymentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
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
  ): Query<T> = GetPagePaymentSortedQuery(type, cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * ListingEntity form of getPagePaymentSorted; argument order matches the generic overload, with
   * currencyId before payment_methods.
   */
  public override fun getPagePaymentSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPagePaymentSorted(type, cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { id, trade_type, curr_one,
      payment_method, payment_method_curr, max, min, margin, rate, country, description,
      trader_name, trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges,
      isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Pages listings ordered by minimum amount, lowest first. The SQL casts the stored text of min
   * to REAL so that the order is numeric. For example, minimums stored as 5, 20 and 100 sort as 5,
   * 20, 100, whereas a text sort would give 100, 20, 5.
   */
  public override fun <T : Any> getPageLimitSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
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
  ): Query<T> = GetPageLimitSortedQuery(type, cryptoId, paymentMethodId, currencyId, payment_methods,
      countryCode, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * ListingEntity form of getPageLimitSorted.
   */
  public override fun getPageLimitSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPageLimitSorted(type, cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { id, trade_type, curr_one,
      payment_method, payment_method_curr, max, min, margin, rate, country, description,
      trader_name, trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges,
      isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Pages listings ordered by curr_one, the column that the cryptoId filter compares against,
   * ignoring letter case.
   */
  public override fun <T : Any> getPageCryptoSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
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
  ): Query<T> = GetPageCryptoSortedQuery(type, cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.listingEntityAdapter.maxAdapter.decode(cursor.getString(5)!!),
      database.listingEntityAdapter.minAdapter.decode(cursor.getString(6)!!),
      cursor.getDouble(7)!!.toFloat(),
      database.listingEntityAdapter.rateAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getLong(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

  /**
   * ListingEntity form of getPageCryptoSorted, built the same way as the other five overloads.
   */
  public override fun getPageCryptoSorted(
    type: String,
    cryptoId: String?,
    paymentMethodId: String?,
    currencyId: String?,
    payment_methods: String?,
    countryCode: String?,
    amount: Long?,
    limit: Long,
    offset: Long,
  ): Query<ListingEntity> = getPageCryptoSorted(type, cryptoId, paymentMethodId, currencyId,
      payment_methods, countryCode, amount, limit, offset) { id, trade_type, curr_one,
      payment_method, payment_method_curr, max, min, margin, rate, country, description,
      trader_name, trader_last_seen, trader_feedback, tag_ids, trader_trade_count, trader_badges,
      isHot ->
    ListingEntity(
      id,
      trade_type,
      curr_one,
      payment_method,
      payment_method_curr,
      max,
      min,
      margin,
      rate,
      country,
      description,
      trader_name,
      trader_last_seen,
      trader_feedback,
      tag_ids,
      trader_trade_count,
      trader_badges,
      isHot
    )
  }

  /**
   * Writes one listing with INSERT OR REPLACE, so a row that clashes with it on a uniqueness
   * constraint is replaced rather than making the insert fail; without a clash a new row is added.
   * max, min and rate are encoded to text by the same adapters that decode them when read, and
   * margin is widened to Double for the REAL binding.
   */
  public override fun insert(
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
  ) {
    // The fixed identifier lets the driver cache and reuse this prepared statement and is passed
    // again to notifyQueries. The 18 is the number of ? placeholders the binder must fill.
    driver.execute(48271489, """
        |INSERT OR REPLACE INTO ListingEntity (
        |    id,
        |    trade_type,
        |    curr_one,
        |    payment_method,
        |    payment_method_curr,
        |    max,
        |    min,
        |    margin,
        |    rate,
        |    country,
        |    description,
        |    trader_name,
        |    trader_last_seen,
        |    trader_feedback,
        |    tag_ids,
        |    trader_trade_count,
        |    trader_badges,
        |    isHot
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 18) {
          // Bind indexes start at 1 and follow the column list above: index n fills the n-th ? and
          // so the n-th named column.
          bindString(1, id)
          bindString(2, trade_type)
          bindString(3, curr_one)
          bindString(4, payment_method)
          bindString(5, payment_method_curr)
          // The adapter turns the BigDecimal into the text the column stores. The read path
          // decodes that text with the matching adapter, so the two must agree.
          bindString(6, database.listingEntityAdapter.maxAdapter.encode(max))
          bindString(7, database.listingEntityAdapter.minAdapter.encode(min))
          // Widening Float to Double is exact, and the read path's toFloat narrows it back, so a
          // stored margin comes back as the same Float.
          bindDouble(8, margin.toDouble())
          bindString(9, database.listingEntityAdapter.rateAdapter.encode(rate))
          bindString(10, country)
          bindString(11, description)
          bindString(12, trader_name)
          bindString(13, trader_last_seen)
          bindString(14, trader_feedback)
          bindString(15, tag_ids)
          bindLong(16, trader_trade_count)
          bindString(17, trader_badges)
          bindLong(18, isHot)
        }
    // Every paging query reads ListingEntity, so all of them are refreshed.
    notifyQueries(48271489, {
      // The + chain builds one combined list from the six listener lists when the notification is
      // issued. A statement missing from this sum would keep showing old pages after inserts.
      database.listingQueries.getPageRecentSorted +
          database.listingQueries.getPageMarginSortedSell +
          database.listingQueries.getPageMarginSortedBuy +
          database.listingQueries.getPageLimitSorted +
          database.listingQueries.getPagePaymentSorted +
          database.listingQueries.getPageCryptoSorted
    })
  }

  /**
   * Empties the table and, like insert, notifies every paging query, so observers run again and
   * see empty pages.
   */
  public override fun removeAll() {
    // No placeholders, hence the count of 0 and no binder. The identifier differs from the one in
    // insert, so the two statements are cached separately.
    driver.execute(908789685, "DELETE FROM ListingEntity", 0)
    // Lists the same six lists as insert; a new paging statement needs to be added to both sums.
    notifyQueries(908789685, {
      database.listingQueries.getPageRecentSorted +
          database.listingQueries.getPageMarginSortedSell +
          database.listingQueries.getPageMarginSortedBuy +
          database.listingQueries.getPageLimitSorted +
          database.listingQueries.getPagePaymentSorted +
          database.listingQueries.getPageCryptoSorted
    })
  }

  /**
   * Holds one set of filter values and the page window. As an inner class it runs on the outer
   * driver, and it hands getPageRecentSorted to the Query base, which is how insert and removeAll
   * reach it. Each execute call rebuilds the SQL from these fields, which stay fixed after
   * construction.
   */
  public inner class GetPageRecentSortedQuery<out T : Any>(
    public val type: String,
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val payment_methods: String?,
    public val currencyId: String?,
    public val countryCode: String?,
    public val tagId: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPageRecentSorted, mapper) {
    /**
     * Chooses IS or = for each nullable filter, splices the choice into the SQL text and binds all
     * 20 placeholders. Because the text differs with the nulls, identifier is null, so the driver
     * does not cache one statement for it. With cryptoId null the clause reads curr_one IS NULL OR
     * NULL IS NULL, which holds for every row; with cryptoId X it reads curr_one = 'X' OR 'X' IS
     * NULL, which keeps only X rows.
     */
    public override fun execute(): SqlCursor {
      // A null filter is compared with IS so that "? IS NULL" lets every row through.
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      // For payment_methods the operator only affects the term compared with ''. A null list
      // already passes through the first ? IS NULL, and an empty string makes '' = '' true, so
      // both disable the filter. Otherwise the list is wrapped in commas and searched for
      // ,payment_method,. For example, a,b becomes ,a,b, and matches rows whose payment_method is
      // a or b, but not ab.
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      // This query binds payment_methods before currencyId, matching the order of its clauses. The
      // other five statements test currency first, so binder indexes cannot be copied between them
      // unchanged.
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // The tag test finds ,tagId, inside the row's comma-wrapped tag_ids; a null tagId passes
      // through ? IS NULL. The amount test keeps rows whose range holds the amount after max and
      // min are cast to INTEGER: plain text 99.9 casts to 99, so with that max an amount of 99
      // passes and 100 fails. Ordering by id cast to INTEGER puts id 10 before 9 in descending
      // order, where text order would put 9 first. With limit 20 and offset 40, rows 41 to 60 are
      // returned.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = ?) AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (',' || tag_ids || ',' LIKE '%,' || ?  || ',%' OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY CAST(id AS INTEGER) DESC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 20, binders = {
        bindString(1, type)
        bindString(2, cryptoId)
        bindString(3, cryptoId)
        bindString(4, paymentMethodId)
        bindString(5, paymentMethodId)
        bindString(6, payment_methods)
        bindString(7, payment_methods)
        bindString(8, payment_methods)
        bindString(9, currencyId)
        bindString(10, currencyId)
        bindString(11, countryCode)
        bindString(12, countryCode)
        bindString(13, tagId)
        bindString(14, tagId)
        bindLong(15, amount)
        bindLong(16, amount)
        bindLong(17, amount)
        bindLong(18, amount)
        bindLong(19, limit)
        bindLong(20, offset)
      })
    }

    /**
     * Identifies the query by its .sq file and statement name when the object is printed.
     */
    public override fun toString(): String = "Listing.sq:getPageRecentSorted"
  }

  /**
   * Built like GetPageRecentSortedQuery but without type or tagId. Because trade_type is a literal
   * in the SQL, 17 placeholders remain, and instances register in getPageMarginSortedSell.
   */
  public inner class GetPageMarginSortedSellQuery<out T : Any>(
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val payment_methods: String?,
    public val countryCode: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPageMarginSortedSell, mapper) {
    /**
     * Uses the same IS-or-= choice as the recent query, so it also runs uncached with identifier
     * null. Binders follow clause order: cryptoId at 1 and 2, paymentMethodId at 3 and 4,
     * currencyId at 5 and 6, payment_methods at 7 to 9, countryCode at 10 and 11, amount at 12 to
     * 15, then limit and offset.
     */
    public override fun execute(): SqlCursor {
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // ORDER BY margin DESC puts the highest margin first. With a page size of 10, offset 10
      // returns the 11th to 20th highest margins among matching sell rows.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = 'sell') AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY margin DESC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 17, binders = {
        bindString(1, cryptoId)
        bindString(2, cryptoId)
        bindString(3, paymentMethodId)
        bindString(4, paymentMethodId)
        bindString(5, currencyId)
        bindString(6, currencyId)
        bindString(7, payment_methods)
        bindString(8, payment_methods)
        bindString(9, payment_methods)
        bindString(10, countryCode)
        bindString(11, countryCode)
        bindLong(12, amount)
        bindLong(13, amount)
        bindLong(14, amount)
        bindLong(15, amount)
        bindLong(16, limit)
        bindLong(17, offset)
      })
    }

    public override fun toString(): String = "Listing.sq:getPageMarginSortedSell"
  }

  /**
   * Differs from the sell query only in the literal trade_type 'buy', the ascending margin order
   * and the listener list it joins.
   */
  public inner class GetPageMarginSortedBuyQuery<out T : Any>(
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val payment_methods: String?,
    public val countryCode: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPageMarginSortedBuy, mapper) {
    /**
     * Has the same 17-placeholder layout as the sell query, so a change to a WHERE clause in one
     * must be mirrored in the binder indexes of the other.
     */
    public override fun execute(): SqlCursor {
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // Filters work as in the recent query, with amount as the range test on max and min;
      // ascending margin puts the lowest margin on the first page.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = 'buy') AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY margin ASC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 17, binders = {
        bindString(1, cryptoId)
        bindString(2, cryptoId)
        bindString(3, paymentMethodId)
        bindString(4, paymentMethodId)
        bindString(5, currencyId)
        bindString(6, currencyId)
        bindString(7, payment_methods)
        bindString(8, payment_methods)
        bindString(9, payment_methods)
        bindString(10, countryCode)
        bindString(11, countryCode)
        bindLong(12, amount)
        bindLong(13, amount)
        bindLong(14, amount)
        bindLong(15, amount)
        bindLong(16, limit)
        bindLong(17, offset)
      })
    }

    public override fun toString(): String = "Listing.sq:getPageMarginSortedBuy"
  }

  /**
   * Takes the trade type as a bound parameter, giving 18 placeholders: type at 1, then the margin
   * queries' layout shifted by one, and instances join getPagePaymentSorted.
   */
  public inner class GetPagePaymentSortedQuery<out T : Any>(
    public val type: String,
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val payment_methods: String?,
    public val countryCode: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPagePaymentSorted, mapper) {
    /**
     * Rebuilt and run uncached on every execute, like the other queries, because the operators
     * spliced into the text depend on which filters are null.
     */
    public override fun execute(): SqlCursor {
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // COLLATE NOCASE makes the order ignore ASCII letter case, so payment methods named alpha
      // and Beta sort alpha before Beta, where a binary comparison would put Beta first because
      // uppercase letters have lower codes.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = ?) AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY payment_method COLLATE NOCASE ASC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 18, binders = {
        bindString(1, type)
        bindString(2, cryptoId)
        bindString(3, cryptoId)
        bindString(4, paymentMethodId)
        bindString(5, paymentMethodId)
        bindString(6, currencyId)
        bindString(7, currencyId)
        bindString(8, payment_methods)
        bindString(9, payment_methods)
        bindString(10, payment_methods)
        bindString(11, countryCode)
        bindString(12, countryCode)
        bindLong(13, amount)
        bindLong(14, amount)
        bindLong(15, amount)
        bindLong(16, amount)
        bindLong(17, limit)
        bindLong(18, offset)
      })
    }

    public override fun toString(): String = "Listing.sq:getPagePaymentSorted"
  }

  /**
   * Shares the 18-placeholder layout of the payment query and differs only in its ORDER BY and the
   * listener list it joins.
   */
  public inner class GetPageLimitSortedQuery<out T : Any>(
    public val type: String,
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val payment_methods: String?,
    public val countryCode: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPageLimitSorted, mapper) {
    /**
     * Binder indexes are type 1, cryptoId 2 and 3, paymentMethodId 4 and 5, currencyId 6 and 7,
     * payment_methods 8 to 10, countryCode 11 and 12, amount 13 to 16, limit 17 and offset 18.
     */
    public override fun execute(): SqlCursor {
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // The amount filter casts min to INTEGER while the order casts it to REAL, so fractions are
      // dropped for filtering but kept for sorting. Minimums of 10.2 and 10.7 both pass an amount
      // of 10, and 10.2 sorts first.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = ?) AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY CAST(min AS REAL) ASC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 18, binders = {
        bindString(1, type)
        bindString(2, cryptoId)
        bindString(3, cryptoId)
        bindString(4, paymentMethodId)
        bindString(5, paymentMethodId)
        bindString(6, currencyId)
        bindString(7, currencyId)
        bindString(8, payment_methods)
        bindString(9, payment_methods)
        bindString(10, payment_methods)
        bindString(11, countryCode)
        bindString(12, countryCode)
        bindLong(13, amount)
        bindLong(14, amount)
        bindLong(15, amount)
        bindLong(16, amount)
        bindLong(17, limit)
        bindLong(18, offset)
      })
    }

    public override fun toString(): String = "Listing.sq:getPageLimitSorted"
  }

  /**
   * Same parameters and binder layout as the payment and limit queries; instances register in
   * getPageCryptoSorted.
   */
  public inner class GetPageCryptoSortedQuery<out T : Any>(
    public val type: String,
    public val cryptoId: String?,
    public val paymentMethodId: String?,
    public val currencyId: String?,
    public val payment_methods: String?,
    public val countryCode: String?,
    public val amount: Long?,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPageCryptoSorted, mapper) {
    /**
     * Each nullable filter again gets IS when null. Without a cryptoId the curr_one clause holds
     * for every row, and the page then spans every crypto in case-insensitive order.
     */
    public override fun execute(): SqlCursor {
      val crypto_idComparison = if (cryptoId == null) "IS" else "="
      val payment_method_idComparison = if (paymentMethodId == null) "IS" else "="
      val currency_idComparison = if (currencyId == null) "IS" else "="
      val payment_methodsComparison = if (payment_methods == null) "IS" else "="
      val country_localComparison = if (countryCode == null) "IS" else "="
      // Sorting by curr_one keeps listings of the same crypto together on consecutive pages; when
      // a cryptoId is set, every returned row shares that value.
      return driver.executeQuery(identifier=null, sql="""
      |SELECT * FROM ListingEntity
      |WHERE
      |    (trade_type = ?) AND
      |    (curr_one $crypto_idComparison ? OR ? IS NULL) AND
      |    (payment_method $payment_method_idComparison ? OR ? IS NULL) AND
      |    (payment_method_curr $currency_idComparison ? OR ? IS NULL) AND
      |    (? IS NULL OR ? $payment_methodsComparison '' OR ',' || ? || ',' LIKE '%,' || payment_method || ',%') AND
      |    (country $country_localComparison ? OR ? IS NULL) AND
      |    (CAST(max AS INTEGER) >= ? OR ? IS NULL) AND
      |    (CAST(min AS INTEGER) <= ? OR ? IS NULL)
      |ORDER BY curr_one COLLATE NOCASE ASC
      |LIMIT ? OFFSET ?
      """.trimMargin(), parameters = 18, binders = {
        bindString(1, type)
        bindString(2, cryptoId)
        bindString(3, cryptoId)
        bindString(4, paymentMethodId)
        bindString(5, paymentMethodId)
        bindString(6, currencyId)
        bindString(7, currencyId)
        bindString(8, payment_methods)
        bindString(9, payment_methods)
        bindString(10, payment_methods)
        bindString(11, countryCode)
        bindString(12, countryCode)
        bindLong(13, amount)
        bindLong(14, amount)
        bindLong(15, amount)
        bindLong(16, amount)
        bindLong(17, limit)
        bindLong(18, offset)
      })
    }

    public override fun toString(): String = "Listing.sq:getPageCryptoSorted"
  }
}
