@file:JvmName("JalriVioDatabaseImplKt")

package com.jalrivio.shared.storage.storage

import com.jalrivio.shared.storage.JalriVioDatabase
import com.jalrivio.shared.storage.ListingEntity
import app.reflect.ReflectMember
import sqldriver.SqlDriver
import sqldriver.SqlSchema

/**
 * Every receiver gets the same Schema object.
 */
public val ReflectMember.schema: SqlSchema
  get() = JalriVioDatabaseImpl.Schema

/**
 * Builds JalriVioDatabaseImpl over driver, keeping the adapter as ListingEntityAdapter.
 */
public fun ReflectMember.newInstance(
  driver: SqlDriver,
  ListingEntityAdapter: ListingEntity.Adapter,
): JalriVioDatabase = JalriVioDatabaseImpl(driver, ListingEntityAdapter)
