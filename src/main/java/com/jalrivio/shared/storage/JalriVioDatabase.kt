package com.jalrivio.shared.storage

import com.jalrivio.shared.storage.storage.getSchema
import com.jalrivio.shared.storage.storage.newInstance
import rg.Transacter
import tg.Schema
import tg.SqlDriver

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
  fun transaction(noEnclosing: Boolean, body: Transacter.Transaction.() -> Unit)

  override
  fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: Transacter.Transaction.() -> R): R

  companion object {
    /**
     * The adapter handles ListingEntity columns; building the instance is left to newInstance.
     */
    operator fun invoke(driver: SqlDriver, ListingEntityAdapter: ListingEntity.Adapter):
        JalriVioDatabase = newInstance(JalriVioDatabase::class, driver, ListingEntityAdapter)

    /**
     * The getter calls getSchema on every read; nothing is stored here.
     */
    val Schema: Schema
      get() = getSchema(JalriVioDatabase::class)
  }
}
