/*
 * The concrete database: one query object per table group, all built on the same driver and each
 * given a reference back to this instance. Through that reference, a write in one query object can
 * notify listeners held by another. Schema either builds the version 7 layout from scratch or
 * upgrades an older file one version step at a time.
 */
package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.JalriVioDatabase
import com.jalrivio.shared.storage.ListingEntity
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class JalriVioDatabaseImpl(driver: SqlDriver, ListingEntityAdapter: ListingEntity.Adapter) : TransacterImpl(driver), JalriVioDatabase {
  internal val listingEntityAdapter: ListingEntity.Adapter = ListingEntityAdapter

  /**
   * Each query object receives this while the database is still being constructed.
   * AuthSessionQueriesImpl reads database.authSessionQueries only inside notify lambdas, which run
   * after construction has finished.
   */
  override val authSessionQueries: AuthSessionQueriesImpl =
    AuthSessionQueriesImpl(database = this, driver = driver)

  override val cryptoQueries: CryptoQueriesImpl = CryptoQueriesImpl(database = this, driver =
      driver)

  override val currencyQueries: CurrencyQueriesImpl = CurrencyQueriesImpl(database = this, driver =
      driver)

  override val listingQueries: ListingQueriesImpl = ListingQueriesImpl(database = this, driver =
      driver)

  override val paymentMethodQueries: PaymentMethodQueriesImpl =
    PaymentMethodQueriesImpl(database = this, driver = driver)

  override val tagsQueries: TagsQueriesImpl = TagsQueriesImpl(database = this, driver = driver)

  override val tradeQueries: TradeQueriesImpl = TradeQueriesImpl(database = this, driver = driver)

  override val unreadQueries: UnreadQueriesImpl = UnreadQueriesImpl(database = this, driver =
      driver)

  /**
   * The driver calls create for a new database file and migrate when the stored version is lower
   * than version.
   */
  public object Schema : SqlDriver.Schema {
    // Every migrate block must stay below this number to be reached. A database already at 7 runs
    // no steps.
    override val version: Int
      get() = 7

    // Builds every table in its latest form directly, without running any migrate step.
    override fun create(driver: SqlDriver) {
      driver.execute(
        null,
        """
          |CREATE TABLE AuthSession (
          |    id INTEGER NOT NULL PRIMARY KEY DEFAULT 1,
          |    authRequested INTEGER NOT NULL DEFAULT 0,
          |    underAuth INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
         0
      )
      // Precision defaults to 8, and erc20 is a 0/1 integer.
      driver.execute(
        null,
        """
          |CREATE TABLE CryptoEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    symbol TEXT NOT NULL,
          |    precision INTEGER NOT NULL DEFAULT 8,
          |    erc20 INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
         0
      )
      driver.execute(
        null,
        """
          |CREATE TABLE CurrencyEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    symbol TEXT NOT NULL
          |)
          """.trimMargin(),
         0
      )
      // Amounts and rate are kept as TEXT, while margin is REAL. tag_ids is a single TEXT column.
      driver.execute(
        null,
        """
          |CREATE TABLE ListingEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    trade_type TEXT NOT NULL,
          |    curr_one TEXT NOT NULL,
          |    payment_method TEXT NOT NULL,
          |    payment_method_curr TEXT NOT NULL,
          |    max TEXT NOT NULL,
          |    min TEXT NOT NULL,
          |    margin REAL NOT NULL DEFAULT 0.0,
          |    rate TEXT NOT NULL,
          |    country TEXT NOT NULL,
          |    description TEXT NOT NULL DEFAULT '',
          |    trader_name TEXT NOT NULL,
          |    trader_last_seen TEXT NOT NULL,
          |    trader_feedback TEXT NOT NULL DEFAULT '0',
          |    tag_ids TEXT NOT NULL,
          |    trader_trade_count INTEGER NOT NULL DEFAULT 0,
          |    trader_badges TEXT NOT NULL,
          |    isHot INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(),
         0
      )
      driver.execute(
        null,
        """
          |CREATE TABLE PaymentMethodEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    symbol TEXT NOT NULL
          |)
          """.trimMargin(),
         0
      )
      driver.execute(
        null,
        """
          |CREATE TABLE TagEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    description TEXT NOT NULL
          |)
          """.trimMargin(),
         0
      )
      // last_updated_at and notification are stored as integers.
      driver.execute(
        null,
        """
          |CREATE TABLE TradeEntity (
          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
          |    trade_type TEXT NOT NULL,
          |    curr_one_amount TEXT NOT NULL,
          |    payment_method_amount TEXT NOT NULL,
          |    curr_one TEXT NOT NULL,
          |    payment_method TEXT NOT NULL,
          |    payment_method_curr TEXT NOT NULL,
          |    rate TEXT NOT NULL,
          |    state TEXT NOT NULL,
          |    other_trader_username TEXT NOT NULL,
          |    last_updated_at INTEGER NOT NULL,
          |    notification INTEGER NOT NULL
          |)
          """.trimMargin(),
         0
      )
      // The primary key allows at most one row per tradeId.
      driver.execute(
        null,
        """
          |CREATE TABLE Unread (
          |    tradeId TEXT PRIMARY KEY
          |)
          """.trimMargin(),
         0
      )
      // Seeds row id 1 so that the UPDATE ... WHERE id = 1 statements in AuthSessionQueriesImpl
      // have a row to change and the flag reads return one row. Running it again resets both flags
      // to 0.
      driver.execute(
        null,
        """INSERT OR REPLACE INTO AuthSession(id, authRequested, underAuth) VALUES (1, 0, 0)""",
         0
      )
    }

    // Block k runs when oldVersion <= k and newVersion > k, always in ascending order. For
    // example, upgrading from 3 to 7 runs blocks 3, 4, 5 and 6 and skips 1 and 2. The order
    // matters because later blocks alter ListingEntity, which block 1 creates.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Creates the trade and listing tables, without the columns that later blocks add.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(
          null,
          """
	          |CREATE TABLE TradeEntity (
	          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
	          |    trade_type TEXT NOT NULL,
	          |    curr_one_amount TEXT NOT NULL,
	          |    payment_method_amount TEXT NOT NULL,
	          |    curr_one TEXT NOT NULL,
	          |    payment_method TEXT NOT NULL,
	          |    payment_method_curr TEXT NOT NULL,
	          |    rate TEXT NOT NULL,
	          |    state TEXT NOT NULL,
	          |    other_trader_username TEXT NOT NULL,
	          |    last_updated_at INTEGER NOT NULL,
	          |    notification INTEGER NOT NULL
	          |)
	          """.trimMargin(),
           0
        )
        driver.execute(
          null,
          """
	          |CREATE TABLE ListingEntity (
	          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
	          |    trade_type TEXT NOT NULL,
	          |    curr_one TEXT NOT NULL,
	          |    payment_method TEXT NOT NULL,
	          |    payment_method_curr TEXT NOT NULL,
	          |    max TEXT NOT NULL,
	          |    min TEXT NOT NULL,
	          |    margin REAL NOT NULL DEFAULT 0.0,
	          |    rate TEXT NOT NULL,
	          |    country TEXT NOT NULL,
	          |    description TEXT NOT NULL DEFAULT '',
	          |    trader_name TEXT NOT NULL,
	          |    trader_last_seen TEXT NOT NULL,
	          |    trader_feedback TEXT NOT NULL DEFAULT '0',
	          |    trader_trade_count INTEGER NOT NULL DEFAULT 0,
	          |    trader_badges TEXT NOT NULL
	          |)
	          """.trimMargin(),
           0
        )
      }
      // Creates the table of unread trade ids.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(
          null,
          """
	          |CREATE TABLE Unread (
	          |    tradeId TEXT PRIMARY KEY
	          |)
	          """.trimMargin(),
           0
        )
      }
      // SQLite requires a default when adding a NOT NULL column, so existing listings receive an
      // empty tag_ids.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(
          null,
          """ALTER TABLE ListingEntity ADD COLUMN tag_ids TEXT NOT NULL DEFAULT ''""",
           0
        )
        driver.execute(
          null,
          """
	          |CREATE TABLE TagEntity (
	          |    id TEXT NOT NULL UNIQUE PRIMARY KEY,
	          |    name TEXT NOT NULL,
	          |    description TEXT NOT NULL
	          |)
	          """.trimMargin(),
           0
        )
      }
      // Creates the session table and then seeds row 1 with both flags at 0.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(
          null,
          """
	          |CREATE TABLE AuthSession (
	          |    id INTEGER NOT NULL PRIMARY KEY DEFAULT 0,
	          |    authRequested INTEGER NOT NULL DEFAULT 0,
	          |    underAuth INTEGER NOT NULL DEFAULT 0
	          |)
	          """.trimMargin(),
           0
        )
        // The id is given explicitly, so the column default plays no part in which row is created.
        driver.execute(
          null,
          """INSERT OR REPLACE INTO AuthSession(id, authRequested, underAuth) VALUES (1, 0, 0)""",
           0
        )
      }
      // These columns are added without NOT NULL or a default, so listings present at upgrade hold
      // NULL in both.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(
          null,
          """ALTER TABLE ListingEntity ADD COLUMN trader_trade_count INTEGER""",
           0
        )
        driver.execute(
          null,
          """ALTER TABLE ListingEntity ADD COLUMN trader_badges TEXT""",
           0
        )
      }
      // Listings present at upgrade hold NULL in isHot.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(
          null,
          """ALTER TABLE ListingEntity ADD COLUMN isHot INTEGER""",
           0
        )
      }
    }
  }
}
