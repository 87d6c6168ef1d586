package com.jalrivio.shared.storage

import rg.c_2
import rg.e_2

interface TagsQueries : e_2 {
  /**
   * The mapper turns each row's three columns into any caller-chosen type.
   */
  fun <T : Any> getAll(mapper: (id: String, name: String, description: String) -> T): c_2<T>

  fun getAll(): c_2<TagEntity>

  fun insert(id: String, name: String, description: String)

  fun removeAll()
}
