/*
 * Declares transactable tag queries; getAll maps each row's three columns through a mapper, or
 * returns TagEntity.
 */
package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TagsQueries : Transacter {
  fun <T : Any> getAll(mapper: (id: String, name: String, description: String) -> T): Query<T>

  fun getAll(): Query<TagEntity>

  fun insert(id: String, name: String, description: String)

  fun removeAll()
}
