/*
 * Declares the database root, which exposes one queries object per table group plus transactions
 * that span them. Instances come from the companion invoke, which hands the driver and the listing
 * adapter to a newInstance extension on the class. Schema is read the same way.
 */
package com.jalrivio.shared.storage

import com.jalrivio.shared.storage.storage.schema
import com.jalrivio.shared.storage.storage.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import com.squareup.sqldelight.db.SqlDriver

interface JalriVioDatabase : Transacter {
  val cryptoQueries: CryptoQueries

  val currencyQueries: CurrencyQueries

  val listingQueries: ListingQueries

  val paymentMethodQueries: PaymentMethodQueries

  val tagsQueries: TagsQueries

  val tradeQueries: TradeQueries

  val unreadQueries: UnreadQueries

  val authSessionQueries: AuthSessionQueries

  override
  fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

  override
  fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R

  companion object {
    /**
     * Called as JalriVioDatabase(driver, adapter) through the invoke operator, so it reads like a
     * constructor on the interface.
     */
    operator fun invoke(driver: SqlDriver, ListingEntityAdapter: ListingEntity.Adapter):
        JalriVioDatabase = JalriVioDatabase::class.newInstance(driver, ListingEntityAdapter)

    /**
     * The getter reads the generated schema on every read; nothing is stored here.
     */
    val Schema: SqlDriver.Schema
      get() = JalriVioDatabase::class.schema
  }
}
