package com.jalrivio.shared.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * The trades known to hold unread messages, one row per trade id.
 */
interface UnreadQueries : Transacter {
  fun unreadCount(): Query<Long>

  fun insert(tradeId: String)

  fun delete(tradeId: String)

  fun removeAll()
}
