/*
 * Entry points on JalriVioDatabase::class. schema returns the object that creates or migrates the
 * database, and newInstance builds the implementation over a driver. JvmName fixes the Java class
 * that holds them.
 */
@file:JvmName("JalriVioDatabaseImplKt")

package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.JalriVioDatabase
import com.jalrivio.shared.storage.ListingEntity
import kotlin.reflect.KClass
import com.squareup.sqldelight.db.SqlDriver

/**
 * Always returns the same Schema object, at version 7.
 */
public val KClass<JalriVioDatabase>.schema: SqlDriver.Schema
  get() = JalriVioDatabaseImpl.Schema

/**
 * Builds JalriVioDatabaseImpl over driver, keeping the adapter as ListingEntityAdapter.
 */
public fun KClass<JalriVioDatabase>.newInstance(
  driver: SqlDriver,
  ListingEntityAdapter: ListingEntity.Adapter,
): JalriVioDatabase = JalriVioDatabaseImpl(driver, ListingEntityAdapter)
